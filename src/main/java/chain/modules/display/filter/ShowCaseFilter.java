/*
 * Collects the criteria for querying show cases, layered on the base change filter. These are the
 * show case, an exibit, a shown exibit, one exibition or a list of them, a language code and an
 * infoOptional flag. The constructors set the show case id and can also set the language. toString
 * prints these fields ahead of the base class's.
 */
package chain.modules.display.filter;

import chain.base.core.data.ChainEntityChangedFilter;
import chain.base.core.data.Spoken;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;

public class ShowCaseFilter extends ChainEntityChangedFilter implements Spoken {

	private Long showCaseId;
	private Long exibitId;
	private Long shownExibitId;

	private Long exibitionId;
	private List<Long> exibitionIds = null;

	private String languageCode;

	/**
	 * Primitive, so it is false until set and is never absent the way the Long fields can be.
	 */
	private boolean infoOptional;

	public ShowCaseFilter() {
	}

	public ShowCaseFilter(long scId) {
		setShowCaseId(scId);
	}

	/**
	 * Fills in the id and language together; other criteria keep their defaults of null or false.
	 */
	public ShowCaseFilter(long scId, String language) {
		setShowCaseId(scId);
		setLanguageCode(language);
	}

	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		buffer.append("showCaseId = ").append(getShowCaseId()).append(", ");
		buffer.append("exibitId = ").append(getExibitId()).append(", ");
		buffer.append("shownExibitId = ").append(getShownExibitId())
				.append(", ");
		buffer.append("exibitionId = ").append(getExibitionId()).append(", ");
		buffer.append("exibitionIds = ").append(getExibitionIds()).append(", ");
		buffer.append("languageCode = ").append(getLanguageCode()).append(", ");
		// Shows true or false, and the separator after it joins the base fields printed next.
		buffer.append("infoOptional = ").append(getInfoOptional()).append(", ");
		super.toStringFields(buffer);
		return buffer;
	}

	@Override
	public String toString() {
		// For example ShowCaseFilter{showCaseId = 9, exibitId = null, ... infoOptional = false,
		// ...}, followed by the base fields and a closing brace.
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName())
				.append('{');
		return toStringFields(buffer).append('}').toString();
	}

	public Long getShowCaseId() {
		return this.showCaseId;
	}

	public void setShowCaseId(Long showCaseId) {
		this.showCaseId = showCaseId;
	}

	public Long getExibitId() {
		return this.exibitId;
	}

	public void setExibitId(Long exibitId) {
		this.exibitId = exibitId;
	}

	public Long getShownExibitId() {
		return this.shownExibitId;
	}

	public void setShownExibitId(Long shownExibitId) {
		this.shownExibitId = shownExibitId;
	}

	public Long getExibitionId() {
		return this.exibitionId;
	}

	public void setExibitionId(Long exibitionId) {
		this.exibitionId = exibitionId;
	}

	/**
	 * The wrapper element carries an empty list, which would else arrive as no list.
	 */
	@XmlElementWrapper
	public List<Long> getExibitionIds() {
		return this.exibitionIds;
	}

	public void setExibitionIds(List<Long> exibitionIds) {
		this.exibitionIds = exibitionIds;
	}

	public String getLanguageCode() {
		return this.languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public boolean getInfoOptional() {
		return this.infoOptional;
	}

	public void setInfoOptional(boolean infoOptional) {
		this.infoOptional = infoOptional;
	}
}
