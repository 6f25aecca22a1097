/*
 * Attribute-name keys for the display module, grouped per entity as an id, a filter and a list
 * key. All thirteen values are distinct, and DisplayCode extends this interface so that its users
 * also see these keys.
 */
package chain.modules.display;

public interface DisplayAtrib {
    String ATRIB_EXIBITION_ID = "exibitionId";
    String ATRIB_EXIBITION_FILTER = "exibitionFilter";
    String ATRIB_EXIBITION_LIST = "exibitions";

    String ATRIB_INDEX_ID = "indexId";
    String ATRIB_INDEX_FILTER = "indexFilter";
    String ATRIB_INDEX_LIST = "indexList";

    String ATRIB_PRIORITY = "priority";

    String ATRIB_SHOW_CASE = "showCase";
    String ATRIB_SHOW_CASE_ID = "showCaseId";
    String ATRIB_SHOW_CASE_FILTER = "showCaseFilter";

    String ATRIB_SHOWN_EXIBITS = "shownExibits";

    String ATRIB_POSITION = "position";

    /**
     * Unlike the other keys, this one names a configuration setting.
     * DisplayCode.CFG_UPLOAD_DEFAULT holds a default path to go with it.
     */
    String CFG_UPLOAD_DIR = "uploadDir";
}
