package chain.mod;

/**
 * Aspect of a module service whose calls are checked by the container's security.
 */
public interface SecurityAspect {
}
