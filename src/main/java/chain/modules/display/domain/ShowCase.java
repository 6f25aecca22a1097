package chain.modules.display.domain;

import chain.base.core.data.ChainKey;
import chain.modules.main.data.TagRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Domain bean for showcases.
 */
public class ShowCase extends ShowCaseRow {

	/**
	 * Both lists start empty, but their setters accept null, so toStringFields checks each for
	 * null.
	 */
	private List<ShownExibitRow> shownExibits = new ArrayList<ShownExibitRow>();
	private List<TagRow> tags = new ArrayList<TagRow>();


	/**
	 * Default Constructor
	 */
	public ShowCase() {
		super();
	}


	@Override
	public ChainKey getChainKey() {
		// Same key shape as in ShowCaseBase: showcase id plus SHOWCASE kind.
		return new DisplayKey(getShowCaseId(), DisplayEntity.SHOWCASE);
	}

	
/* (non-Javadoc)
 * @see chain.modules.display.domain.ShowCaseBase#toStringFields(java.lang.StringBuilder)
 */
@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		// Only the list sizes are printed, not the elements, to keep the output short.
		if (getShownExibits() != null) buffer.append("shownExibits[").append(getShownExibits().size()).append("], "); else buffer.append("shownExibits = null, ");
		if (getTags() != null) buffer.append("tags[").append(getTags().size()).append("], "); else buffer.append("tags = null, ");
		// Collection counts come before the inherited showcase fields.
		super.toStringFields(buffer);
		return buffer;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets list of Exibits on this ShowCase
	 * @return List of Shown Exibits
	 */
	public List<ShownExibitRow> getShownExibits() {
		return shownExibits;
	}


	/**
	 * Sets list of Exibits on this ShowCase
	 * @param shownExibits List of Shown Exibits
	 */
	public void setShownExibits(List<ShownExibitRow> shownExibits) {
		this.shownExibits = shownExibits;
	}


	/**
	 * Gets list of additional freetext ShowCase Tags
	 * @return List of Tags
	 */
	public List<TagRow> getTags() {
		return tags;
	}


	/**
	 * Sets list of additional freetext ShowCase Tags
	 * @param tags List of Tags
	 */
	public void setTags(List<TagRow> tags) {
		this.tags = tags;
	}

}
