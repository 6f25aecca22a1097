/*
 * Query criteria for funds, by one id or a list of ids, extending the shared change filter.
 * toString joins these two fields with whatever the base class appends.
 */
package chain.modules.display.filter;

import chain.base.core.data.ChainEntityChangedFilter;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;

public class FundFilter extends ChainEntityChangedFilter {

	private Long fundId;
	private List<Long> fundIds = null;

	public FundFilter() {
	}

	public FundFilter(long fundId) {
		setFundId(fundId);
	}

	/**
	 * Sets the id, then passes sortBy to the inherited setSort.
	 */
	public FundFilter(long fundId, String sortBy) {
		setFundId(fundId);
		setSort(sortBy);
	}

	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		buffer.append("fundId = ").append(getFundId()).append(", ");
		buffer.append("fundIds = ").append(getFundIds()).append(", ");
		// Called last so the fund fields lead the printed text, as in FundFilter{fundId = 2,
		// fundIds = [4, 5], ...}.
		super.toStringFields(buffer);
		return buffer;
	}

	@Override
	public String toString() {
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
}
