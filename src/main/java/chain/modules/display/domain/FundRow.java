/*
 * The row level of a fund. It adds no fields and prints the same fields as FundBase under its own
 * class name.
 */
package chain.modules.display.domain;

/**
 * Расширенные данные фонда (с учетом дополнительных ссылок).
 *
 */
public class FundRow extends FundBase {
    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        // This goes straight to FundBase's field writer. Anything later added to this class's own
        // toStringFields would not appear in toString.
        return super.toStringFields(buffer).append('}').toString();
    }

}
