package chain.modules.main.data;

/**
 * A tag as it is listed with the entities that carry it.
 */
public class TagRow extends TagBase {

    public TagRow() {
    }

    /**
     * Adds no fields, so toString shows only the base fields, under the name TagRow.
     */
    public TagRow(Long tagId, String name) {
        super(tagId, name);
    }

}
