package chain.base.core.data;

/**
 * An entity that is edited: it has a name and its texts (the info).
 */
public abstract class ChainEntityChanged extends ChainEntityBase {
    // Имя
    private String name;
    /**
     * Never null: ShowCaseBase reads and writes its language code through it.
     */
    private ChainInfo info = new ChainInfo();

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("name = ").append(getName()).append(", ");
        buffer.append("info = ").append(getInfo());
        // Called after this class's fields; the base adds nothing, so no separator follows the
        // info.
        super.toStringFields(buffer);
        return buffer;
    }

    /** @return Имя */
    public String getName() {
        return name;
    }

    /** @param name Имя */
    public void setName(String name) {
        this.name = name;
    }

    /** @return Тексты */
    public ChainInfo getInfo() {
        return info;
    }

    /** @param info Тексты; null leaves an empty info */
    public void setInfo(ChainInfo info) {
        // Keeps the info non-null, so getInfo() callers and readers never need a null check.
        this.info = info != null ? info : new ChainInfo();
    }

}
