/*
 * Entity key for the display module. It joins an id held by ChainKeyBase with a DisplayEntity
 * kind. The module is always "display", and the type string comes from the kind. Entity classes
 * such as ExibitionBase and FundBase create one in getChainKey. The no-argument constructor leaves
 * the kind null.
 */
package chain.modules.display.domain;

import chain.base.core.data.ChainKeyBase;
import chain.modules.display.DisplayCode;

/**
 * Ключ сущности объекта в модуле Display - выставки.
 *
 */
public class DisplayKey extends ChainKeyBase {
    // Атрибуты
    // Тип сущности
    private DisplayEntity displayType;

    public DisplayKey() {
    }

    /**
     * The id is a primitive long. Callers that pass a Long unbox it, so a null id throws
     * NullPointerException before any key is built.
     */
    public DisplayKey(long id, DisplayEntity type) {
        super(id);
        setDisplayType(type);
    }

    // Переопределяемые методы

    @Override
    public String getModule() {
        return DisplayCode.MODULE_REG;
    }

    /**
     * String.valueOf uses the enum's name rather than getSysName, so EXIBIT gives "EXIBIT". A key
     * with no kind gives the string "null".
     */
    @Override
    public String getType() {
        return String.valueOf(getDisplayType());
    }

    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // This key's own field is written before the base fields, so output reads
        // "DisplayKey{displayType = FUND, ...}".
        buffer.append("displayType = ").append(getDisplayType()).append(", ");
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        // getSimpleName makes a subclass print its own name in front of the same field list.
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    // Геттеры и сеттеры

    /** @return Тип сущности */
    public DisplayEntity getDisplayType() {
        return displayType;
    }

    /** @param displayType Тип сущности */
    public void setDisplayType(DisplayEntity displayType) {
        this.displayType = displayType;
    }

}
