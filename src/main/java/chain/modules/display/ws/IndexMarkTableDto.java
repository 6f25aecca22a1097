/*
 * Serializable bean pairing an IndexFilter with a list of IndexMark rows, the general counterpart
 * of the per-subtype index table DTOs. Without JAXB annotations, its XML uses the default property
 * names filter and row.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.IndexMark;
import chain.modules.display.filter.IndexFilter;

import java.io.Serializable;
import java.util.List;

public class IndexMarkTableDto implements Serializable {

    private IndexFilter filter;
    private List<IndexMark> row;

    public IndexMarkTableDto() {
        super();
    }

    /**
     * Keeps the passed list itself, so later changes to it show through getRow.
     */
    public IndexMarkTableDto(IndexFilter filter, List<IndexMark> row) {
        super();
        this.filter = filter;
        this.row = row;
    }

    public IndexFilter getFilter() {
        return filter;
    }

    public void setFilter(IndexFilter filter) {
        this.filter = filter;
    }

    public List<IndexMark> getRow() {
        return row;
    }

    public void setRow(List<IndexMark> row) {
        this.row = row;
    }

}
