package chain.modules.display.domain;

/**
 * Расширенные данные экспоната (с учетом дополнительных ссылок).
 *
 */
public class ExibitRow extends ExibitBase {
    // Атрибуты
    // Фонд
    private FundBase fund;

    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // Prints nothing of its own, so the fund object does not appear in toString output.
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    // Геттеры и сеттеры

    /** @return Фонд */
    public FundBase getFund() {
        return fund;
    }

    /** @param fund Фонд */
    public void setFund(FundBase fund) {
        this.fund = fund;
    }

}
