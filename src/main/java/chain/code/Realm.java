package chain.code;

/**
 * Security realm of the chain modules; the modules add their role names.
 */
public interface Realm {
}
