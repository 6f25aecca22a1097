package chain.base.core.data;

/**
 * A bean that belongs to one language.
 */
public interface Spoken {

    String getLanguageCode();

    /**
     * ChainInfo stores the code as given, without checking its form.
     */
    void setLanguageCode(String languageCode);
}
