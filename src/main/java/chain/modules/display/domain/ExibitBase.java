package chain.modules.display.domain;

import chain.base.core.data.ChainEntityChanged;
import chain.base.core.data.ChainKey;
import chain.base.core.data.ChainKeyBean;
import chain.base.core.data.Spoken;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Базовые данные экспоната.
 *
 */
public class ExibitBase extends ChainEntityChanged implements Spoken {
	// Константы
    /** Внутреннее значение. */
    public static final int REF_TYPE_INTERNAL = 0;
    /** Внешне относительное значение. */
    public static final int REF_TYPE_EXTERNAL = 1;
    /** Загружаемый файл. */
    public static final int REF_TYPE_UPLOAD = 3;
    /** Внутреннее значение Chain. */
    public static final int REF_TYPE_CHAIN = 4;
    /** Текстовое значение. */
    public static final int REF_TYPE_TEXT = 5;

    // Атрибуты
    // Идентификатор
    private Long exibitId;
    // Идентификатор фонда
    private Long fundId;
    // Тип значения
    private int refType = REF_TYPE_UPLOAD;
    // Тип данных
    private String dataType;
    // Ссылка
    private String dataRef;
    // Имя
    private String dataName;
    // Идентификатор внутренней ссылки
    private Long dataId;
    // Код
    private String dataCode;
    // Объем данных
    private Long sizeInBytes;
    // Предпочтительная ширина
    private Integer defaultWidth;
    // Предпочтительная высота
    private Integer defaultHeight;
    // Заменять png на jpg
    private Integer capturedPng;
    /** Код языка контента. */
    private String languageCode;
    // Thumb-представление
    private String thumb;

    // Переопределяемые методы

    /** @return Ключ экспоната */
    @Override
    public ChainKey getChainKey() {
        // getExibitId() is unboxed here, so calling this on an exhibit without an id throws
        // NullPointerException.
        return new DisplayKey(getExibitId(), DisplayEntity.EXIBIT);
    }

    /** @return Ссылка на внутренние данные */
    @XmlTransient
    public ChainKey getRefKey() {
        // Only chain references point to internal data; every other reference type yields null.
        if (REF_TYPE_CHAIN != getRefType()) {
            return null;
        }
        // For a chain reference, dataId, dataRef, dataName and dataCode are reused as the target's
        // id, reference, name and code.
        return new ChainKeyBean(getDataId(), getDataRef(), getDataName(), getDataCode());
    }

    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // The exhibit's own fields are listed before those of the base entity.
        buffer.append("exibitId = ").append(getExibitId()).append(", ");
        buffer.append("fundId = ").append(getFundId()).append(", ");
        buffer.append("refType = ").append(getRefType()).append(", ");
        buffer.append("dataType = ").append(getDataType()).append(", ");
        buffer.append("dataRef = ").append(getDataRef()).append(", ");
        buffer.append("dataName = ").append(getDataName()).append(", ");
        buffer.append("dataId = ").append(getDataId()).append(", ");
        buffer.append("dataCode = ").append(getDataCode()).append(", ");
        buffer.append("sizeInBytes = ").append(getSizeInBytes()).append(", ");
        buffer.append("defaultWidth = ").append(getDefaultWidth()).append(", ");
        buffer.append("defaultHeight = ").append(getDefaultHeight()).append(", ");
        // Stored as a nullable Integer rather than a boolean, so null, 0 and other values must be
        // handled separately.
        buffer.append("capturedPng = ").append(getCapturedPng()).append(", ");
        buffer.append("languageCode = ").append(getLanguageCode()).append(", ");
        buffer.append("thumb = ").append(getThumb()).append(", ");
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
    public Long getExibitId() {
		return exibitId;
	}

    /** @param exibitId Идентификатор */
	public void setExibitId(Long exibitId) {
		this.exibitId = exibitId;
	}

    /** @return Идентификатор фонда */
	public Long getFundId() {
		return fundId;
	}
	
    /** @param fundId Идентификатор фонда */
	public void setFundId(Long fundId) {
		this.fundId = fundId;
	}

    /** @return Тип значения */
	public int getRefType() {
		return refType;
	}
	
    /** @param refType Тип значения */
	public void setRefType(int refType) {
		this.refType = refType;
	}

    /** @return Тип данных */
	public String getDataType() {
		return dataType;
	}
	
    /** @param dataType Тип данных */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

    /** @return Ссылка */
	public String getDataRef() {
		return dataRef;
	}
	
    /** @param ref Ссылка */
	public void setDataRef(String ref) {
		this.dataRef = ref;
	}

    /** @return Имя */
	public String getDataName() {
		return dataName;
	}
	
    /** @param dataName Имя */
	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

    /** @return Идентификатор внутренней ссылки */
	public Long getDataId() {
		return dataId;
	}
	
    /** @param id Идентификатор внутренней ссылки */
	public void setDataId(Long id) {
		this.dataId = id;
	}

    /** @return Код */
	public String getDataCode() {
		return dataCode;
	}
	
    /** @param code Код */
	public void setDataCode(String code) {
		this.dataCode = code;
	}

    /** @return Объем данных */
	public Long getSizeInBytes() {
		return sizeInBytes;
	}

    /** @param sizeInBytes Объем данных */
	public void setSizeInBytes(Long sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

    /** @return Предпочтительная ширина */
	public Integer getDefaultWidth() {
		return defaultWidth;
	}

    /** @param defaultWidth Предпочтительная ширина */
	public void setDefaultWidth(Integer defaultWidth) {
		this.defaultWidth = defaultWidth;
	}

    /** @return Предпочтительная высота */
	public Integer getDefaultHeight() {
		return defaultHeight;
	}

    /** @param defaultHeight Предпочтительная высота */
	public void setDefaultHeight(Integer defaultHeight) {
		this.defaultHeight = defaultHeight;
	}

    /** @return Заменять png на jpg */
	public Integer getCapturedPng() {
		return capturedPng;
	}

    /** @param capturedPng Заменять png на jpg */
	public void setCapturedPng(Integer capturedPng) {
		this.capturedPng = capturedPng;
	}

	/** {@inheritDoc} */
	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	/** {@inheritDoc} */
	@Override
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

    /** @return Thumb-представление */
	public String getThumb() {
		return thumb;
	}

    /** @param thumbnail Thumb-представление */
	public void setThumb(String thumbnail) {
		this.thumb = thumbnail;
	}

}
