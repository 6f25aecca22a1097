package chain.base.core.data;

import java.io.Serializable;

/**
 * Base of the query filters: the sort of the result, a field name such as "name" or "fundId",
 * optionally followed by " desc".
 */
public class ChainEntityChangedFilter implements Serializable {
    // Сортировка
    private String sort;

    /**
     * Appends only the sort; a null sort prints as "null".
     */
    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("sort = ").append(getSort());
        return buffer;
    }

    /** @return Сортировка */
    public String getSort() {
        return sort;
    }

    /** @param sort Сортировка */
    public void setSort(String sort) {
        // Not checked here; DisplayServiceBean accepts only a field name with an optional asc or
        // desc.
        this.sort = sort;
    }

}
