/*
 * Serializable bean returned by DisplayWebService.findExibitTable, pairing an ExibitFilter with
 * the exhibit rows it selected. It has no JAXB annotations, so its XML uses the default property
 * names filter and row.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.ExibitRow;
import chain.modules.display.filter.ExibitFilter;

import java.io.Serializable;
import java.util.List;

public class ExibitTableDto implements Serializable {

    private ExibitFilter filter;
    private List<ExibitRow> row;

    public ExibitTableDto() {
        super();
    }

    /**
     * Stores the given list reference as it is, without copying.
     */
    public ExibitTableDto(ExibitFilter filter, List<ExibitRow> items) {
        super();
        this.filter = filter;
        this.row = items;
    }

    public ExibitFilter getFilter() {
        return filter;
    }

    public void setFilter(ExibitFilter filter) {
        this.filter = filter;
    }

    public List<ExibitRow> getRow() {
        return row;
    }

    public void setRow(List<ExibitRow> items) {
        this.row = items;
    }

}
