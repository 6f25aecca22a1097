package chain.modules.display.domain;

/**
 * Mark bean for reference to a relation ShowCase.
 */
public class IndexRelation extends IndexMark {

	private Long targetShowCaseId;
	/**
	 * Defaults to LINK; setType does not guard against null.
	 */
	private RelationType type = RelationType.LINK;
	private String role;
	private ShowCaseBase targetShowCase;


	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		// Relation fields precede the common mark fields; the targetShowCase bean itself is not
		// printed.
		buffer.append("targetShowCaseId = ").append(getTargetShowCaseId()).append(", ");
		buffer.append("type = ").append(getType()).append(", ");
		buffer.append("role = ").append(getRole()).append(", ");
		super.toStringFields(buffer);
		return buffer;
	}


	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets target ShowCase id
	 * @return Target ShowCase id
	 */
	public Long getTargetShowCaseId() {
		return targetShowCaseId;
	}


	/**
	 * Sets target ShowCase id
	 * @param targetShowCaseId Target ShowCase id
	 */
	public void setTargetShowCaseId(Long targetShowCaseId) {
		this.targetShowCaseId = targetShowCaseId;
	}


	/**
	 * Gets type of relation
	 * @return Relation type
	 */
	public RelationType getType() {
		return type;
	}


	/**
	 * Sets type of relation
	 * @param type Relation type
	 */
	public void setType(RelationType type) {
		this.type = type;
	}


	/**
	 * Gets role of related showcase in relation
	 * @return Role string
	 */
	public String getRole() {
		return role;
	}


	/**
	 * Sets role of related showcase in relation
	 * @param role Role string
	 */
	public void setRole(String role) {
		this.role = role;
	}


	/**
	 * Gets target ShowCase
	 * @return Target ShowCase bean
	 */
	public ShowCaseBase getTargetShowCase() {
		return targetShowCase;
	}

	
	/**
	 * Sets target ShowCase
	 * @param targetShowCase Target ShowCase bean
	 */
	public void setTargetShowCase(ShowCaseBase targetShowCase) {
		this.targetShowCase = targetShowCase;
	}

}
