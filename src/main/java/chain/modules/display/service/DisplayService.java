/*
 * Declares the business operations of the display module. They cover upload name lookups, plus
 * find, load, edit and delete over exhibits, exhibitions, funds, show cases with their shown
 * exhibits, indexes and index marks. Queries take a filter type per entity kind and return rows, a
 * full object, or a FilteredList that pairs the rows with the filter. Edits take an object and
 * return one, and deletes return an int. Every method declares ChainError. DisplayWebService
 * offers a largely parallel operation set over SOAP.
 */
package chain.modules.display.service;

import chain.error.ChainError;
import chain.mod.ModAspect;
import chain.mod.ResourceAspect;
import chain.mod.SecurityAspect;
import chain.modules.display.domain.DisplayEntity;
import chain.modules.display.domain.Exibit;
import chain.modules.display.domain.ExibitBase;
import chain.modules.display.domain.ExibitRow;
import chain.modules.display.domain.ExibitionBase;
import chain.modules.display.domain.ExibitionRow;
import chain.modules.display.domain.FundBase;
import chain.modules.display.domain.FundRow;
import chain.modules.display.domain.ImageType;
import chain.modules.display.domain.Index;
import chain.modules.display.domain.IndexMark;
import chain.modules.display.domain.IndexPosition;
import chain.modules.display.domain.IndexRelation;
import chain.modules.display.domain.IndexStamp;
import chain.modules.display.domain.ShowCase;
import chain.modules.display.domain.ShowCaseBase;
import chain.modules.display.domain.ShowCaseRow;
import chain.modules.display.domain.ShownExibitBase;
import chain.modules.display.domain.ShownExibitRow;
import chain.modules.display.filter.ExibitFilter;
import chain.modules.display.filter.ExibitionFilter;
import chain.modules.display.filter.FundFilter;
import chain.modules.display.filter.IndexFilter;
import chain.modules.display.filter.ShowCaseFilter;

import inc.chaos.data.table.FilteredList;

import java.util.List;

/**
 * Also inherits whatever ModAspect, SecurityAspect and ResourceAspect declare, so an
 * implementation must provide those members as well.
 */
public interface DisplayService extends ModAspect, SecurityAspect, ResourceAspect {

    public static final String NAME = "DisplayService";
    /**
     * JNDI lookup path for an implementation; its last segment equals NAME.
     */
    public static final String JNDI = "java:global/chain/modules/display/DisplayService";

    // business methods
    // --------------------------------------------------------------------------------------------

    public String findUploadFile(DisplayEntity entity, ImageType imageType, Long entityId) throws ChainError;

    /**
     * Takes the same key triple as findUploadFile (entity kind, image type, entity id) but yields
     * a name; the web service publishes the file variant as findUploadPath and this one as
     * findUploadName.
     */
    public String findUploadName(DisplayEntity entity, ImageType imageType, Long entityId) throws ChainError;

    // exibits

    public Exibit loadExibit(ExibitFilter filter) throws ChainError;

    /**
     * Selects by the same ExibitFilter as loadExibit but is typed to ExibitBase instead of the
     * full Exibit.
     */
    public ExibitBase loadExibitBase(ExibitFilter filter) throws ChainError;

    public List<ExibitRow> findExibits(ExibitFilter filter) throws ChainError;

    /**
     * Unlike findExibits, returns the rows wrapped together with the filter in a FilteredList, so
     * the caller gets back the filter alongside the result.
     */
    public FilteredList<ExibitRow, ExibitFilter> findExibitTable(ExibitFilter filter) throws ChainError;

    /**
     * Generic in the edited type: whatever ExibitBase subtype the caller passes, the same static
     * type comes back, so no cast is needed on the result.
     */
    public <C extends ExibitBase> C editExibit(C edit) throws ChainError;

    /**
     * Deletion here is driven by a filter, while exhibitions and funds are deleted by passing the
     * object itself.
     */
    public int deleteExibits(ExibitFilter filter) throws ChainError;

    // exibition

    public List<ExibitionRow> findExibitions(ExibitionFilter filter) throws ChainError;

    public ExibitionRow loadExibition(ExibitionFilter filter) throws ChainError;

    public ExibitionBase editExibition(ExibitionBase edit) throws ChainError;

    public int deleteExibition(ExibitionBase exibition) throws ChainError;

    // fund

    public List<FundRow> findFunds(FundFilter filter) throws ChainError;

    public FundRow loadFund(FundFilter filter) throws ChainError;

    public FundBase editFund(FundBase fund) throws ChainError;

    public int deleteFund(FundBase fund) throws ChainError;

    // show cases

    public List<ShowCaseRow> findShowCases(ShowCaseFilter filter) throws ChainError;

    /**
     * Same FilteredList shape as findExibitTable, keyed by ShowCaseFilter.
     */
    public FilteredList<ShowCaseRow, ShowCaseFilter> findShowCaseTable(ShowCaseFilter filter) throws ChainError;

    /**
     * Generic like editExibit, returning the caller's own ShowCaseBase subtype.
     */
    public <S extends ShowCaseBase> S editShowCase(S edit) throws ChainError;

    public ShowCase loadShowCase(ShowCaseFilter filter) throws ChainError;

    public ShowCaseBase loadShowCaseBase(ShowCaseFilter filter) throws ChainError;

    /**
     * Shown exhibits are queried through ShowCaseFilter rather than an exhibit filter, so they are
     * reached via their show case.
     */
    public List<ShownExibitRow> findShownExibits(ShowCaseFilter filter) throws ChainError;

    public ShownExibitRow loadShownExibit(ShowCaseFilter filter) throws ChainError;

    public int deleteShowCase(ShowCaseFilter filter) throws ChainError;

    /**
     * Takes a whole list of shown exhibits in one call and returns an int rather than the edited
     * objects.
     */
    public int editShownExibits(List<ShownExibitBase> edit) throws ChainError;

    // index

    public List<Index> findIndex(IndexFilter filter) throws ChainError;

    /**
     * Has the same parameter and return type as loadIndex; the signatures alone do not separate
     * the two.
     */
    public Index loadIndexBase(IndexFilter filter) throws ChainError;

    public Index loadIndex(IndexFilter filter) throws ChainError;

    public Index editIndex(Index edit) throws ChainError;

    public int deleteIndex(Index index) throws ChainError;

    // index mark

    public List<IndexMark> findIndexMarks(IndexFilter filter) throws ChainError;

    public IndexMark loadIndexMark(IndexFilter filter) throws ChainError;

    public FilteredList<IndexMark, IndexFilter> findIndexMarkTable(IndexFilter filter) throws ChainError;

    /**
     * Returns an IndexMark built from a filter alone. IndexMark has the subtypes IndexStamp,
     * IndexPosition and IndexRelation, each with its own edit method below.
     */
    public IndexMark newIndexMark(IndexFilter filter) throws ChainError;

    public IndexMark editIndexMark(IndexMark edit) throws ChainError;

    public IndexPosition editIndexPosition(IndexPosition edit) throws ChainError;

    public IndexStamp editIndexStamp(IndexStamp edit) throws ChainError;

    public IndexRelation editIndexRelation(IndexRelation edit) throws ChainError;

    /**
     * Deletes marks by filter, unlike deleteIndex, which takes the Index object.
     */
    public int deleteIndexMarks(IndexFilter filter) throws ChainError;
}
