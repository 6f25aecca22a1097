/*
 * Holds a tag's id and name as a serializable bean. toString wraps whatever toStringFields appends
 * in the runtime simple class name and braces, so a subclass that overrides toStringFields prints
 * its own fields in the same format.
 */
package chain.modules.main.data;

import java.io.Serializable;

/**
 * A free-text tag: its id and its name.
 */
public class TagBase implements Serializable {
    // Идентификатор
    private Long tagId;
    // Имя
    private String name;

    public TagBase() {
    }

    public TagBase(Long tagId, String name) {
        this.tagId = tagId;
        this.name = name;
    }

    /**
     * Appends no braces and no trailing separator, so an override can call this, append ", " and
     * add its own fields. With tagId 5 and name "sea" it gives tagId = 5, name = sea.
     */
    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("tagId = ").append(getTagId()).append(", ");
        buffer.append("name = ").append(getName());
        return buffer;
    }

    @Override
    public String toString() {
        // getClass gives the runtime type, so a TagRow prints as TagRow{...}.
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    /** @return Идентификатор */
    public Long getTagId() {
        return tagId;
    }

    /** @param tagId Идентификатор */
    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    /** @return Имя */
    public String getName() {
        return name;
    }

    /** @param name Имя */
    public void setName(String name) {
        this.name = name;
    }

}
