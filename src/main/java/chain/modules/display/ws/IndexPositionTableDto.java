/*
 * Serializable bean returned by DisplayWebService.findIndexPositionTable, holding an IndexFilter
 * and the IndexPosition rows it selected. Unlike the sibling table DTOs, it carries JAXB
 * annotations that name its root element and wrap its rows.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.IndexPosition;
import chain.modules.display.filter.IndexFilter;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "position-table")
@XmlType(name = "IndexPositionTable")
public class IndexPositionTableDto implements Serializable {

	private IndexFilter filter;
	private List<IndexPosition> row;

	public IndexPositionTableDto() {
		super();
	}

	public IndexPositionTableDto(IndexFilter filter, List<IndexPosition> items) {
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

	/**
	 * Rows serialize inside one rows wrapper element, each as an indexPosition element; with JAXB
	 * defaults, a null list leaves the wrapper out.
	 */
	@XmlElementWrapper(name = "rows")
	@XmlElement(name = "indexPosition")
	public List<IndexPosition> getRow() {
		return row;
	}
	
	public void setRow(List<IndexPosition> items) {
		this.row = items;
	}
}
