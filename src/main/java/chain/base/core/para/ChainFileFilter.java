package chain.base.core.para;

import java.io.Serializable;

/**
 * Filter of stored files by a name pattern, a glob such as "exibit-*.thumb"; no pattern takes
 * every file.
 */
public class ChainFileFilter implements Serializable {
    // Шаблон имени
    private String namePattern;

    public ChainFileFilter() {
    }

    /**
     * A null pattern takes every file; the glob is matched against the bare file name, never a
     * path.
     */
    public ChainFileFilter(String namePattern) {
        this.namePattern = namePattern;
    }

    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("namePattern = ").append(getNamePattern());
        return buffer;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    /** @return Шаблон имени */
    public String getNamePattern() {
        return namePattern;
    }

    /** @param namePattern Шаблон имени */
    public void setNamePattern(String namePattern) {
        // The glob is not checked here; a malformed one fails only when findResources builds its
        // matcher.
        this.namePattern = namePattern;
    }

}
