package chain.base.core.data;

/**
 * Key of a chain reference: the target's id, reference, name and code as the referring bean
 * holds them.
 */
public class ChainKeyBean implements ChainKey {
    private Long id;
    private String ref;
    private String name;
    private String code;

    /**
     * Any of the four may be null; they are kept as given and only shown by toString.
     */
    public ChainKeyBean(Long id, String ref, String name, String code) {
        this.id = id;
        this.ref = ref;
        this.name = name;
        this.code = code;
    }

    protected StringBuilder toStringFields(StringBuilder buffer) {
        buffer.append("id = ").append(id).append(", ");
        buffer.append("ref = ").append(ref).append(", ");
        buffer.append("name = ").append(name).append(", ");
        buffer.append("code = ").append(code);
        return buffer;
    }

    @Override
    public String toString() {
        // E.g. ChainKeyBean{id = 7, ref = null, name = A, code = B}, with the runtime class's
        // simple name.
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }
}
