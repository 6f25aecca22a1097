/*
 * A deprecated field contract for the exhibition entity. It holds the entity code, field names and
 * nesting levels. CONTRACT is a single anonymous instance that returns those constants through the
 * descriptor methods. NAME, SHORT_NAME and DESCRIPTION are inherited constants, not declared here.
 */
package chain.modules.display.domain;

import inc.chaos.data.contract.Contracts;

@Deprecated
public interface ExibitionContract extends Contracts.Entity, InfoContract {
    // Константы
    String ENTITY = "EXIBITION";

    // Константы полей
    /** Идентификатор. */
    String EXIBITION_ID = "EXIBITION_ID";

    // Назначение полей
    String[] FIELD_NAMES = {
            EXIBITION_ID,
            NAME, SHORT_NAME, DESCRIPTION,
    };
    // Степень вложения сущностей
    String[] LEVELS = {
            "info", "base", "row", "full"
    };

    // Дескриптор контракта
    ExibitionContract CONTRACT = new ExibitionContract() {
        @Override
        public String getName() {
            return "Exibition";
        }
        @Override
        public String[] getFieldNames() {
            return FIELD_NAMES;
        }
        @Override
        public String[] getLevels() {
            return LEVELS;
        }
        @Override
        public String getShortName() {
            // The short name is the upper-case entity code "EXIBITION", while getName returns
            // "Exibition". getDesc returns null, so callers must handle a missing description.
            return ENTITY;
        }
        @Override
        public String getDesc() {
            return null;
        }
    };
}
