package chain.modules.display.domain;

import chain.base.core.data.ChainEntityChanged;
import chain.base.core.data.ChainKey;

/**
 * Индекс выставки.
 *
 */
public class Index extends ChainEntityChanged {
    /**
     * Legacy numeric index types, kept alongside the IndexType enum.
     */
    public static final int INDEX_TYPE_SEARCH = 0;
    public static final int INDEX_TYPE_LIST = 1;
    public static final int INDEX_TYPE_TREE = 2;
    public static final int INDEX_TYPE_TIME_LINE = 3;
    public static final int INDEX_TYPE_RELATION = 4;

    // Атрибуты

    /** Идентификатор */
    private Long indexId;
    /** Идентификатор выставоки */
    private Long exibitionId;
    private String layoutName;
    private String layoutPara;
    
    /* Приоритет функции. */
    private int priority = 1;
    /** Идентификатор родительской функции. */
    private Long parentIndexId;
    
    /**
     * Id of the parent mark; it is kept separately from the parentMark object.
     */
    private Long parentMarkId;
    
    /** Родительская функция. */
    private Index parentIndex;
    /** Родительская метка. */
    private IndexMark parentMark;
    
    /** Тип функции. */
    private IndexType type = IndexType.LIST;

    // Конструкторы

    public Index() {
    }
    
    /** Создание функции с установленным ключом */
    public Index(Long indexId) {
        setIndexId(indexId);
    }

    
    // Методы

    @Deprecated
    public int getIndexType() {
        return getType().getCode();
    }

    @Deprecated
    public void setIndexType(int code) {
        // An unknown code fails inside IndexType.fromCode, and the current type is then left
        // unchanged.
        setType(IndexType.fromCode(code));
    }

    // Переопределенные методы

    /** {@inheritDoc} */

    @Override
    public ChainKey getChainKey() {
        // An index without an id throws NullPointerException when the key is built.
        return new DisplayKey(getIndexId(), DisplayEntity.INDEX);
    }

    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // Only the parent ids are printed, not the parent objects, so toString does not walk up
        // the parent chain.
        buffer.append("indexId = ").append(getIndexId()).append(", ");
        buffer.append("exibitionId = ").append(getExibitionId()).append(", ");
        buffer.append("layoutName = ").append(getLayoutName()).append(", ");
        buffer.append("layoutPara = ").append(getLayoutPara()).append(", ");
        buffer.append("priority = ").append(getPriority()).append(", ");
        buffer.append("parentIndexId = ").append(getParentIndexId()).append(", ");
        buffer.append("parentMarkId = ").append(getParentMarkId()).append(", ");
        buffer.append("type = ").append(getType()).append(", ");
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    // Геттеры и сеттеры

    /** @return Идентификатор */
    public Long getIndexId() {
        return indexId;
    }

    /** @param indexId Идентификатор */
    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    /** @return Идентификатор выставки */
    public Long getExibitionId() {
        return exibitionId;
    }
    /** @param exibitionId Идентификатор выставки */
    public void setExibitionId(Long exibitionId) {
        this.exibitionId = exibitionId;
    }

    /** @return Идентификатор компоновки */
    public String getLayoutName() {
        return layoutName;
    }
    /** @param layout Идентификатор компоновки */
    public void setLayoutName(String layout) {
        this.layoutName = layout;
    }

    /** @return Параметр компоновки */
    public String getLayoutPara() {
        return layoutPara;
    }
    /** @param para Параметр компоновки */
    public void setLayoutPara(String para) {
        this.layoutPara = para;
    }

    /** @return Приоритет функции */
    public int getPriority() {
        return priority;
    }
    /** @param priority Приоритет функции */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** @return Идентификатор родительской функции */
    public Long getParentIndexId() {
        return parentIndexId;
    }
    /** @param parentIndexId Идентификатор родительской функции */
    public void setParentIndexId(Long parentIndexId) {
        this.parentIndexId = parentIndexId;
    }

    /** @return Идентификатор родительской метки */
    public Long getParentMarkId() {
        return parentMarkId;
    }
    /** @param parentMarkId Идентификатор родительской метки */
    public void setParentMarkId(Long parentMarkId) {
        this.parentMarkId = parentMarkId;
    }

    /** @return Родительская функция */
    public Index getParentIndex() {
        return parentIndex;
    }
    /** @param parentIndex Родительская функция */
    public void setParentIndex(Index parentIndex) {
        this.parentIndex = parentIndex;
    }

    /** @return Родительская метка */
    public IndexMark getParentMark() {
        return parentMark;
    }
    /** @param parentMark Родительская метка */
    public void setParentMark(IndexMark parentMark) {
        this.parentMark = parentMark;
    }

    /** @return Тип функции */
    public IndexType getType() {
        return type;
    }
    /** @param type Тип функции */
    public void setType(IndexType type) {
        this.type = type;
    }

}
