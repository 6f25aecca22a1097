/*
 * Bundles the criteria for querying indexes, on top of the base change filter. The criteria are
 * ids of exibitions, indexes, marks, show cases, tags, parents and a related show case, plus a
 * type, language, detail level, mark mode and a grouping flag. The type is held as an IndexType,
 * and a deprecated Integer view converts it to and from a numeric code through IndexType.getCode
 * and IndexType.fromCode. toString lists every field of this class before the base class's fields.
 */
package chain.modules.display.filter;

import chain.base.core.data.ChainEntityChangedFilter;
import chain.base.core.data.Spoken;
import chain.modules.display.domain.IndexType;
import chain.modules.display.domain.MarkMode;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;

public class IndexFilter extends ChainEntityChangedFilter implements Spoken {

	private Long exibitionId;
	private List<Long> exibitionIds = null;

	private Long indexId;
	private List<Long> indexIds = null;

	private Long markId;

	private Long showCaseId;

	private List<Long> tagIds = null;

	private String languageCode;

	private Long parentIndexId;

	private Long parentMarkId;

	private IndexType type;

	/**
	 * A primitive, so it defaults to false and, unlike the wrapper fields, cannot be left unset.
	 */
	private boolean groupShowCase;

	private Long relatedShowCaseId;

	private Integer detailLevel;

	private MarkMode markMode;

	public IndexFilter() {
	}

	/**
	 * Boxes the primitive id into the Long field and leaves the type unset.
	 */
	public IndexFilter(long indexId) {
		setIndexId(indexId);
	}

	/**
	 * Also stores sortBy through the inherited setSort.
	 */
	public IndexFilter(long indexId, String sortBy) {
		setIndexId(indexId);
		setSort(sortBy);
	}

	/**
	 * Selects by type alone, and every other criterion keeps its default.
	 */
	public IndexFilter(IndexType type) {
		setType(type);
	}

	/**
	 * A null type gives null; otherwise this returns the enum's numeric code, so a filter built
	 * with IndexFilter(type) reports that type's code here.
	 */
	@Deprecated
	public Integer getIndexType() {
		if (getType() == null) {
			return null;
		}
		return getType().getCode();
	}

	/**
	 * Null clears the type; any other code is turned back into an IndexType by IndexType.fromCode,
	 * and that method's handling of unknown codes decides the outcome.
	 */
	@Deprecated
	public void setIndexType(Integer code) {
		if (code == null) {
			setType(null);
		} else {
			setType(IndexType.fromCode(code));
		}
	}

	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		buffer.append("exibitionId = ").append(getExibitionId()).append(", ");
		buffer.append("exibitionIds = ").append(getExibitionIds()).append(", ");
		buffer.append("indexId = ").append(getIndexId()).append(", ");
		buffer.append("indexIds = ").append(getIndexIds()).append(", ");
		buffer.append("markId = ").append(getMarkId()).append(", ");
		buffer.append("showCaseId = ").append(getShowCaseId()).append(", ");
		buffer.append("tagIds = ").append(getTagIds()).append(", ");
		buffer.append("languageCode = ").append(getLanguageCode()).append(", ");
		buffer.append("parentIndexId = ").append(getParentIndexId())
				.append(", ");
		buffer.append("parentMarkId = ").append(getParentMarkId()).append(", ");
		buffer.append("type = ").append(getType()).append(", ");
		// Printed through the primitive getter, so it shows true or false and never null.
		buffer.append("groupShowCase = ").append(getGroupShowCase())
				.append(", ");
		buffer.append("relatedShowCaseId = ").append(getRelatedShowCaseId())
				.append(", ");
		buffer.append("detailLevel = ").append(getDetailLevel()).append(", ");
		buffer.append("markMode = ").append(getMarkMode()).append(", ");
		// The base fields come last, after the trailing separator of markMode.
		super.toStringFields(buffer);
		return buffer;
	}

	@Override
	public String toString() {
		// Uses the runtime class name, so the text starts with IndexFilter{exibitionId = ... and
		// ends with the base fields and a closing brace.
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

	public Long getIndexId() {
		return this.indexId;
	}

	public void setIndexId(Long indexId) {
		this.indexId = indexId;
	}

	/**
	 * The wrapper element carries an empty list, which would else arrive as no list.
	 */
	@XmlElementWrapper
	public List<Long> getIndexIds() {
		return this.indexIds;
	}

	public void setIndexIds(List<Long> indexIds) {
		this.indexIds = indexIds;
	}

	public Long getMarkId() {
		return this.markId;
	}

	public void setMarkId(Long markId) {
		this.markId = markId;
	}

	public Long getShowCaseId() {
		return this.showCaseId;
	}

	public void setShowCaseId(Long showCaseId) {
		this.showCaseId = showCaseId;
	}

	/**
	 * The wrapper element carries an empty list, which would else arrive as no list.
	 */
	@XmlElementWrapper
	public List<Long> getTagIds() {
		return this.tagIds;
	}

	public void setTagIds(List<Long> tagIds) {
		this.tagIds = tagIds;
	}

	public String getLanguageCode() {
		return this.languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public Long getParentIndexId() {
		return this.parentIndexId;
	}

	public void setParentIndexId(Long parentIndexId) {
		this.parentIndexId = parentIndexId;
	}

	public Long getParentMarkId() {
		return this.parentMarkId;
	}

	public void setParentMarkId(Long parentMarkId) {
		this.parentMarkId = parentMarkId;
	}

	/**
	 * getType and the deprecated getIndexType read the same field, so setting either one replaces
	 * what the other reports.
	 */
	public IndexType getType() {
		return this.type;
	}

	public void setType(IndexType type) {
		this.type = type;
	}

	/**
	 * The boolean getter is named get rather than is; getter and setter still pair up as the
	 * groupShowCase property.
	 */
	public boolean getGroupShowCase() {
		return this.groupShowCase;
	}

	public void setGroupShowCase(boolean groupShowCase) {
		this.groupShowCase = groupShowCase;
	}

	public Long getRelatedShowCaseId() {
		return this.relatedShowCaseId;
	}

	public void setRelatedShowCaseId(Long relatedShowCaseId) {
		this.relatedShowCaseId = relatedShowCaseId;
	}

	public Integer getDetailLevel() {
		return this.detailLevel;
	}

	public void setDetailLevel(Integer detailLevel) {
		this.detailLevel = detailLevel;
	}

	public MarkMode getMarkMode() {
		return this.markMode;
	}

	public void setMarkMode(MarkMode markMode) {
		this.markMode = markMode;
	}
}
