package inc.chaos.data.table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows that a filter selected, together with that filter.
 */
public class FilteredList<R, F> implements Serializable {
    // Фильтр
    private F filter;
    // Строки
    private List<R> rows = new ArrayList<R>();

    /**
     * Needed to rebuild the list from a message.
     */
    public FilteredList() {
    }

    /**
     * Keeps the given list itself, not a copy. A null list is accepted and getRows then returns
     * null.
     */
    public FilteredList(F filter, List<R> rows) {
        this.filter = filter;
        this.rows = rows;
    }

    /**
     * Prints only the row count, not the rows, e.g. FilteredList{filter = null, rows[3]}. A null
     * list prints as rows = null.
     */
    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("filter = ").append(getFilter()).append(", ");
        if (getRows() != null) buffer.append("rows[").append(getRows().size()).append("]"); else buffer.append("rows = null");
        return buffer;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    /** @return Фильтр */
    public F getFilter() {
        return filter;
    }

    /** @param filter Фильтр */
    public void setFilter(F filter) {
        this.filter = filter;
    }

    /** @return Строки */
    public List<R> getRows() {
        return rows;
    }

    /** @param rows Строки */
    public void setRows(List<R> rows) {
        this.rows = rows;
    }

}
