package chain.base.core.data;

/**
 * Key of an entity across the modules.
 */
public interface ChainKey {
}
