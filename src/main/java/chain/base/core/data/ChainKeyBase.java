package chain.base.core.data;

/**
 * Key of an entity by its id within a module; the module and the type come from the subclass.
 */
public abstract class ChainKeyBase implements ChainKey {
    // Идентификатор
    private Long id;

    public ChainKeyBase() {
    }

    /**
     * The long is boxed here, so this key always has an id; the empty constructor leaves it null.
     */
    public ChainKeyBase(long id) {
        this.id = id;
    }

    /** @return Модуль сущности */
    public abstract String getModule();

    /** @return Тип сущности */
    public abstract String getType();

    protected StringBuilder toStringFields(StringBuilder buffer) {
        // The type is not printed, so keys of two types with the same module and id print alike.
        buffer.append("module = ").append(getModule()).append(", ");
        buffer.append("id = ").append(id);
        return buffer;
    }

}
