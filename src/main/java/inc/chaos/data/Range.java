package inc.chaos.data;

/**
 * A range of values from its start to its end; either may be null where open.
 */
public interface Range<T> {

    /**
     * Nothing here keeps the start at or before the end.
     */
    T getFrom();

    T getTo();
}
