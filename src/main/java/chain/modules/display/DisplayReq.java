/*
 * Request names for the display module, grouped by entity: funds, upload lookups, exhibits,
 * exhibitions, shown exhibits, showcases, indexes and index marks, plus one tag request. Each
 * value is its constant name without the REQ_ prefix, in lower camel case; for example,
 * REQ_FIND_SHOW_CASE_TABLE is "findShowCaseTable". All values are distinct, so any value
 * identifies a single constant. The verbs follow a fixed scheme of find, load, edit, delete, new
 * and create, and some entities have a "Table" or "Base" variant next to the plain form.
 */
package chain.modules.display;

public interface DisplayReq {
    String REQ_FIND_FUNDS = "findFunds";
    String REQ_LOAD_FUND = "loadFund";
    String REQ_EDIT_FUND = "editFund";
    String REQ_DELETE_FUND = "deleteFund";

    /**
     * These two lookups work on upload storage and belong to no entity. They pair with the
     * CFG_UPLOAD_DIR setting and the file patterns in DisplayCode.
     */
    String REQ_FIND_UPLOAD_PATH = "findUploadPath";
    String REQ_FIND_UPLOAD_NAME = "findUploadName";

    String REQ_FIND_EXIBITS = "findExibits";
    String REQ_FIND_EXIBIT_TABLE = "findExibitTable";
    String REQ_LOAD_EXIBIT = "loadExibit";
    String REQ_LOAD_EXIBIT_BASE = "loadExibitBase";
    String REQ_EDIT_EXIBIT = "editExibit";
    String REQ_DELETE_EXIBITS = "deleteExibits";

    String REQ_FIND_EXIBITIONS = "findExibitions";
    String REQ_LOAD_EXIBITION = "loadExibition";
    String REQ_EDIT_EXIBITION = "editExibition";
    String REQ_DELETE_EXIBITION = "deleteExibition";

    /**
     * Shown exhibits have find, load and a bulk edit (REQ_EDIT_SHOWN_EXIBITS below), but no delete
     * of their own.
     */
    String REQ_FIND_SHOWN_EXIBITS = "findShownExibits";
    String REQ_LOAD_SHOWN_EXIBIT = "loadShownExibit";

    String REQ_FIND_SHOW_CASES = "findShowCases";
    String REQ_FIND_SHOW_CASE_TABLE = "findShowCaseTable";
    String REQ_LOAD_SHOW_CASE_TABLE = "loadShowCaseTable";
    String REQ_LOAD_SHOW_CASE = "loadShowCase";
    String REQ_LOAD_SHOW_CASE_BASE = "loadShowCaseBase";
    String REQ_EDIT_SHOW_CASE = "editShowCase";
    String REQ_DELETE_SHOW_CASE = "deleteShowCase";

    String REQ_EDIT_SHOWN_EXIBITS = "editShownExibits";

    String REQ_FIND_INDEX = "findIndex";
    String REQ_LOAD_INDEX_BASE = "loadIndexBase";
    String REQ_LOAD_INDEX = "loadIndex";
    String REQ_EDIT_INDEX = "editIndex";
    String REQ_DELETE_INDEX = "deleteIndex";

    /**
     * Index marks use plural names for find and delete, and they alone have a "new" request. Their
     * stamp, position and relation data each get their own table find and edit.
     */
    String REQ_FIND_INDEX_MARKS = "findIndexMarks";
    String REQ_FIND_INDEX_MARK_TABLE = "findIndexMarkTable";
    String REQ_FIND_INDEX_STAMP_TABLE = "findIndexStampTable";
    String REQ_FIND_INDEX_POSITION_TABLE = "findIndexPositionTable";
    String REQ_FIND_INDEX_RELATION_TABLE = "findIndexRelationTable";

    String REQ_LOAD_INDEX_MARK = "loadIndexMark";
    String REQ_EDIT_INDEX_MARK = "editIndexMark";
    String REQ_NEW_INDEX_MARK = "newIndexMark";
    String REQ_EDIT_INDEX_STAMP = "editIndexStamp";
    String REQ_EDIT_INDEX_POSITION = "editIndexPosition";
    String REQ_EDIT_INDEX_RELATION = "editIndexRelation";
    String REQ_DELETE_INDEX_MARKS = "deleteIndexMarks";

    /**
     * This is the only request built on the verb "create".
     */
    String REQ_CREATE_TAG_ASSET = "createTagAsset";
}
