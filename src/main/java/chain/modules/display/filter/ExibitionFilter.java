/*
 * Carries query criteria for exibitions, either a single exibition id or a list of ids, on top of
 * the base change filter. The constructors set the id and can also set the sort key, which the
 * base class keeps.
 */
package chain.modules.display.filter;

import chain.base.core.data.ChainEntityChangedFilter;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;

public class ExibitionFilter extends ChainEntityChangedFilter {

	private Long exibitionId;
	private List<Long> exibitionIds = null;

	public ExibitionFilter() {
	}

	public ExibitionFilter(long exibitionId) {
		setExibitionId(exibitionId);
	}

	/**
	 * setSort is inherited, so the sort key is stored in ChainEntityChangedFilter rather than
	 * here.
	 */
	public ExibitionFilter(long exibitionId, String sortBy) {
		setExibitionId(exibitionId);
		setSort(sortBy);
	}

	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		buffer.append("exibitionId = ").append(getExibitionId()).append(", ");
		buffer.append("exibitionIds = ").append(getExibitionIds()).append(", ");
		// The base fields follow, so the output reads ExibitionFilter{exibitionId = 7,
		// exibitionIds = null, ...}.
		super.toStringFields(buffer);
		return buffer;
	}

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName())
				.append('{');
		return toStringFields(buffer).append('}').toString();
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
}
