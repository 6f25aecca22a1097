package chain.modules.display.domain;

/**
 * Additional attributes for a position mark
 */
public class IndexPosition extends IndexMark {

	private int position;
	private Long targetShowCaseId;


	protected StringBuilder toStringFields(StringBuilder buffer) {
		// Position fields are written first, then the common mark fields from the superclass.
		buffer.append("position = ").append(getPosition()).append(", ");
		// This is a separate field from the inherited showCaseId and may be null.
		buffer.append("targetShowCaseId = ").append(getTargetShowCaseId()).append(", ");
		super.toStringFields(buffer);
		return buffer;
	}


	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets position within list index
	 * @return List position
	 */
	public int getPosition() {
		return position;
	}
	
	
	/**
	 * Sets position within list index
	 * @param position List position
	 */
	public void setPosition(int position) {
		this.position = position;
	}


	/**
	 * Gets EntityId of target ShowCase or null
	 * @return Target ShowCase id
	 */
	public Long getTargetShowCaseId() {
		return targetShowCaseId;
	}


	/**
	 * Sets EntityId of target ShowCase or null
	 * @param targetShowCaseId Target ShowCase id
	 */
	public void setTargetShowCaseId(Long targetShowCaseId) {
		this.targetShowCaseId = targetShowCaseId;
	}

}
