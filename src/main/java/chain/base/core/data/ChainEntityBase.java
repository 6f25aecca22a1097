package chain.base.core.data;

import java.io.Serializable;

/**
 * Base of the module entities: each names its key.
 */
public abstract class ChainEntityBase implements Serializable {

    /** @return Ключ сущности */
    public abstract ChainKey getChainKey();

    /**
     * Subclasses append their own fields first and then call this, which adds nothing.
     */
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // Returns the buffer as given, so a subclass can end its own override with return
        // super.toStringFields(buffer).
        return buffer;
    }

}
