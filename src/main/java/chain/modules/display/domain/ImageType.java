/*
 * Image kinds, each with a numeric code, from DEFAULT as 0 to CUSTOM as 3. Each kind also has
 * lower-case names for resource lookup. fromCode turns a stored code back into its constant.
 */
package chain.modules.display.domain;

import inc.chaos.res.ResLookUp;

public enum ImageType implements ResLookUp {
    DEFAULT(0),
    THUMBNAIL(1), ICON(2),
    CUSTOM(3);

    // Поля
    private static String BUNDLE = ImageType.class.getName();
    private int code = 0;

    // Конструкторы
    ImageType() {
    }

    ImageType(int code) {
        this.code = code;
    }
    

    @Override
    public String getSysName() {
        return name().toLowerCase();
    }

    @Override
    public String getBundleName() {
        return BUNDLE;
    }

    @Override
    public String getMsgKey() {
        return "image.type."+getSysName();
    }

    // ---
    public static ImageType fromCode(int code) {
        // A linear scan in declaration order. Each constant has a distinct code, so at most one
        // can match; fromCode(2) returns ICON.
        for (ImageType type : values()) {
            if (type.code == code) {
                return type; 
            }
        }
        // Any code outside 0 to 3 ends here. For example, fromCode(5) throws "Invalid image type
        // 5" instead of returning null.
        throw new IllegalArgumentException("Invalid image type "+code);
    }
}
