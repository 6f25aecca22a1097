/*
 * A fund entity that holds only its id. Its getChainKey gives a DisplayKey of kind FUND, and its
 * text form puts the id in front of the ChainEntityChanged fields. ExibitRow refers to a fund
 * through this type.
 */
package chain.modules.display.domain;

import chain.base.core.data.ChainEntityChanged;
import chain.base.core.data.ChainKey;

/**
 * Фонд.
 *
 */
public class FundBase extends ChainEntityChanged {
    // Атрибуты
    // Идентификатор
    private Long fundId;

    // Переопределяемые методы

    public ChainKey getChainKey() {
        // fundId must not be null here. DisplayKey takes a primitive long, so the Long is unboxed
        // and a null id throws NullPointerException.
        return new DisplayKey(getFundId(), DisplayEntity.FUND);
    }

    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // Output begins "fundId = 7, " for id 7, and the inherited fields follow it.
        buffer.append("fundId = ").append(getFundId()).append(", ");
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    // Геттеры и сеттеры

    /** @return Идентификатор */
    public Long getFundId() {
        return fundId;
    }

    /** @param fundId Идентификатор */
    public void setFundId(Long fundId) {
        this.fundId = fundId;
    }

}
