/*
 * The row level of an exhibition. It adds no fields, so its text form matches ExibitionBase except
 * for the class name.
 */
package chain.modules.display.domain;

/**
 * Расширенные данные выставки.
 *
 */
public class ExibitionRow extends ExibitionBase {
    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        // Only the prefix differs: "ExibitionRow{exibitionId = ...}".
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

}
