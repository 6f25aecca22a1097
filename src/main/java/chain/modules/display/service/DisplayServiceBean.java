/*
 * Stores the display module's entities over plain JDBC: exibits, funds, exibitions, show cases
 * with their shown exibits, indexes and index marks, along with their tags and texts, and lists
 * the uploaded files of one directory. Each read builds its SQL from a Where of optional
 * conditions plus an orderBy, runs it through query with a RowReader that maps every row into a
 * bean, then fills nested parts such as tags, shown exibits or show cases with further queries.
 * Each edit writes its main row through save, which inserts or updates and answers the id; links
 * and per-language info follow, and the methods that answer an entity reload it by that id.
 * Deletes check references with count first and throw the module's used errors; dependent rows go
 * before their parent. Every query, update and save opens and closes its own connection from the
 * data source.
 */
package chain.modules.display.service;

import chain.base.core.data.ChainEntityChanged;
import chain.base.core.data.ChainFileInfo;
import chain.base.core.data.ChainInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;
import chain.modules.display.DisplayCode;
import chain.modules.display.DisplayReq;
import chain.modules.display.domain.DisplayEntity;
import chain.modules.display.domain.Exibit;
import chain.modules.display.domain.ExibitBase;
import chain.modules.display.domain.ExibitRow;
import chain.modules.display.domain.ExibitionBase;
import chain.modules.display.domain.ExibitionContract;
import chain.modules.display.domain.ExibitionRow;
import chain.modules.display.domain.FundBase;
import chain.modules.display.domain.FundContract;
import chain.modules.display.domain.FundRow;
import chain.modules.display.domain.ImageType;
import chain.modules.display.domain.Index;
import chain.modules.display.domain.IndexMark;
import chain.modules.display.domain.IndexPosition;
import chain.modules.display.domain.IndexRelation;
import chain.modules.display.domain.IndexStamp;
import chain.modules.display.domain.IndexType;
import chain.modules.display.domain.MarkMode;
import chain.modules.display.domain.RelationType;
import chain.modules.display.domain.ShowCase;
import chain.modules.display.domain.ShowCaseBase;
import chain.modules.display.domain.ShowCaseRow;
import chain.modules.display.domain.ShownExibitBase;
import chain.modules.display.domain.ShownExibitRow;
import chain.modules.display.error.ExibitUsedError;
import chain.modules.display.error.ExibitionUsedError;
import chain.modules.display.error.FundUsedError;
import chain.modules.display.error.IndexUsedError;
import chain.modules.display.filter.ExibitFilter;
import chain.modules.display.filter.ExibitionFilter;
import chain.modules.display.filter.FundFilter;
import chain.modules.display.filter.IndexFilter;
import chain.modules.display.filter.ShowCaseFilter;
import chain.modules.display.util.IndexMarkFactory;
import chain.modules.main.data.TagBase;
import chain.modules.main.data.TagRow;

import inc.chaos.data.table.FilteredList;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

/**
 * DisplayService over plain JDBC: the tables of the display schema in one database.
 */
@SuppressWarnings("deprecation")
public class DisplayServiceBean implements DisplayService {

    /**
     * Classpath of the schema; its statements keep the tables that exist.
     */
    public static final String SCHEMA = "chain/modules/display/display-schema.sql";

    /**
     * Columns of an info table; columns() aliases them with I_, so readInfo finds I_NAME and the
     * rest beside the main row's own columns of the same names.
     */
    private static final String[] INFO_COLUMNS = {"LANGUAGE_CODE", "NAME", "SHORT_NAME", "DESCRIPTION"};
    /**
     * The columns that editExibition and editFund write, in the order of the values they pass: the
     * name, then the info's short name and description.
     */
    private static final String[] TEXT_COLUMNS = {"NAME", "SHORT_NAME", "DESCRIPTION"};
    /**
     * save binds the values by position, so this order must match the sixteen getters that
     * editExibit passes; a column added here needs its value at the same place there.
     */
    private static final String[] EXIBIT_COLUMNS = {"FUND_ID", "REF_TYPE", "DATA_TYPE", "DATA_REF",
            "DATA_NAME", "DATA_ID", "DATA_CODE", "SIZE_IN_BYTES", "DEFAULT_WIDTH", "DEFAULT_HEIGHT",
            "CAPTURED_PNG", "LANGUAGE_CODE", "THUMB", "NAME", "SHORT_NAME", "DESCRIPTION"};
    /**
     * Among the texts, the show case row keeps only its name; its short name and description are
     * stored per language in SHOW_CASE_INFO through saveInfo.
     */
    private static final String[] SHOW_CASE_COLUMNS = {"EXIBITION_ID", "TEASER_EXIBIT_ID",
            "TEASER_ICON_ID", "THUMB", "ICON", "NAME"};
    /**
     * Order matches the values that saveShownExibit passes.
     */
    private static final String[] SHOWN_EXIBIT_COLUMNS = {"SHOW_CASE_ID", "EXIBIT_ID", "LAYOUT_X",
            "LAYOUT_Y", "LAYOUT_NAME", "LAYOUT_PARA", "SHOW_ROLE"};
    /**
     * Order matches the values in editIndex; INDEX_TYPE holds the type's code, which readIndex and
     * readMark turn back into a type.
     */
    private static final String[] INDEX_COLUMNS = {"EXIBITION_ID", "LAYOUT_NAME", "LAYOUT_PARA",
            "PRIORITY", "PARENT_INDEX_ID", "PARENT_MARK_ID", "INDEX_TYPE", "NAME", "SHORT_NAME",
            "DESCRIPTION"};
    /**
     * One row holds the fields of all three mark kinds; a stamp, for example, writes INDEX_FROM
     * and INDEX_TO and passes null for POSITION, TARGET_SHOW_CASE_ID, RELATION_TYPE and ROLE.
     */
    private static final String[] MARK_COLUMNS = {"INDEX_ID", "SHOW_CASE_ID", "DETAIL_LEVEL",
            "MARK_MODE", "NAME", "POSITION", "TARGET_SHOW_CASE_ID", "INDEX_FROM", "INDEX_TO",
            "RELATION_TYPE", "ROLE"};

    /**
     * The LEFT JOIN keeps exibits without a fund; their F_ columns come back null, and readExibit
     * checks F_FUND_ID before it builds a fund.
     */
    private static final String EXIBIT_SELECT = "SELECT e.*, " + columns("f", "F_", FundContract.COLUMNS)
            + " FROM EXIBIT e LEFT JOIN FUND f ON f.FUND_ID = e.FUND_ID";
    /**
     * Incomplete on its own: the I_ columns refer to alias i, which selectShowCases supplies by
     * appending its LEFT or INNER JOIN on SHOW_CASE_INFO, so that join's language parameter comes
     * before any WHERE parameter.
     */
    private static final String SHOW_CASE_SELECT = "SELECT s.*, "
            + columns("x", "X_", ExibitionContract.FIELD_NAMES) + ", " + columns("i", "I_", INFO_COLUMNS)
            + " FROM SHOW_CASE s LEFT JOIN EXIBITION x ON x.EXIBITION_ID = s.EXIBITION_ID ";
    /**
     * The language placeholder sits in the join, before the conditions, so findIndexMarks binds
     * the language first with Where.param; the inner join on DISPLAY_INDEX supplies X_INDEX_TYPE,
     * which decides the kind of each mark read.
     */
    private static final String MARK_SELECT = "SELECT m.*, x.INDEX_TYPE X_INDEX_TYPE, "
            + columns("i", "I_", INFO_COLUMNS)
            + " FROM INDEX_MARK m JOIN DISPLAY_INDEX x ON x.INDEX_ID = m.INDEX_ID"
            + " LEFT JOIN INDEX_MARK_INFO i ON i.MARK_ID = m.MARK_ID AND i.LANGUAGE_CODE = ?";

    /**
     * A sort is a field name, optionally followed by asc or desc.
     */
    private static final Pattern SORT = Pattern.compile("([A-Za-z][A-Za-z0-9_]*)(\\s+(?i:asc|desc))?");

    /**
     * Each query, update and save takes its own connection from it and closes it when done.
     */
    private final DataSource dataSource;
    /**
     * Ends in a separator, so file names are appended directly.
     */
    private final String uploadDir;

    /**
     * DisplayServer calls createSchema right after construction, so the tables exist before the
     * first query.
     */
    public DisplayServiceBean(DataSource dataSource, String uploadDir) {
        this.dataSource = dataSource;
        this.uploadDir = uploadDir;
    }

    /**
     * Creates the tables of the schema that are absent.
     */
    public void createSchema() throws ChainError {
        // RUNSCRIPT is an H2 command that runs the statements of the classpath script in this one
        // update call; an error comes back as a ChainError carrying the database's message.
        update("RUNSCRIPT FROM 'classpath:/" + SCHEMA + "'");
    }

    // resources
    // --------------------------------------------------------------------------------------------

    @Override
    public List<ChainFileInfo> findResources(ChainFileFilter filter) throws ChainError {
        // A null filter and a filter without a pattern both leave the matcher null, and a null
        // matcher takes every file.
        String glob = filter != null ? filter.getNamePattern() : null;
        PathMatcher matcher = glob != null ? FileSystems.getDefault().getPathMatcher("glob:" + glob) : null;
        // Only regular files count, so subdirectories are never listed; listFiles answers null
        // when the directory is missing or cannot be read.
        File[] files = new File(uploadDir).listFiles(File::isFile);
        List<ChainFileInfo> found = new ArrayList<ChainFileInfo>();
        // A missing or unreadable directory gives an empty list, not an error.
        if (files == null) {
            return found;
        }
        // listFiles gives no defined order, so sorting by path keeps the answer's order the same
        // from call to call.
        Arrays.sort(files);
        for (File file : files) {
            // The glob is matched against the bare file name, not the full path, so exibit-*.thumb
            // matches a file exibit-12.thumb that lies directly in the directory.
            if (matcher == null || matcher.matches(Path.of(file.getName()))) {
                found.add(new ChainFileInfo(file.getName(), file.length()));
            }
        }
        return found;
    }

    @Override
    public String findUploadFile(DisplayEntity entity, ImageType imageType, Long entityId) throws ChainError {
        // The name is appended to uploadDir as it stands; an unknown pair of entity and image type
        // throws in findUploadName before anything is joined.
        return uploadDir + findUploadName(entity, imageType, entityId);
    }

    @Override
    public String findUploadName(DisplayEntity entity, ImageType imageType, Long entityId) throws ChainError {
        // Only five pairs have a pattern: an exibit's default, thumbnail and icon image, and a
        // show case's thumbnail and icon. Any other pair, including a null entity or image type,
        // leaves the pattern null.
        String pattern = null;
        if (DisplayEntity.EXIBIT == entity) {
            if (ImageType.DEFAULT == imageType) {
                pattern = DisplayCode.EXIBIT_DATA_FILE_PATTERN;
            } else if (ImageType.THUMBNAIL == imageType) {
                pattern = DisplayCode.EXIBIT_THUMB_FILE_PATTERN;
            } else if (ImageType.ICON == imageType) {
                pattern = DisplayCode.EXIBIT_ICON_FILE_PATTERN;
            }
        } else if (DisplayEntity.SHOWCASE == entity) {
            if (ImageType.THUMBNAIL == imageType) {
                pattern = DisplayCode.SHOW_CASE_THUMB_FILE_PATTERN;
            } else if (ImageType.ICON == imageType) {
                pattern = DisplayCode.SHOW_CASE_ICON_FILE_PATTERN;
            }
        }
        if (pattern == null) {
            throw new ChainError("No upload file for " + entity + " " + imageType);
        }
        // The id is passed as argument 0, so the pattern's {0} placeholder receives it.
        return MessageFormat.format(pattern, entityId);
    }

    // exibits
    // --------------------------------------------------------------------------------------------

    @Override
    public Exibit loadExibit(ExibitFilter filter) throws ChainError {
        // first answers null when no exibit matches, and the first in sort order when several do.
        return first(selectExibits(filter, Exibit.class));
    }

    @Override
    public ExibitBase loadExibitBase(ExibitFilter filter) throws ChainError {
        return first(selectExibits(filter, ExibitBase.class));
    }

    @Override
    public List<ExibitRow> findExibits(ExibitFilter filter) throws ChainError {
        return selectExibits(filter, ExibitRow.class);
    }

    @Override
    public FilteredList<ExibitRow, ExibitFilter> findExibitTable(ExibitFilter filter) throws ChainError {
        // Wraps the full result of findExibits together with the filter.
        return new FilteredList<ExibitRow, ExibitFilter>(filter, findExibits(filter));
    }

    @Override
    public <C extends ExibitBase> C editExibit(C edit) throws ChainError {
        // Inserts when the exibit id is null and otherwise updates every column, so fields left
        // null on the bean become NULL in the row.
        Long id = save("EXIBIT", "EXIBIT_ID", edit.getExibitId(), EXIBIT_COLUMNS, edit.getFundId(),
                edit.getRefType(), edit.getDataType(), edit.getDataRef(), edit.getDataName(),
                edit.getDataId(), edit.getDataCode(), edit.getSizeInBytes(), edit.getDefaultWidth(),
                edit.getDefaultHeight(), edit.getCapturedPng(), edit.getLanguageCode(), edit.getThumb(),
                edit.getName(), edit.getInfo().getShortName(), edit.getInfo().getDescription());
        // Only a full Exibit carries tags; saving an ExibitBase or an ExibitRow leaves the stored
        // tag links as they are.
        if (edit instanceof Exibit) {
            saveTags("EXIBIT_TAG", "EXIBIT_ID", id, ((Exibit) edit).getTags());
        }
        @SuppressWarnings("unchecked")
        Class<C> type = (Class<C>) edit.getClass();
        // Reloads as the caller's own class, so an Exibit comes back with its tags and an
        // ExibitRow with its fund; the class needs a no-argument constructor that create can call.
        return first(selectExibits(new ExibitFilter(id), type));
    }

    @Override
    public int deleteExibits(ExibitFilter filter) throws ChainError {
        // All checks run before any deletion, so one exibit still shown in a show case aborts the
        // call before a row is removed.
        List<ExibitBase> exibits = selectExibits(filter, ExibitBase.class);
        for (ExibitBase exibit : exibits) {
            if (count("SELECT COUNT(*) FROM SHOWN_EXIBIT WHERE EXIBIT_ID = ?", exibit.getExibitId()) > 0) {
                throw new ExibitUsedError(DisplayReq.REQ_DELETE_EXIBITS);
            }
        }
        for (ExibitBase exibit : exibits) {
            // The tag links go first, before the exibit row they point to.
            update("DELETE FROM EXIBIT_TAG WHERE EXIBIT_ID = ?", exibit.getExibitId());
            update("DELETE FROM EXIBIT WHERE EXIBIT_ID = ?", exibit.getExibitId());
        }
        // Answers the number of exibits matched, not the number of rows deleted.
        return exibits.size();
    }

    /**
     * The result class decides what gets filled: readExibit fills an ExibitRow's fund from the
     * join, and the loop below loads the tags of each Exibit, one extra query per exibit.
     */
    private <C extends ExibitBase> List<C> selectExibits(ExibitFilter filter, Class<C> type) throws ChainError {
        ExibitFilter f = filter != null ? filter : new ExibitFilter();
        // Each condition is added only when its filter value is set; when both fundId and fundIds
        // are set, both conditions apply.
        Where where = new Where().eq("e.FUND_ID", f.getFundId()).in("e.FUND_ID", f.getFundIds())
                .eq("e.EXIBIT_ID", f.getExibitId()).eq("e.DATA_TYPE", f.getDataType())
                .eq("e.DATA_NAME", f.getDataName()).eq("e.LANGUAGE_CODE", f.getLanguageCode());
        // For example, a sort of dataType gives ORDER BY e.DATA_TYPE, e.EXIBIT_ID, so exibits with
        // the same data type still come in id order.
        List<C> exibits = query(EXIBIT_SELECT + where + orderBy(f.getSort(), "e.", "e.EXIBIT_ID"),
                where.params, rs -> readExibit(rs, create(type)));
        for (C exibit : exibits) {
            if (exibit instanceof Exibit) {
                List<TagRow> tags = findTags("EXIBIT_TAG", "EXIBIT_ID", exibit.getExibitId());
                ((Exibit) exibit).setTags(new ArrayList<TagBase>(tags));
            }
        }
        return exibits;
    }

    /**
     * Nullable numbers are read through getLong and getInt, so SQL NULL stays null; REF_TYPE is
     * read with rs.getInt, which turns NULL into 0.
     */
    private static <C extends ExibitBase> C readExibit(ResultSet rs, C exibit) throws SQLException {
        exibit.setExibitId(getLong(rs, "EXIBIT_ID"));
        exibit.setFundId(getLong(rs, "FUND_ID"));
        exibit.setRefType(rs.getInt("REF_TYPE"));
        exibit.setDataType(rs.getString("DATA_TYPE"));
        exibit.setDataRef(rs.getString("DATA_REF"));
        exibit.setDataName(rs.getString("DATA_NAME"));
        exibit.setDataId(getLong(rs, "DATA_ID"));
        exibit.setDataCode(rs.getString("DATA_CODE"));
        exibit.setSizeInBytes(getLong(rs, "SIZE_IN_BYTES"));
        exibit.setDefaultWidth(getInt(rs, "DEFAULT_WIDTH"));
        exibit.setDefaultHeight(getInt(rs, "DEFAULT_HEIGHT"));
        exibit.setCapturedPng(getInt(rs, "CAPTURED_PNG"));
        exibit.setLanguageCode(rs.getString("LANGUAGE_CODE"));
        exibit.setThumb(rs.getString("THUMB"));
        readTexts(rs, "", exibit);
        // F_FUND_ID is null when the exibit has no fund or its fund row is gone, and then no fund
        // is set.
        if (exibit instanceof ExibitRow && getLong(rs, "F_FUND_ID") != null) {
            ((ExibitRow) exibit).setFund(readFund(rs, "F_", new FundBase()));
        }
        return exibit;
    }

    // exibitions
    // --------------------------------------------------------------------------------------------

    @Override
    public List<ExibitionRow> findExibitions(ExibitionFilter filter) throws ChainError {
        ExibitionFilter f = filter != null ? filter : new ExibitionFilter();
        // Only the single id and the id list narrow the query; with neither set, every exibition
        // is listed.
        Where where = new Where().eq("EXIBITION_ID", f.getExibitionId()).in("EXIBITION_ID", f.getExibitionIds());
        return query("SELECT * FROM EXIBITION" + where + orderBy(f.getSort(), "", "EXIBITION_ID"),
                where.params, rs -> readExibition(rs, "", new ExibitionRow()));
    }

    @Override
    public ExibitionRow loadExibition(ExibitionFilter filter) throws ChainError {
        return first(findExibitions(filter));
    }

    @Override
    public ExibitionBase editExibition(ExibitionBase edit) throws ChainError {
        // Exibitions keep their texts in their own row and have no per-language info table.
        Long id = save("EXIBITION", "EXIBITION_ID", edit.getExibitionId(), TEXT_COLUMNS, edit.getName(),
                edit.getInfo().getShortName(), edit.getInfo().getDescription());
        // Reloads by the saved id, which save answers for a new row as well as for an update.
        return loadExibition(new ExibitionFilter(id));
    }

    @Override
    public int deleteExibition(ExibitionBase exibition) throws ChainError {
        Long id = exibition.getExibitionId();
        // An exibition still used by a show case or by an index is not deleted; both counts are
        // checked before the delete runs.
        if (count("SELECT COUNT(*) FROM SHOW_CASE WHERE EXIBITION_ID = ?", id) > 0
                || count("SELECT COUNT(*) FROM DISPLAY_INDEX WHERE EXIBITION_ID = ?", id) > 0) {
            throw new ExibitionUsedError(DisplayReq.REQ_DELETE_EXIBITION);
        }
        // Answers the number of rows deleted, 0 when no exibition has that id.
        return update("DELETE FROM EXIBITION WHERE EXIBITION_ID = ?", id);
    }

    /**
     * The prefix picks the column set: empty for a plain exibition query, X_ for the exibition
     * joined into a show case query.
     */
    private static <E extends ExibitionBase> E readExibition(ResultSet rs, String prefix, E exibition) throws SQLException {
        exibition.setExibitionId(getLong(rs, prefix + "EXIBITION_ID"));
        readTexts(rs, prefix, exibition);
        return exibition;
    }

    // funds
    // --------------------------------------------------------------------------------------------

    @Override
    public List<FundRow> findFunds(FundFilter filter) throws ChainError {
        FundFilter f = filter != null ? filter : new FundFilter();
        Where where = new Where().eq("FUND_ID", f.getFundId()).in("FUND_ID", f.getFundIds());
        return query("SELECT * FROM FUND" + where + orderBy(f.getSort(), "", "FUND_ID"), where.params,
                rs -> readFund(rs, "", new FundRow()));
    }

    @Override
    public FundRow loadFund(FundFilter filter) throws ChainError {
        return first(findFunds(filter));
    }

    @Override
    public FundBase editFund(FundBase fund) throws ChainError {
        Long id = save("FUND", "FUND_ID", fund.getFundId(), TEXT_COLUMNS, fund.getName(),
                fund.getInfo().getShortName(), fund.getInfo().getDescription());
        return loadFund(new FundFilter(id));
    }

    @Override
    public int deleteFund(FundBase fund) throws ChainError {
        // The number of exibits still in the fund goes into FundUsedError as a message parameter,
        // after the request name.
        int used = count("SELECT COUNT(*) FROM EXIBIT WHERE FUND_ID = ?", fund.getFundId());
        if (used > 0) {
            throw new FundUsedError(DisplayReq.REQ_DELETE_FUND, used);
        }
        return update("DELETE FROM FUND WHERE FUND_ID = ?", fund.getFundId());
    }

    /**
     * Same prefix rule as readExibition: F_ when the fund comes from the join in EXIBIT_SELECT.
     */
    private static <F extends FundBase> F readFund(ResultSet rs, String prefix, F fund) throws SQLException {
        fund.setFundId(getLong(rs, prefix + "FUND_ID"));
        readTexts(rs, prefix, fund);
        return fund;
    }

    // show cases
    // --------------------------------------------------------------------------------------------

    @Override
    public List<ShowCaseRow> findShowCases(ShowCaseFilter filter) throws ChainError {
        return selectShowCases(filter, ShowCaseRow.class);
    }

    @Override
    public FilteredList<ShowCaseRow, ShowCaseFilter> findShowCaseTable(ShowCaseFilter filter) throws ChainError {
        return new FilteredList<ShowCaseRow, ShowCaseFilter>(filter, findShowCases(filter));
    }

    @Override
    public <S extends ShowCaseBase> S editShowCase(S edit) throws ChainError {
        // The values follow SHOW_CASE_COLUMNS; on update NAME is overwritten, while the info texts
        // are written separately below.
        Long id = save("SHOW_CASE", "SHOW_CASE_ID", edit.getShowCaseId(), SHOW_CASE_COLUMNS,
                edit.getExibitionId(), edit.getTeaserExibitId(), edit.getTeaserIconId(), edit.getThumb(),
                edit.getIcon(), edit.getName());
        // An edit whose info has no language code leaves the stored info of every language as it
        // was.
        saveInfo("SHOW_CASE_INFO", "SHOW_CASE_ID", id, edit.getInfo());
        if (edit instanceof ShowCase) {
            ShowCase showCase = (ShowCase) edit;
            // saveTags keeps the links when the list is null and removes them all when the list is
            // empty.
            saveTags("SHOW_CASE_TAG", "SHOW_CASE_ID", id, showCase.getTags());
            // A null list keeps the stored shown exibits; a non-null list replaces them all, and
            // each entry is inserted anew with a fresh id, since saveShownExibit gets a null id.
            if (showCase.getShownExibits() != null) {
                update("DELETE FROM SHOWN_EXIBIT WHERE SHOW_CASE_ID = ?", id);
                for (ShownExibitBase shown : showCase.getShownExibits()) {
                    // Binds each entry to the saved case, so a new case gets its shown exibits
                    // under the id that save has just answered.
                    shown.setShowCaseId(id);
                    saveShownExibit(shown, null);
                }
            }
        }
        // Reloads in the edit's language with the info optional, so the case comes back even when
        // it has no info in that language.
        ShowCaseFilter reload = new ShowCaseFilter(id, edit.getLanguageCode());
        reload.setInfoOptional(true);
        @SuppressWarnings("unchecked")
        Class<S> type = (Class<S>) edit.getClass();
        return first(selectShowCases(reload, type));
    }

    @Override
    public ShowCase loadShowCase(ShowCaseFilter filter) throws ChainError {
        return first(selectShowCases(filter, ShowCase.class));
    }

    @Override
    public ShowCaseBase loadShowCaseBase(ShowCaseFilter filter) throws ChainError {
        return first(selectShowCases(filter, ShowCaseBase.class));
    }

    @Override
    public List<ShownExibitRow> findShownExibits(ShowCaseFilter filter) throws ChainError {
        ShowCaseFilter f = filter != null ? filter : new ShowCaseFilter();
        // Only the case, exibit and shown exibit ids narrow these rows; the filter's language and
        // exibition ids play no part here.
        Where where = new Where().eq("SHOW_CASE_ID", f.getShowCaseId()).eq("EXIBIT_ID", f.getExibitId())
                .eq("SHOWN_EXIBIT_ID", f.getShownExibitId());
        List<ShownExibitRow> shown = query("SELECT * FROM SHOWN_EXIBIT" + where
                + orderBy(f.getSort(), "", "SHOWN_EXIBIT_ID"), where.params, rs -> readShownExibit(rs));
        for (ShownExibitRow row : shown) {
            // Loads each row's exibit with a query of its own, so a case with n shown exibits
            // costs n + 1 queries; a row whose exibit is gone gets null.
            row.setExibit(first(selectExibits(new ExibitFilter(row.getExibitId()), ExibitRow.class)));
        }
        return shown;
    }

    @Override
    public ShownExibitRow loadShownExibit(ShowCaseFilter filter) throws ChainError {
        return first(findShownExibits(filter));
    }

    @Override
    public int deleteShowCase(ShowCaseFilter filter) throws ChainError {
        // The cases to delete are picked by selectShowCases, so the filter's language and info
        // rule narrow them just as they narrow a read.
        List<ShowCaseBase> showCases = selectShowCases(filter, ShowCaseBase.class);
        for (ShowCaseBase showCase : showCases) {
            Long id = showCase.getShowCaseId();
            // Dependent rows go first: shown exibits, texts and tag links, then the case itself.
            update("DELETE FROM SHOWN_EXIBIT WHERE SHOW_CASE_ID = ?", id);
            update("DELETE FROM SHOW_CASE_INFO WHERE SHOW_CASE_ID = ?", id);
            update("DELETE FROM SHOW_CASE_TAG WHERE SHOW_CASE_ID = ?", id);
            update("DELETE FROM SHOW_CASE WHERE SHOW_CASE_ID = ?", id);
        }
        // Answers the number of cases matched.
        return showCases.size();
    }

    @Override
    public int editShownExibits(List<ShownExibitBase> edit) throws ChainError {
        // A null list changes nothing and answers 0.
        if (edit == null) {
            return 0;
        }
        for (ShownExibitBase shown : edit) {
            // Each entry is saved under its own id: a null id inserts a new row and any other id
            // updates that row. Every column is written, so the entry must carry its show case id.
            saveShownExibit(shown, shown.getShownExibitId());
        }
        return edit.size();
    }

    /**
     * The filter's language picks the info; without info in it a show case is left out, unless the
     * info is optional. Without a language no info is picked.
     */
    private <S extends ShowCaseBase> List<S> selectShowCases(ShowCaseFilter filter, Class<S> type) throws ChainError {
        ShowCaseFilter f = filter != null ? filter : new ShowCaseFilter();
        String lang = f.getLanguageCode();
        // An INNER join drops cases that have no info in the language, while LEFT keeps them with
        // null info columns. With no language the placeholder is compared with NULL, which matches
        // no info row.
        String join = lang == null || f.getInfoOptional() ? "LEFT" : "INNER";
        // The language goes in first because its placeholder stands in the JOIN, before the WHERE;
        // language en with show case 5 binds en, then 5.
        Where where = new Where().param(lang).eq("s.SHOW_CASE_ID", f.getShowCaseId());
        // The exibit id and the shown exibit id select the cases that show them; EXISTS is used,
        // so a case that shows an exibit twice still comes only once.
        if (f.getExibitId() != null) {
            where.add("EXISTS (SELECT 1 FROM SHOWN_EXIBIT se WHERE se.SHOW_CASE_ID = s.SHOW_CASE_ID"
                    + " AND se.EXIBIT_ID = ?)", f.getExibitId());
        }
        if (f.getShownExibitId() != null) {
            where.add("EXISTS (SELECT 1 FROM SHOWN_EXIBIT se WHERE se.SHOW_CASE_ID = s.SHOW_CASE_ID"
                    + " AND se.SHOWN_EXIBIT_ID = ?)", f.getShownExibitId());
        }
        where.eq("s.EXIBITION_ID", f.getExibitionId()).in("s.EXIBITION_ID", f.getExibitionIds());
        List<S> showCases = query(SHOW_CASE_SELECT + join
                + " JOIN SHOW_CASE_INFO i ON i.SHOW_CASE_ID = s.SHOW_CASE_ID AND i.LANGUAGE_CODE = ?"
                + where + orderBy(f.getSort(), "s.", "s.SHOW_CASE_ID"), where.params,
                rs -> readShowCase(rs, create(type)));
        // Only a full ShowCase gets its shown exibits, each with its exibit, and its tags, which
        // costs further queries for every case.
        for (S showCase : showCases) {
            if (showCase instanceof ShowCase) {
                ShowCase full = (ShowCase) showCase;
                full.setShownExibits(findShownExibits(new ShowCaseFilter(full.getShowCaseId())));
                full.setTags(findTags("SHOW_CASE_TAG", "SHOW_CASE_ID", full.getShowCaseId()));
            }
        }
        return showCases;
    }

    private static <S extends ShowCaseBase> S readShowCase(ResultSet rs, S showCase) throws SQLException {
        // The case's own NAME is read unprefixed, while the joined exibition's name comes as
        // X_NAME, so both fit in one result.
        showCase.setShowCaseId(getLong(rs, "SHOW_CASE_ID"));
        showCase.setExibitionId(getLong(rs, "EXIBITION_ID"));
        showCase.setTeaserExibitId(getLong(rs, "TEASER_EXIBIT_ID"));
        showCase.setTeaserIconId(getLong(rs, "TEASER_ICON_ID"));
        showCase.setThumb(rs.getString("THUMB"));
        showCase.setIcon(rs.getString("ICON"));
        showCase.setName(rs.getString("NAME"));
        // The info comes from the joined SHOW_CASE_INFO; when no info row joined, all its columns
        // are null and the case gets an info without a language.
        showCase.setInfo(readInfo(rs));
        // Only a ShowCaseRow gets its exibition, and only when the left join found one.
        if (showCase instanceof ShowCaseRow && getLong(rs, "X_EXIBITION_ID") != null) {
            ((ShowCaseRow) showCase).setExibition(readExibition(rs, "X_", new ExibitionBase()));
        }
        return showCase;
    }

    private void saveShownExibit(ShownExibitBase shown, Long id) throws ChainError {
        // A null id inserts; the values follow SHOWN_EXIBIT_COLUMNS.
        save("SHOWN_EXIBIT", "SHOWN_EXIBIT_ID", id, SHOWN_EXIBIT_COLUMNS, shown.getShowCaseId(),
                shown.getExibitId(), shown.getLayoutX(), shown.getLayoutY(), shown.getLayoutName(),
                shown.getLayoutPara(), shown.getShowRole());
    }

    /**
     * Reads only the row's own columns; findShownExibits attaches the exibit afterwards.
     */
    private static ShownExibitRow readShownExibit(ResultSet rs) throws SQLException {
        ShownExibitRow shown = new ShownExibitRow();
        shown.setShownExibitId(getLong(rs, "SHOWN_EXIBIT_ID"));
        shown.setShowCaseId(getLong(rs, "SHOW_CASE_ID"));
        shown.setExibitId(getLong(rs, "EXIBIT_ID"));
        shown.setLayoutX(getInt(rs, "LAYOUT_X"));
        shown.setLayoutY(getInt(rs, "LAYOUT_Y"));
        shown.setLayoutName(rs.getString("LAYOUT_NAME"));
        shown.setLayoutPara(rs.getString("LAYOUT_PARA"));
        shown.setShowRole(rs.getString("SHOW_ROLE"));
        return shown;
    }

    // index
    // --------------------------------------------------------------------------------------------

    @Override
    public List<Index> findIndex(IndexFilter filter) throws ChainError {
        IndexFilter f = filter != null ? filter : new IndexFilter();
        // INDEX_TYPE is compared by the type's code; a null type leaves every type.
        Where where = new Where().eq("EXIBITION_ID", f.getExibitionId()).in("EXIBITION_ID", f.getExibitionIds())
                .eq("INDEX_ID", f.getIndexId()).in("INDEX_ID", f.getIndexIds())
                .eq("PARENT_INDEX_ID", f.getParentIndexId()).eq("PARENT_MARK_ID", f.getParentMarkId())
                .eq("INDEX_TYPE", f.getType() != null ? f.getType().getCode() : null);
        // Without a sort, indexes come by PRIORITY, then INDEX_ID; a given sort is placed before
        // both.
        return query("SELECT * FROM DISPLAY_INDEX" + where + orderBy(f.getSort(), "", "PRIORITY, INDEX_ID"),
                where.params, rs -> readIndex(rs));
    }

    @Override
    public Index loadIndexBase(IndexFilter filter) throws ChainError {
        return first(findIndex(filter));
    }

    @Override
    public Index loadIndex(IndexFilter filter) throws ChainError {
        // Parents are loaded one level deep: the parent index as a base index without its own
        // parents, and the parent mark in the filter's language.
        Index index = loadIndexBase(filter);
        if (index != null && index.getParentIndexId() != null) {
            index.setParentIndex(loadIndexBase(new IndexFilter(index.getParentIndexId())));
        }
        if (index != null && index.getParentMarkId() != null) {
            IndexFilter markFilter = new IndexFilter();
            markFilter.setMarkId(index.getParentMarkId());
            // A null filter leaves the language null, so the parent mark comes without info.
            markFilter.setLanguageCode(filter != null ? filter.getLanguageCode() : null);
            index.setParentMark(loadIndexMark(markFilter));
        }
        return index;
    }

    @Override
    public Index editIndex(Index edit) throws ChainError {
        // Marks are read as the kind of their index's type, so the type stays while marks belong to it.
        int used = count("SELECT COUNT(*) FROM INDEX_MARK m JOIN DISPLAY_INDEX x ON x.INDEX_ID = m.INDEX_ID"
                + " WHERE x.INDEX_ID = ? AND x.INDEX_TYPE <> ?", edit.getIndexId(), edit.getType().getCode());
        // With a null index id the count compares INDEX_ID with NULL and finds nothing, so a new
        // index passes this check.
        if (used > 0) {
            throw new IndexUsedError(DisplayReq.REQ_EDIT_INDEX, used);
        }
        // The values follow INDEX_COLUMNS; the type must be set, since both the count above and
        // this save read its code.
        Long id = save("DISPLAY_INDEX", "INDEX_ID", edit.getIndexId(), INDEX_COLUMNS, edit.getExibitionId(),
                edit.getLayoutName(), edit.getLayoutPara(), edit.getPriority(), edit.getParentIndexId(),
                edit.getParentMarkId(), edit.getType().getCode(), edit.getName(), edit.getInfo().getShortName(),
                edit.getInfo().getDescription());
        // loadIndex fills in the parent index and the parent mark, so the answer carries them.
        return loadIndex(new IndexFilter(id));
    }

    @Override
    public int deleteIndex(Index index) throws ChainError {
        // An index that still has marks is not deleted; the number of marks goes into
        // IndexUsedError.
        int used = count("SELECT COUNT(*) FROM INDEX_MARK WHERE INDEX_ID = ?", index.getIndexId());
        if (used > 0) {
            throw new IndexUsedError(DisplayReq.REQ_DELETE_INDEX, used);
        }
        return update("DELETE FROM DISPLAY_INDEX WHERE INDEX_ID = ?", index.getIndexId());
    }

    private static Index readIndex(ResultSet rs) throws SQLException {
        // PRIORITY and INDEX_TYPE are read with rs.getInt, which turns NULL into 0.
        Index index = new Index(getLong(rs, "INDEX_ID"));
        index.setExibitionId(getLong(rs, "EXIBITION_ID"));
        index.setLayoutName(rs.getString("LAYOUT_NAME"));
        index.setLayoutPara(rs.getString("LAYOUT_PARA"));
        index.setPriority(rs.getInt("PRIORITY"));
        index.setParentIndexId(getLong(rs, "PARENT_INDEX_ID"));
        index.setParentMarkId(getLong(rs, "PARENT_MARK_ID"));
        index.setType(IndexType.fromCode(rs.getInt("INDEX_TYPE")));
        readTexts(rs, "", index);
        return index;
    }

    // index mark
    // --------------------------------------------------------------------------------------------

    /**
     * Each mark comes as the kind of its index, with its show case and its info in the filter's
     * language.
     */
    @Override
    public List<IndexMark> findIndexMarks(IndexFilter filter) throws ChainError {
        IndexFilter f = filter != null ? filter : new IndexFilter();
        // The language is bound first because MARK_SELECT's placeholder for it sits in the join,
        // before the conditions.
        Where where = new Where().param(f.getLanguageCode()).eq("m.INDEX_ID", f.getIndexId())
                .in("m.INDEX_ID", f.getIndexIds()).eq("m.MARK_ID", f.getMarkId())
                .eq("m.SHOW_CASE_ID", f.getShowCaseId());
        // A mark matches when it has any of the tags; for three tags the test is t.TAG_ID IN (?,
        // ?, ?) with the ids bound in list order. An empty tag list becomes 1 = 0 inside the
        // EXISTS and matches no mark.
        if (f.getTagIds() != null) {
            where.add("EXISTS (SELECT 1 FROM INDEX_MARK_TAG t WHERE t.MARK_ID = m.MARK_ID AND "
                    + inList("t.TAG_ID", f.getTagIds().size()) + ")", f.getTagIds().toArray());
        }
        where.eq("m.DETAIL_LEVEL", f.getDetailLevel())
                .eq("m.MARK_MODE", f.getMarkMode() != null ? f.getMarkMode().getCode() : null);
        // Keeps only relation marks that point at the given show case; the type code comes from
        // the joined index as x.INDEX_TYPE.
        if (f.getRelatedShowCaseId() != null) {
            where.add("x.INDEX_TYPE = ? AND m.TARGET_SHOW_CASE_ID = ?", IndexType.RELATION.getCode(),
                    f.getRelatedShowCaseId());
        }
        List<IndexMark> marks = query(MARK_SELECT + where + orderBy(f.getSort(), "m.", "m.MARK_ID"),
                where.params, rs -> readMark(rs));
        // Each mark costs further queries: one for its tags and, when it has a show case, those
        // that load that case.
        for (IndexMark mark : marks) {
            mark.setTags(findTags("INDEX_MARK_TAG", "MARK_ID", mark.getMarkId()));
            ShowCaseBase showCase = null;
            if (mark.getShowCaseId() != null) {
                ShowCaseFilter showCaseFilter = new ShowCaseFilter(mark.getShowCaseId(), f.getLanguageCode());
                // The show case is loaded even when it has no info in the filter's language, so a
                // missing translation does not drop the case from the mark.
                showCaseFilter.setInfoOptional(true);
                showCase = loadShowCaseBase(showCaseFilter);
            }
            mark.setShowCase(showCase);
        }
        return marks;
    }

    @Override
    public IndexMark loadIndexMark(IndexFilter filter) throws ChainError {
        return first(findIndexMarks(filter));
    }

    @Override
    public FilteredList<IndexMark, IndexFilter> findIndexMarkTable(IndexFilter filter) throws ChainError {
        return new FilteredList<IndexMark, IndexFilter>(filter, findIndexMarks(filter));
    }

    @Override
    public IndexMark newIndexMark(IndexFilter filter) throws ChainError {
        Index index = loadIndexBase(filter);
        // The new mark is not stored; it has only the kind that the index's type makes, and null
        // means that no index matched.
        return index != null ? IndexMarkFactory.createIndexMark(index) : null;
    }

    @Override
    public IndexMark editIndexMark(IndexMark edit) throws ChainError {
        // Dispatches on the concrete kind; any other mark, a null one included, fails with
        // ChainError.
        if (edit instanceof IndexPosition) {
            return editIndexPosition((IndexPosition) edit);
        } else if (edit instanceof IndexStamp) {
            return editIndexStamp((IndexStamp) edit);
        } else if (edit instanceof IndexRelation) {
            return editIndexRelation((IndexRelation) edit);
        }
        throw new ChainError("Invalid index mark " + edit);
    }

    @Override
    public IndexPosition editIndexPosition(IndexPosition edit) throws ChainError {
        // The stamp and relation columns are passed as null, so an update clears them in the row.
        return (IndexPosition) saveMark(edit, edit.getPosition(), edit.getTargetShowCaseId(), null, null, null, null);
    }

    @Override
    public IndexStamp editIndexStamp(IndexStamp edit) throws ChainError {
        return (IndexStamp) saveMark(edit, null, null, edit.getIndexFrom(), edit.getIndexTo(), null, null);
    }

    @Override
    public IndexRelation editIndexRelation(IndexRelation edit) throws ChainError {
        // A relation stores its type's code and its role together with its target show case.
        return (IndexRelation) saveMark(edit, null, edit.getTargetShowCaseId(), null, null,
                edit.getType().getCode(), edit.getRole());
    }

    @Override
    public int deleteIndexMarks(IndexFilter filter) throws ChainError {
        // Deletes every mark that the filter selects; the mark's info rows in all languages and
        // its tag links go before the mark row.
        List<IndexMark> marks = findIndexMarks(filter);
        for (IndexMark mark : marks) {
            update("DELETE FROM INDEX_MARK_INFO WHERE MARK_ID = ?", mark.getMarkId());
            update("DELETE FROM INDEX_MARK_TAG WHERE MARK_ID = ?", mark.getMarkId());
            update("DELETE FROM INDEX_MARK WHERE MARK_ID = ?", mark.getMarkId());
        }
        return marks.size();
    }

    /**
     * Stores the fields of every kind, the kind's own ones as given, then the info and the tags,
     * and loads the mark back. A mark is stored only on an index whose type makes its kind.
     */
    private IndexMark saveMark(IndexMark mark, Integer position, Long targetShowCaseId, Date from, Date to,
            Integer relationType, String role) throws ChainError {
        // The kind check needs the stored index; a mark without an index id, or one whose index is
        // not found, skips the check.
        Index index = mark.getIndexId() != null ? loadIndexBase(new IndexFilter(mark.getIndexId())) : null;
        if (index != null && !isKindOf(index, mark)) {
            throw new ChainError("Invalid index mark " + mark.getClass().getSimpleName() + " for index type "
                    + index.getType());
        }
        // The values follow MARK_COLUMNS; the mode is stored as its code, so it must be set.
        Long id = save("INDEX_MARK", "MARK_ID", mark.getMarkId(), MARK_COLUMNS, mark.getIndexId(),
                mark.getShowCaseId(), mark.getDetailLevel(), mark.getMode().getCode(), mark.getName(), position,
                targetShowCaseId, from, to, relationType, role);
        saveInfo("INDEX_MARK_INFO", "MARK_ID", id, mark.getInfo());
        saveTags("INDEX_MARK_TAG", "MARK_ID", id, mark.getTags());
        IndexFilter reload = new IndexFilter();
        reload.setMarkId(id);
        // Reloads in the info's language, so the answer carries the texts just stored; an info
        // without a language gives a reload without info.
        reload.setLanguageCode(mark.getInfo().getLanguageCode());
        return loadIndexMark(reload);
    }

    /**
     * Whether the mark is of the kind that IndexMarkFactory makes for the index; SEARCH and TREE make none.
     */
    private static boolean isKindOf(Index index, IndexMark mark) {
        try {
            // Compares exact classes, so a subclass of the expected kind does not count as that
            // kind; when the factory throws IllegalArgumentException for the index, the answer is
            // false.
            return IndexMarkFactory.createIndexMark(index).getClass() == mark.getClass();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static IndexMark readMark(ResultSet rs) throws SQLException {
        // The kind comes from the joined index's type code, not from the mark row, which is why
        // editIndex keeps an index's type while marks exist.
        IndexMark mark = IndexMarkFactory.createIndexMark(rs.getInt("X_INDEX_TYPE"));
        mark.setMarkId(getLong(rs, "MARK_ID"));
        mark.setIndexId(getLong(rs, "INDEX_ID"));
        mark.setShowCaseId(getLong(rs, "SHOW_CASE_ID"));
        mark.setDetailLevel(rs.getInt("DETAIL_LEVEL"));
        mark.setMode(MarkMode.fromCode(rs.getInt("MARK_MODE")));
        mark.setName(rs.getString("NAME"));
        mark.setInfo(readInfo(rs));
        // Only the kind's own columns are read; the columns of the other kinds are ignored.
        if (mark instanceof IndexPosition) {
            IndexPosition position = (IndexPosition) mark;
            // POSITION is read with rs.getInt, so NULL becomes 0.
            position.setPosition(rs.getInt("POSITION"));
            position.setTargetShowCaseId(getLong(rs, "TARGET_SHOW_CASE_ID"));
        } else if (mark instanceof IndexStamp) {
            IndexStamp stamp = (IndexStamp) mark;
            stamp.setIndexFrom(rs.getTimestamp("INDEX_FROM"));
            stamp.setIndexTo(rs.getTimestamp("INDEX_TO"));
        } else if (mark instanceof IndexRelation) {
            IndexRelation relation = (IndexRelation) mark;
            relation.setTargetShowCaseId(getLong(rs, "TARGET_SHOW_CASE_ID"));
            relation.setType(RelationType.fromCode(rs.getInt("RELATION_TYPE")));
            relation.setRole(rs.getString("ROLE"));
        }
        return mark;
    }

    // tags and texts
    // --------------------------------------------------------------------------------------------

    private List<TagRow> findTags(String linkTable, String idColumn, Long id) throws ChainError {
        // The tags come ordered by id, with the entity id bound as the only parameter.
        return query("SELECT t.* FROM TAG t JOIN " + linkTable + " l ON l.TAG_ID = t.TAG_ID WHERE l." + idColumn
                + " = ? ORDER BY t.TAG_ID", Collections.singletonList(id),
                rs -> new TagRow(getLong(rs, "TAG_ID"), rs.getString("NAME")));
    }

    /**
     * Replaces the entity's tag links by the given tags; a tag without an id is stored as a new tag.
     */
    private void saveTags(String linkTable, String idColumn, Long id, List<? extends TagBase> tags) throws ChainError {
        // A null list keeps the stored links, and an empty list removes them all.
        if (tags == null) {
            return;
        }
        update("DELETE FROM " + linkTable + " WHERE " + idColumn + " = ?", id);
        for (TagBase tag : tags) {
            // A tag without an id is inserted on every save, even when a tag of that name exists,
            // and save answers its new id.
            Long tagId = tag.getTagId() != null ? tag.getTagId() : save("TAG", "TAG_ID", null,
                    new String[] {"NAME"}, tag.getName());
            // MERGE with KEY is H2's insert-or-update, so a tag listed twice still gives one link.
            update("MERGE INTO " + linkTable + " (" + idColumn + ", TAG_ID) KEY (" + idColumn + ", TAG_ID)"
                    + " VALUES (?, ?)", id, tagId);
        }
    }

    /**
     * Stores the info under its language code; an info without one is not stored.
     */
    private void saveInfo(String infoTable, String idColumn, Long id, ChainInfo info) throws ChainError {
        if (info.getLanguageCode() == null) {
            return;
        }
        // There is one row per entity and language; saving again in the same language overwrites
        // that row's texts.
        update("MERGE INTO " + infoTable + " (" + idColumn + ", LANGUAGE_CODE, NAME, SHORT_NAME, DESCRIPTION)"
                + " KEY (" + idColumn + ", LANGUAGE_CODE) VALUES (?, ?, ?, ?, ?)", id, info.getLanguageCode(),
                info.getName(), info.getShortName(), info.getDescription());
    }

    private static ChainInfo readInfo(ResultSet rs) throws SQLException {
        ChainInfo info = new ChainInfo();
        // All four come from the I_ aliases of the joined info table and are null when no row
        // joined.
        info.setLanguageCode(rs.getString("I_LANGUAGE_CODE"));
        info.setName(rs.getString("I_NAME"));
        info.setShortName(rs.getString("I_SHORT_NAME"));
        info.setDescription(rs.getString("I_DESCRIPTION"));
        return info;
    }

    /**
     * The name goes on the entity, and the short name and description go into its info, which
     * ChainEntityChanged keeps non-null. The prefix picks joined columns, for example F_NAME for a
     * fund read together with an exibit.
     */
    private static void readTexts(ResultSet rs, String prefix, ChainEntityChanged entity) throws SQLException {
        entity.setName(rs.getString(prefix + "NAME"));
        entity.getInfo().setShortName(rs.getString(prefix + "SHORT_NAME"));
        entity.getInfo().setDescription(rs.getString(prefix + "DESCRIPTION"));
    }

    // JDBC
    // --------------------------------------------------------------------------------------------

    private interface RowReader<T> {
        /**
         * Lets row mappers be lambdas that throw SQLException, which query turns into ChainError.
         */
        T read(ResultSet rs) throws SQLException;
    }

    /**
     * The conditions of a query and their values, in the order of the statement's parameters.
     */
    private static final class Where {
        /**
         * The condition text, empty until the first add, which then writes WHERE.
         */
        private final StringBuilder sql = new StringBuilder();
        /**
         * Values in binding order; it may start with param values for placeholders that stand
         * before the WHERE.
         */
        private final List<Object> params = new ArrayList<Object>();

        /** Adds a value for a parameter that stands before the conditions. */
        Where param(Object value) {
            params.add(value);
            return this;
        }

        Where add(String condition, Object... values) {
            // The first condition opens with WHERE and later ones join with AND: eq on A with 1
            // and on B with 2 gives WHERE A = ? AND B = ? with params [1, 2].
            sql.append(sql.length() == 0 ? " WHERE " : " AND ").append(condition);
            params.addAll(Arrays.asList(values));
            return this;
        }

        Where eq(String column, Object value) {
            // A null value adds no condition, so an unset filter field leaves its column free.
            return value != null ? add(column + " = ?", value) : this;
        }

        /** An empty list selects nothing; no list leaves the column free. */
        Where in(String column, List<?> values) {
            // For ids [3, 4] it adds col IN (?, ?) and binds 3, then 4.
            return values != null ? add(inList(column, values.size()), values.toArray()) : this;
        }

        @Override
        public String toString() {
            // The text is empty or starts with a space, so it can be appended straight after a
            // FROM clause.
            return sql.toString();
        }
    }

    private static String inList(String column, int size) {
        // Size 0 gives 1 = 0, which no row meets; size 2 gives col IN (?, ?).
        return size == 0 ? "1 = 0" : column + " IN (" + String.join(", ", Collections.nCopies(size, "?")) + ")";
    }

    /**
     * Alias f, prefix F_ and the columns FUND_ID and NAME give f.FUND_ID F_FUND_ID, f.NAME F_NAME,
     * so joined columns do not clash with the main table's.
     */
    private static String columns(String alias, String prefix, String[] columns) {
        StringBuilder buffer = new StringBuilder();
        for (String column : columns) {
            buffer.append(buffer.length() == 0 ? "" : ", ").append(alias).append('.').append(column)
                    .append(' ').append(prefix).append(column);
        }
        return buffer.toString();
    }

    /**
     * The sort's field name becomes its column: "fundId" sorts by FUND_ID. The default order follows
     * it, or stands alone without a sort.
     */
    private static String orderBy(String sort, String alias, String defaultOrder) throws ChainError {
        // A null or blank sort leaves only the default order.
        if (sort == null || sort.trim().isEmpty()) {
            return " ORDER BY " + defaultOrder;
        }
        Matcher matcher = SORT.matcher(sort.trim());
        // Only one identifier with an optional asc or desc passes; anything else, including a list
        // of fields or any other SQL text, throws ChainError before reaching ORDER BY.
        if (!matcher.matches()) {
            throw new ChainError("Invalid sort " + sort);
        }
        // An underscore goes before each capital that follows a lower-case letter or a digit, then
        // the whole name is upper-cased: layoutName becomes LAYOUT_NAME.
        String column = matcher.group(1).replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
        // Group 2 keeps its leading whitespace, so a trailing desc becomes a space followed by
        // DESC, which separates it from the column.
        String direction = matcher.group(2) != null ? matcher.group(2).toUpperCase() : "";
        // For example, showCaseId desc with alias s. and default s.SHOW_CASE_ID gives ORDER BY
        // s.SHOW_CASE_ID DESC, s.SHOW_CASE_ID.
        return " ORDER BY " + alias + column + direction + ", " + defaultOrder;
    }

    private <T> List<T> query(String sql, List<Object> params, RowReader<T> reader) throws ChainError {
        // Try-with-resources closes the result set, the statement and the connection in reverse
        // order on every path.
        try (Connection con = dataSource.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            bind(ps, params.toArray());
            List<T> rows = new ArrayList<T>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // The reader sees the cursor on the current row and must not move it.
                    rows.add(reader.read(rs));
                }
            }
            return rows;
        } catch (SQLException e) {
            // Only the message is kept; the SQLException itself is not attached to the ChainError.
            throw new ChainError(e.getMessage());
        }
    }

    private int count(String sql, Object... params) throws ChainError {
        // COUNT(*) gives exactly one row, so get(0) always finds it.
        return query(sql, Arrays.asList(params), rs -> rs.getInt(1)).get(0);
    }

    private int update(String sql, Object... params) throws ChainError {
        try (Connection con = dataSource.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            bind(ps, params);
            // Answers the number of rows changed, 0 when none matched.
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new ChainError(e.getMessage());
        }
    }

    /**
     * Inserts a row when the id is null and answers its new id; else updates the row of that id.
     */
    private Long save(String table, String idColumn, Long id, String[] columns, Object... values) throws ChainError {
        // For FUND with NAME, SHORT_NAME and DESCRIPTION this gives INSERT INTO FUND (NAME,
        // SHORT_NAME, DESCRIPTION) VALUES (?, ?, ?), or UPDATE FUND SET NAME = ?, SHORT_NAME = ?,
        // DESCRIPTION = ? WHERE FUND_ID = ?.
        String sql = id == null
                ? "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES ("
                        + String.join(", ", Collections.nCopies(columns.length, "?")) + ")"
                : "UPDATE " + table + " SET " + String.join(" = ?, ", columns) + " = ? WHERE " + idColumn + " = ?";
        try (Connection con = dataSource.getConnection();
                PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            // The values must come in the order of the columns, one for each column.
            bind(ps, values);
            if (id != null) {
                // The id fills the WHERE placeholder after all the column values, which is
                // position 4 in the fund example.
                ps.setLong(values.length + 1, id);
            }
            ps.executeUpdate();
            if (id != null) {
                // An update answers the given id even when no row had it.
                return id;
            }
            try (ResultSet keys = ps.getGeneratedKeys()) {
                // The first generated key is the new row's id; RETURN_GENERATED_KEYS when
                // preparing the statement makes it available.
                keys.next();
                return keys.getLong(1);
            }
        } catch (SQLException e) {
            throw new ChainError(e.getMessage());
        }
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            Object value = params[i];
            // A java.util.Date is bound as a Timestamp of the same milliseconds, so setObject gets
            // a JDBC time type; every other value is passed on unchanged.
            ps.setObject(i + 1, value instanceof Date ? new Timestamp(((Date) value).getTime()) : value);
        }
    }

    private static Long getLong(ResultSet rs, String column) throws SQLException {
        // getObject with Long.class answers null for SQL NULL, where getLong would answer 0.
        return rs.getObject(column, Long.class);
    }

    private static Integer getInt(ResultSet rs, String column) throws SQLException {
        return rs.getObject(column, Integer.class);
    }

    private static <T> T first(List<T> list) {
        // Answers null for an empty list.
        return list.isEmpty() ? null : list.get(0);
    }

    private static <T> T create(Class<T> type) throws SQLException {
        try {
            // Needs a no-argument constructor; a failure becomes an SQLException, so the RowReader
            // lambda can throw it and query turns it into a ChainError.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new SQLException("Cannot create " + type.getName(), e);
        }
    }
}
