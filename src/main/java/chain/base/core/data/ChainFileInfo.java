package chain.base.core.data;

import java.io.Serializable;

/**
 * A stored file: its name and size.
 */
public class ChainFileInfo implements Serializable {
    // Имя файла
    private String name;
    // Размер в байтах
    private long size;

    /**
     * Empty constructor: the name stays null and the size 0 until set.
     */
    public ChainFileInfo() {
    }

    public ChainFileInfo(String name, long size) {
        this.name = name;
        // The size is kept as given; findResources passes File.length(), which is 0 for a file it
        // cannot read.
        this.size = size;
    }

    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("name = ").append(getName()).append(", ");
        buffer.append("size = ").append(getSize());
        return buffer;
    }

    @Override
    public String toString() {
        // Prints as the runtime class's simple name, e.g. ChainFileInfo{name = a.png, size =
        // 2048}.
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    /** @return Имя файла */
    public String getName() {
        return name;
    }

    /** @param name Имя файла */
    public void setName(String name) {
        this.name = name;
    }

    /** @return Размер в байтах */
    public long getSize() {
        return size;
    }

    /** @param size Размер в байтах */
    public void setSize(long size) {
        this.size = size;
    }

}
