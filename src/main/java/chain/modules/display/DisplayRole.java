package chain.modules.display;

import chain.code.Realm;

/**
 * Role names for the display module, ordered from least to most privileged by their comments.
 */
public interface DisplayRole extends Realm {
    String ROLE_DISPLAY_INFO = "DisplayInfo"; // Информация о выставке
    String ROLE_DISPLAY_USER = "DisplayUser"; // Просмотр выставки
    String ROLE_DISPLAY_EDITOR = "DisplayEditor"; // Редактирование выставки
    String ROLE_DISPLAY_ADMIN = "DisplayAdmin"; // Администрирование выставки
}
