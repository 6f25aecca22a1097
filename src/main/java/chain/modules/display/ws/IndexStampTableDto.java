/*
 * Pairs an index filter with its list of index stamp rows, so both travel together as one
 * serializable object.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.IndexStamp;
import chain.modules.display.filter.IndexFilter;

import java.io.Serializable;
import java.util.List;

public class IndexStampTableDto implements Serializable {

    private IndexFilter filter;
    private List<IndexStamp> row;

    /**
     * The no-argument constructor leaves both fields null until the setters fill them.
     */
    public IndexStampTableDto() {
    }

    public IndexStampTableDto(IndexFilter filter, List<IndexStamp> row) {
        this.filter = filter;
        this.row = row;
    }

    public IndexFilter getFilter() {
        return filter;
    }

    public void setFilter(IndexFilter filter) {
        this.filter = filter;
    }

    public List<IndexStamp> getRow() {
        return row;
    }

    public void setRow(List<IndexStamp> row) {
        this.row = row;
    }
}
