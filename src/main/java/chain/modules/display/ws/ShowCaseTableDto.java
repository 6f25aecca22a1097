/*
 * Bundles a show-case filter with its rows as one serializable table object.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.ShowCaseRow;
import chain.modules.display.filter.ShowCaseFilter;

import java.io.Serializable;
import java.util.List;

public class ShowCaseTableDto implements Serializable {

    private ShowCaseFilter filter;
    private List<ShowCaseRow> row;

    public ShowCaseTableDto() {
    }

    /**
     * Stores both arguments by reference without checks, so null is accepted and later changes to
     * the passed list show through getRow.
     */
    public ShowCaseTableDto(ShowCaseFilter filter, List<ShowCaseRow> row) {
        this.filter = filter;
        this.row = row;
    }

    public ShowCaseFilter getFilter() {
        return filter;
    }

    public void setFilter(ShowCaseFilter filter) {
        this.filter = filter;
    }

    public List<ShowCaseRow> getRow() {
        return row;
    }

    public void setRow(List<ShowCaseRow> row) {
        this.row = row;
    }
}
