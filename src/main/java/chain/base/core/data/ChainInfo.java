package chain.base.core.data;

import java.io.Serializable;

/**
 * The texts of an entity in one language: name, short name and description.
 */
public class ChainInfo implements Spoken, Serializable {
    // Имя
    private String name;
    // Краткое имя
    private String shortName;
    // Описание
    private String description;
    // Код языка
    private String languageCode;

    /**
     * All four fields in a fixed order; null values print as "null".
     */
    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("name = ").append(getName()).append(", ");
        buffer.append("shortName = ").append(getShortName()).append(", ");
        buffer.append("description = ").append(getDescription()).append(", ");
        buffer.append("languageCode = ").append(getLanguageCode());
        return buffer;
    }

    @Override
    public String toString() {
        // E.g. ChainInfo{name = A, shortName = null, description = null, languageCode = en}.
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    /** @return Имя */
    public String getName() {
        return name;
    }

    /** @param name Имя */
    public void setName(String name) {
        this.name = name;
    }

    /** @return Краткое имя */
    public String getShortName() {
        return shortName;
    }

    /** @param shortName Краткое имя */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /** @return Описание */
    public String getDescription() {
        return description;
    }

    /** @param description Описание */
    public void setDescription(String description) {
        this.description = description;
    }

    /** {@inheritDoc} */
    @Override
    public String getLanguageCode() {
        // Null for an info without a language; DisplayServiceBean.saveInfo then stores nothing for
        // it.
        return languageCode;
    }

    /** {@inheritDoc} */
    @Override
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

}
