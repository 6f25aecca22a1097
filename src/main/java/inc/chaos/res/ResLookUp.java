package inc.chaos.res;

/**
 * A value with a text in a resource bundle: its system name, its message key and the bundle.
 */
public interface ResLookUp {

    String getSysName();

    /**
     * The key is looked up in the bundle that getBundleName names.
     */
    String getMsgKey();

    String getBundleName();
}
