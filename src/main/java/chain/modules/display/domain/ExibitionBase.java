/*
 * An exhibition entity that holds only its id. Its getChainKey gives a DisplayKey of kind
 * EXIBITION, and its text form lists the id before the fields of ChainEntityChanged. ExibitionRow
 * extends it without adding any data.
 */
package chain.modules.display.domain;

import chain.base.core.data.ChainEntityChanged;
import chain.base.core.data.ChainKey;

/**
 * Выставка.
 *
 */
public class ExibitionBase extends ChainEntityChanged {
    // Атрибуты
    // Идентификатор
    private Long exibitionId;

    // Переопределяемые методы

    @Override
    public ChainKey getChainKey() {
        // exibitionId must be set before this is called. It is unboxed into DisplayKey's long
        // parameter, so a null id throws NullPointerException.
        return new DisplayKey(getExibitionId(), DisplayEntity.EXIBITION);
    }

    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // Subclasses call this first and then add nothing, so every level prints the id ahead of
        // the inherited fields.
        buffer.append("exibitionId = ").append(getExibitionId()).append(", ");
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        // With id 5 this gives "ExibitionBase{exibitionId = 5, " followed by the base fields and a
        // closing brace. A subclass shows its own simple name instead.
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    // Геттеры и сеттеры

    /** @return Идентификатор */
    public Long getExibitionId() {
        return exibitionId;
    }

    /** @param exibitionId Идентификатор */
    public void setExibitionId(Long exibitionId) {
        this.exibitionId = exibitionId;
    }

}
