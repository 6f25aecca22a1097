package chain.modules.display.domain;

import inc.chaos.data.Range;

import java.util.Date;

/**
 * A group of Exibits in a showcase index
 */
public class IndexStamp extends IndexMark implements Range<Date> {

	private Date indexFrom;
	private Date indexTo;


	@Override
	public Date getFrom() {
		// Range start maps to indexFrom, so Range consumers see the stamp bounds directly.
		return getIndexFrom();
	}
	
	@Override
	public Date getTo() {
		// May return null when the stamp has no end date.
		return getIndexTo();
	}


	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		// Both bounds are printed as Date strings, with null ones shown as "null".
		buffer.append("indexFrom = ").append(getIndexFrom()).append(", ");
		buffer.append("indexTo = ").append(getIndexTo()).append(", ");
		super.toStringFields(buffer);
		return buffer;
	}


	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets start of index stamp
	 * @return Date from
	 */
	public Date getIndexFrom() {
		return indexFrom;
	}
	
	
	/**
	 * Sets start of index stamp
	 * @param indexFrom Date from
	 */
	public void setIndexFrom(Date indexFrom) {
		this.indexFrom = indexFrom;
	}


	/**
	 * Gets end of index stamp or null if not available
	 * @return Date to
	 */
	public Date getIndexTo() {
		return indexTo;
	}


	/**
	 * Sets end of index stamp or null if not available
	 * @param indexTo Date to
	 */
	public void setIndexTo(Date indexTo) {
		this.indexTo = indexTo;
	}

}
