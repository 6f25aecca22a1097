/*
 * Module-wide codes: the module registration name, a default upload directory, and file-name
 * patterns for stored exhibit and showcase files.
 */
package chain.modules.display;

public interface DisplayCode extends DisplayAtrib {
    String MODULE_REG = "display";

    String CFG_UPLOAD_DEFAULT = "D:\\projects\\_temp\\streams\\display\\";

    /**
     * The patterns use java.text.MessageFormat syntax. The "#" number format drops grouping
     * separators, so formatting id 1234 gives "exibit-1234.data" rather than "exibit-1,234.data".
     */
    String EXIBIT_DATA_FILE_PATTERN = "exibit-{0,number,#}.data";
    String EXIBIT_THUMB_FILE_PATTERN = "exibit-{0,number,#}.thumb";
    String EXIBIT_ICON_FILE_PATTERN = "exibit-{0,number,#}.icon";

    String SHOW_CASE_THUMB_FILE_PATTERN = "showcase-{0,number,#}.thumb";
    String SHOW_CASE_ICON_FILE_PATTERN = "showcase-{0,number,#}.icon";

}
