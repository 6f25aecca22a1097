package chain.modules.display.domain;

import chain.base.core.data.ChainEntityChanged;
import chain.base.core.data.ChainKey;
import chain.base.core.data.Spoken;

/**
 * Base bean for domain objects.
 */
public class ShowCaseBase extends ChainEntityChanged implements Spoken {

	private Long showCaseId;
	private Long teaserExibitId;
	private Long teaserIconId;
	private Long exibitionId;
	private String thumb;
	private String icon;


	/**
	 * Default Constructor
	 */
	public ShowCaseBase() {
		super();
	}

	
	/**
	 * Constructor with ShowCase id
	 * @param id ShowCase id
	 */
	public ShowCaseBase(Long id) {
		// Stores the id only; all other fields stay null.
		setShowCaseId(id);
	}


	public ChainKey getChainKey() {
		// Key made from showcase id and SHOWCASE kind; a null id throws NullPointerException.
		return new DisplayKey(getShowCaseId(), DisplayEntity.SHOWCASE);
	}
	
	
	public String getLanguageCode() {
		// Delegates to the info object, so this throws NullPointerException when getInfo() returns
		// null.
		return getInfo().getLanguageCode();
	}
	
	
	public void setLanguageCode(String code) {
		// Writes through to the info object and needs it to be non-null.
		getInfo().setLanguageCode(code);
	}


	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		// Own fields are printed before the base entity fields, keeping subclasses consistent when
		// they prepend theirs.
		buffer.append("showCaseId = ").append(getShowCaseId()).append(", ");
		buffer.append("teaserExibitId = ").append(getTeaserExibitId()).append(", ");
		buffer.append("teaserIconId = ").append(getTeaserIconId()).append(", ");
		buffer.append("exibitionId = ").append(getExibitionId()).append(", ");
		buffer.append("thumb = ").append(getThumb()).append(", ");
		buffer.append("icon = ").append(getIcon()).append(", ");
		super.toStringFields(buffer);
		return buffer;
	}


	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		// Uses the runtime class name, so subclasses that inherit this method print their own
		// type.
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets ShowCase EntityId
	 * @return ShowCase id
	 */
	public Long getShowCaseId() {
		return showCaseId;
	}


	/**
	 * Sets ShowCase EntityId
	 * @param showCaseId ShowCase id
	 */
	public void setShowCaseId(Long showCaseId) {
		this.showCaseId = showCaseId;
	}


	/**
	 * Gets EntityId of teaser Exibit
	 * @return Teaser Exibit id, if available
	 */
	public Long getTeaserExibitId() {
		return teaserExibitId;
	}


	/**
	 * Sets EntityId of teaser Exibit
	 * @param teaserExibitId Teaser Exibit id
	 */
	public void setTeaserExibitId(Long teaserExibitId) {
		this.teaserExibitId = teaserExibitId;
	}


	/**
	 * Gets EntityId of icon Exibit
	 * @return Icon id, if available
	 */
	public Long getTeaserIconId() {
		return teaserIconId;
	}


	/**
	 * Sets EntityId of icon Exibit
	 * @param teaserIconId Icon id
	 */
	public void setTeaserIconId(Long teaserIconId) {
		this.teaserIconId = teaserIconId;
	}


	/**
	 * Gets EntityId of Exibition
	 * @return EntityId of Exibition
	 */
	public Long getExibitionId() {
		return exibitionId;
	}


	/**
	 * Sets EntityId of Exibition
	 * @param exibitionId EntityId of Exibition
	 */
	public void setExibitionId(Long exibitionId) {
		this.exibitionId = exibitionId;
	}


	/**
	 * Gets path to thumbnail image around from showcase
	 * @return Path to thumbnail image
	 */
	public String getThumb() {
		return thumb;
	}


	/**
	 * Sets path to thumbnail image around from showcase
	 * @param thumb Path to thumbnail image
	 */
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}


	/**
	 * Gets path to icon around from showcase
	 * @return Path to icon
	 */
	public String getIcon() {
		return icon;
	}


	/**
	 * Sets path to icon around from showcase
	 * @param icon Path to icon
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

}
