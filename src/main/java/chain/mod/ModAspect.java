package chain.mod;

/**
 * Aspect of a module service: the module itself.
 */
public interface ModAspect {
}
