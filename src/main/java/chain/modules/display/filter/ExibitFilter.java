/*
 * Holds the criteria for querying exibits, on top of the change criteria from
 * ChainEntityChangedFilter. These are a fund id, a list of fund ids, an exibit id, a data type and
 * name, and a language code. Each field is a wrapper or list that starts as null until a setter
 * fills it. toString prints this class's fields first and the base class's fields after them.
 */
package chain.modules.display.filter;

import chain.base.core.data.ChainEntityChangedFilter;
import chain.base.core.data.Spoken;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;

public class ExibitFilter extends ChainEntityChangedFilter implements Spoken {

	private Long fundId;
	private List<Long> fundIds = null;
	private Long exibitId;
	private String dataType;
	private String dataName;

	private String languageCode;

	public ExibitFilter() {
	}

	/**
	 * The primitive id is boxed into the Long field; use the no-argument constructor to leave it
	 * null.
	 */
	public ExibitFilter(long exibitId) {
		setExibitId(exibitId);
	}

	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		buffer.append("fundId = ").append(getFundId()).append(", ");
		buffer.append("fundIds = ").append(getFundIds()).append(", ");
		buffer.append("exibitId = ").append(getExibitId()).append(", ");
		buffer.append("dataType = ").append(getDataType()).append(", ");
		buffer.append("dataName = ").append(getDataName()).append(", ");
		buffer.append("languageCode = ").append(getLanguageCode()).append(", ");
		// The base fields are appended after these, which is why every entry here ends with a
		// separator.
		super.toStringFields(buffer);
		return buffer;
	}

	@Override
	public String toString() {
		// getClass() makes a subclass print its own name, for example ExibitFilter{fundId = 3,
		// fundIds = null, ...}.
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName())
				.append('{');
		return toStringFields(buffer).append('}').toString();
	}

	public Long getFundId() {
		return this.fundId;
	}

	public void setFundId(Long fundId) {
		this.fundId = fundId;
	}

	/**
	 * The wrapper element carries an empty list, which would else arrive as no list.
	 */
	@XmlElementWrapper
	public List<Long> getFundIds() {
		return this.fundIds;
	}

	public void setFundIds(List<Long> fundIds) {
		this.fundIds = fundIds;
	}

	public Long getExibitId() {
		return this.exibitId;
	}

	public void setExibitId(Long exibitId) {
		this.exibitId = exibitId;
	}

	public String getDataType() {
		return this.dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDataName() {
		return this.dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getLanguageCode() {
		return this.languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
}
