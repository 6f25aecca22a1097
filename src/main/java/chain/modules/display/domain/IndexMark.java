package chain.modules.display.domain;

import chain.base.core.data.ChainEntityChanged;
import chain.base.core.data.ChainKey;
import chain.modules.main.data.TagRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for all index marks.
 */
public abstract class IndexMark extends ChainEntityChanged {

	private Long markId;
	private Long indexId;
	private Long showCaseId;
	private int detailLevel;
	private ShowCaseBase showCase;
	/**
	 * Starts as an empty list, but setTags accepts null, so readers must still check for null as
	 * toStringFields does.
	 */
	private List<TagRow> tags = new ArrayList<TagRow>();
	/**
	 * Defaults to DEFAULT; setMode does not guard against null.
	 */
	private MarkMode mode = MarkMode.DEFAULT;

	/**
	 * Default Constructor
	 */
	public IndexMark() {
		super();
	}

	/**
	 * Constructor with principal key
	 * @param markId
	 */
	public IndexMark(long markId) {
		// Does not call an explicit super constructor beyond the implicit one, so any base
		// defaults apply the same as in the default constructor. The long argument is boxed into
		// the Long field.
		setMarkId(markId);
	}


	public ChainKey getChainKey() {
		// The key combines the mark id with the MARK entity kind; a mark without an id throws
		// NullPointerException when the key is built.
		return new DisplayKey(getMarkId(), DisplayEntity.MARK);
	}

	@Override
	public String getName() {
		// Prefers the info name when both info and its name are present, otherwise falls back to
		// the inherited name.
		if (getInfo() != null && getInfo().getName() != null) {
			return getInfo().getName();
		} else {
			return super.getName();
		}
	}


	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		buffer.append("markId = ").append(getMarkId()).append(", ");
		buffer.append("indexId = ").append(getIndexId()).append(", ");
		buffer.append("showCaseId = ").append(getShowCaseId()).append(", ");
		buffer.append("detailLevel = ").append(getDetailLevel()).append(", ");
		// Only the tag count is printed, not the tags themselves, keeping the output short.
		if (getTags() != null) buffer.append("tags[").append(getTags().size()).append("], "); else buffer.append("tags = null, ");
		buffer.append("mode = ").append(getMode()).append(", ");
		// Base fields are appended after this class's fields, and the related showcase last, so
		// subclass fields lead the output.
		super.toStringFields(buffer);
		// Appends the showcase's own toString with no label or separator; a null showcase prints
		// as "null".
		buffer.append(getShowCase());
		return buffer;
	}


	public String toString() {
		// Uses the runtime class name, so subclasses print as their own type.
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets Mark EntityId
	 * @return Mark id
	 */
	public Long getMarkId() {
		return markId;
	}


	/**
	 * Sets Mark EntityId
	 * @param markId Mark id
	 */
	public void setMarkId(Long markId) {
		this.markId = markId;
	}


	/**
	 * Gets EntityId of the owner index
	 * @return Index id
	 */
	public Long getIndexId() {
		return indexId;
	}


	/**
	 * Sets EntityId of the owner index
	 * @param indexId Index id
	 */
	public void setIndexId(Long indexId) {
		this.indexId = indexId;
	}


	/**
	 * Gets EntityId of target ShowCase
	 * @return Target ShowCase id
	 */
	public Long getShowCaseId() {
		return showCaseId;
	}


	/**
	 * Sets EntityId of target ShowCase
	 * @param showCaseId Target ShowCase id
	 */
	public void setShowCaseId(Long showCaseId) {
		this.showCaseId = showCaseId;
	}


	/**
	 * Gets detail level of the related Exibits
	 * @return Detail level
	 */
	public int getDetailLevel() {
		return detailLevel;
	}


	/**
	 * Sets detail level of the related Exibits
	 * @param detailLevel Detail level
	 */
	public void setDetailLevel(int detailLevel) {
		this.detailLevel = detailLevel;
	}


	/**
	 * Gets the related target ShowCase
	 * @return Target ShowCase
	 */
	public ShowCaseBase getShowCase() {
		return showCase;
	}


	/**
	 * Sets the related target ShowCase
	 * @param showCase Target ShowCase
	 */
	public void setShowCase(ShowCaseBase showCase) {
		this.showCase = showCase;
	}


	/**
	 * Gets list of additional freetext tags for this Mark
	 * @return List of Tags
	 */
	public List<TagRow> getTags() {
		return tags;
	}


	/**
	 * Sets list of additional freetext tags for this Mark
	 * @param tags List of Tags
	 */
	public void setTags(List<TagRow> tags) {
		this.tags = tags;
	}


	/**
	 * Gets the mark mode (Default / Virtual)
	 * @return Mark mode
	 */
	public MarkMode getMode() {
		return mode;
	}


	/**
	 * Sets the mark mode (Default / Virtual)
	 * @param mode Mark mode
	 */
	public void setMode(MarkMode mode) {
		this.mode = mode;
	}

}
