package chain.modules.display.domain;

/**
 * Deprecated list of fund columns, with the id column first.
 */
@Deprecated
public interface FundContract extends InfoContract {
    // Константы

    String ENTITY = "FUND";

    // Константы полей

    /** Идентификатор фонда. */
    String FUND_ID = "FUND_ID";

    // Перечень используемых полей
    String[] COLUMNS = {
            FUND_ID, NAME, SHORT_NAME, DESCRIPTION
    };
}
