/*
 * Serializable bean returned by DisplayWebService.findIndexRelationTable, holding the IndexFilter
 * used and the IndexRelation rows it produced. Without JAXB annotations, its XML uses the default
 * property names filter and row.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.IndexRelation;
import chain.modules.display.filter.IndexFilter;

import java.io.Serializable;
import java.util.List;

public class IndexRelationTableDto implements Serializable {
	
	private IndexFilter filter;
	private List<IndexRelation> row;
	
	public IndexRelationTableDto() {
		super();
	}

	/**
	 * The list is stored by reference, not copied.
	 */
	public IndexRelationTableDto(IndexFilter filter, List<IndexRelation> items) {
		super();
		this.filter = filter;
		this.row = items;
	}

	public IndexFilter getFilter() {
		return filter;
	}

	public void setFilter(IndexFilter filter) {
		this.filter = filter;
	}

	public List<IndexRelation> getRow() {
		return row;
	}
	
	public void setRow(List<IndexRelation> items) {
		this.row = items;
	}
}
