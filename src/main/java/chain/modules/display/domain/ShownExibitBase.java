package chain.modules.display.domain;

import chain.base.core.data.ChainEntityBase;
import chain.base.core.data.ChainKey;

/**
 * Base bean for ShownExibit domain objects.
 */
public class ShownExibitBase extends ChainEntityBase {

	private Long shownExibitId;
	private Long showCaseId;
	private Long exibitId;
	/**
	 * Layout coordinates are boxed and may be null when no position is set.
	 */
	private Integer layoutX;
	private Integer layoutY;
	private String layoutName;
	private String layoutPara;
	/**
	 * Despite the name, this holds the ordering value as a String, so it compares as text rather
	 * than as a number.
	 */
	private String showRole;


	public ChainKey getChainKey() {
		// Key made from the shown-exibit id and the SHOWN kind, distinct from the showcase and
		// exibit ids.
		return new DisplayKey(getShownExibitId(), DisplayEntity.SHOWN);
	}

	
	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		// All eight own fields are printed before the base fields; nulls show as "null".
		buffer.append("shownExibitId = ").append(getShownExibitId()).append(", ");
		buffer.append("showCaseId = ").append(getShowCaseId()).append(", ");
		buffer.append("exibitId = ").append(getExibitId()).append(", ");
		buffer.append("layoutX = ").append(getLayoutX()).append(", ");
		buffer.append("layoutY = ").append(getLayoutY()).append(", ");
		buffer.append("layoutName = ").append(getLayoutName()).append(", ");
		buffer.append("layoutPara = ").append(getLayoutPara()).append(", ");
		buffer.append("showRole = ").append(getShowRole()).append(", ");
		super.toStringFields(buffer);
		return buffer;
	}


	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets ShownExibit EntityId
	 * @return ShownExibit id
	 */
	public Long getShownExibitId() {
		return shownExibitId;
	}


	/**
	 * Sets ShownExibit EntityId
	 * @param shownExibitId ShownExibit id
	 */
	public void setShownExibitId(Long shownExibitId) {
		this.shownExibitId = shownExibitId;
	}


	/**
	 * Gets EntityId of ShowCase
	 * @return ShowCase id
	 */
	public Long getShowCaseId() {
		return showCaseId;
	}


	/**
	 * Sets EntityId of ShowCase
	 * @param showCaseId ShowCase id
	 */
	public void setShowCaseId(Long showCaseId) {
		this.showCaseId = showCaseId;
	}


	/**
	 * Gets EntityId of Exibit
	 * @return Exibit id
	 */
	public Long getExibitId() {
		return exibitId;
	}


	/**
	 * Sets EntityId of Exibit
	 * @param exibitId Exibit id
	 */
	public void setExibitId(Long exibitId) {
		this.exibitId = exibitId;
	}


	/**
	 * Gets X position of Exibit layout within ShowCase
	 * @return X position
	 */
	public Integer getLayoutX() {
		return layoutX;
	}


	/**
	 * Sets X position of Exibit layout within ShowCase
	 * @param layoutX X position
	 */
	public void setLayoutX(Integer layoutX) {
		this.layoutX = layoutX;
	}


	/**
	 * Gets Y position of Exibit layout within ShowCase
	 * @return Y position
	 */
	public Integer getLayoutY() {
		return layoutY;
	}


	/**
	 * Sets Y position of Exibit layout within ShowCase
	 * @param layoutY Y position
	 */
	public void setLayoutY(Integer layoutY) {
		this.layoutY = layoutY;
	}


	/**
	 * Gets layout name of Exibit
	 * @return Layout name
	 */
	public String getLayoutName() {
		return layoutName;
	}


	/**
	 * Sets layout name of Exibit
	 * @param layoutName Layout name
	 */
	public void setLayoutName(String layoutName) {
		this.layoutName = layoutName;
	}


	/**
	 * Gets optional CSS definition for Exibit layout
	 * @return CSS definition, if available
	 */
	public String getLayoutPara() {
		return layoutPara;
	}


	/**
	 * Sets optional CSS definition for Exibit layout
	 * @param layoutPara CSS definition, if available
	 */
	public void setLayoutPara(String layoutPara) {
		this.layoutPara = layoutPara;
	}


	/**
	 * Gets role i.e. order of Exibit within ShowCase
	 * @return Showroll order
	 */
	public String getShowRole() {
		return showRole;
	}


	/**
	 * Sets role i.e. order of Exibit within ShowCase
	 * @param showRole Showroll order
	 */
	public void setShowRole(String showRole) {
		this.showRole = showRole;
	}

}
