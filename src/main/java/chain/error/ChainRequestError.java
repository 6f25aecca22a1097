package chain.error;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Error of a module request; its message is the text of its key in the bundle that
 * getBundleName() names, formatted with the request name and the further parameters.
 */
public abstract class ChainRequestError extends ChainError {

    // Ключ сообщения
    private String msgKey;
    // Параметры сообщения: имя запроса, затем дополнительные
    private Object[] msgParas;

    public ChainRequestError() {
    }

    /**
     * The module names where the error comes from; the bundle already belongs to it.
     */
    public ChainRequestError(String msgKey, String module, String reqName, Object... paras) {
        this.msgKey = msgKey;
        // Slot 0 is the request name, so the bundle text refers to it as {0} and the further
        // parameters as {1}, {2} and so on.
        this.msgParas = new Object[paras.length + 1];
        this.msgParas[0] = reqName;
        System.arraycopy(paras, 0, this.msgParas, 1, paras.length);
    }

    /** @return Имя бандла сообщений */
    public abstract String getBundleName();

    @Override
    public String getMessage() {
        // Without a key, as after the empty constructor, the plain Exception message is used.
        if (msgKey == null) {
            return super.getMessage();
        }
        // Looked up on every call in the default locale; a missing bundle or key throws
        // MissingResourceException.
        String text = ResourceBundle.getBundle(getBundleName()).getString(msgKey);
        // E.g. text "{0}: {1} exibits" with request "deleteFund" and parameter 1234 gives
        // "deleteFund: 1,234 exibits" in an English locale, since numbers are grouped.
        return MessageFormat.format(text, msgParas);
    }

}
