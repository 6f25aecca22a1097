/*
 * Exposes the display module as a SOAP web service by passing nearly every operation to one
 * DisplayService held from construction. Each service call runs through the private call helper,
 * so every ChainError leaves as exactly that class. Table operations rewrap the service's
 * FilteredList into DTOs of filter and rows. The index-mark tables are built locally from a single
 * mark query split by runtime type. The stamp and relation edits first store an attached show case
 * through the same service.
 */
package chain.modules.display.ws;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;
import chain.modules.display.DisplayReq;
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
import chain.modules.display.service.DisplayService;

import inc.chaos.data.table.FilteredList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

/**
 * The web service: hands each operation to the business service. An error of a subclass of
 * ChainError goes on as a ChainError with its message, as the runtime maps only the declared class.
 */
@WebService(endpointInterface = "chain.modules.display.ws.DisplayWebService",
        targetNamespace = DisplayWebService.WS_NS, serviceName = DisplayWebService.WS_SERVICE,
        portName = DisplayWebService.WS_PORT)
public class DisplayWebServiceBean implements DisplayWebService {

    /**
     * The only state, set once in the constructor and shared by every operation; instances keep no
     * per-request data.
     */
    private final DisplayService service;

    public DisplayWebServiceBean(DisplayService service) {
        this.service = service;
    }

    /**
     * A local functional type is needed because java.util.function.Supplier cannot throw the
     * checked ChainError that the service methods declare.
     */
    private interface Call<T> {
        T run() throws ChainError;
    }

    /**
     * Runs one service call and normalises its error: a plain ChainError is rethrown as is, while
     * a subclass is replaced by a new ChainError carrying only its message, so its cause and stack
     * trace stop here. For example, a subclass thrown with message "x" reaches the client as
     * ChainError("x"). Unchecked exceptions are not caught and pass through unchanged.
     */
    private static <T> T call(Call<T> call) throws ChainError {
        try {
            return call.run();
        } catch (ChainError e) {
            throw e.getClass() == ChainError.class ? e : new ChainError(e.getMessage());
        }
    }

    /**
     * Echoes the given value without touching the service; unboxing means a null argument throws
     * NullPointerException instead of returning.
     */
    @Override
    public long ping(Long millis) {
        return millis;
    }

    /**
     * The aspect interfaces that the business service extends.
     */
    @Override
    public List<String> findAspectNames() throws ChainError {
        List<String> names = new ArrayList<String>();
        // getInterfaces returns only the direct superinterfaces of DisplayService, so interfaces
        // those extend in turn are not listed.
        for (Class<?> aspect : DisplayService.class.getInterfaces()) {
            names.add(aspect.getSimpleName());
        }
        return names;
    }

    @Override
    public List<String> findRequestNames() throws ChainError {
        List<String> names = new ArrayList<String>();
        try {
            // getFields yields every public field, inherited ones included; get(null) works only
            // for static fields, and a field that is not a String would throw ClassCastException
            // on the cast.
            for (Field field : DisplayReq.class.getFields()) {
                names.add((String) field.get(null));
            }
        } catch (IllegalAccessException e) {
            // The reflective access failure is wrapped so the method throws only its declared
            // ChainError.
            throw new ChainError(e.getMessage());
        }
        return names;
    }

    @Override
    public String findUploadPath(DisplayEntity entity, ImageType imageType, Long entityId) throws ChainError {
        // Delegates to the service's findUploadFile; the web operation and the service method
        // carry different names.
        return call(() -> service.findUploadFile(entity, imageType, entityId));
    }

    @Override
    public String findUploadName(DisplayEntity entity, ImageType imageType, Long entityId) throws ChainError {
        return call(() -> service.findUploadName(entity, imageType, entityId));
    }

    @Override
    public List<ChainFileInfo> findResources(ChainFileFilter filter) throws ChainError {
        return call(() -> service.findResources(filter));
    }

    // exibits

    @Override
    public List<ExibitRow> findExibits(ExibitFilter filter) throws ChainError {
        return call(() -> service.findExibits(filter));
    }

    @Override
    public ExibitTableDto findExibitTable(ExibitFilter filter) throws ChainError {
        // The service's FilteredList is split into its filter and rows for the DTO, so the client
        // gets the filter as the service returned it, not necessarily as sent.
        FilteredList<ExibitRow, ExibitFilter> table = call(() -> service.findExibitTable(filter));
        return new ExibitTableDto(table.getFilter(), table.getRows());
    }

    @Override
    public Exibit loadExibit(ExibitFilter filter) throws ChainError {
        return call(() -> service.loadExibit(filter));
    }

    @Override
    public ExibitBase loadExibitBase(ExibitFilter filter) throws ChainError {
        return call(() -> service.loadExibitBase(filter));
    }

    @Override
    public ExibitBase editExibit(ExibitBase edit) throws ChainError {
        return call(() -> service.editExibit(edit));
    }

    @Override
    public int deleteExibits(ExibitFilter filter) throws ChainError {
        return call(() -> service.deleteExibits(filter));
    }

    // exibitions

    @Override
    public List<ExibitionRow> findExibitions(ExibitionFilter filter) throws ChainError {
        return call(() -> service.findExibitions(filter));
    }

    @Override
    public ExibitionRow loadExibition(ExibitionFilter filter) throws ChainError {
        return call(() -> service.loadExibition(filter));
    }

    @Override
    public ExibitionBase editExibition(ExibitionBase edit) throws ChainError {
        return call(() -> service.editExibition(edit));
    }

    @Override
    public int deleteExibition(ExibitionBase exibition) throws ChainError {
        return call(() -> service.deleteExibition(exibition));
    }

    // funds

    @Override
    public List<FundRow> findFunds(FundFilter filter) throws ChainError {
        return call(() -> service.findFunds(filter));
    }

    @Override
    public FundRow loadFund(FundFilter filter) throws ChainError {
        return call(() -> service.loadFund(filter));
    }

    @Override
    public FundBase editFund(FundBase edit) throws ChainError {
        return call(() -> service.editFund(edit));
    }

    @Override
    public int deleteFund(FundBase filter) throws ChainError {
        return call(() -> service.deleteFund(filter));
    }

    // show cases

    @Override
    public List<ShowCaseRow> findShowCases(ShowCaseFilter filter) throws ChainError {
        return call(() -> service.findShowCases(filter));
    }

    @Override
    public FilteredList<ShowCaseRow, ShowCaseFilter> findShowCaseTable(ShowCaseFilter filter) throws ChainError {
        // Returns the service's FilteredList directly, while loadShowCaseTable below makes the
        // same service call and wraps the result in a DTO.
        return call(() -> service.findShowCaseTable(filter));
    }

    @Override
    public ShowCaseTableDto loadShowCaseTable(ShowCaseFilter filter) throws ChainError {
        FilteredList<ShowCaseRow, ShowCaseFilter> table = call(() -> service.findShowCaseTable(filter));
        return new ShowCaseTableDto(table.getFilter(), table.getRows());
    }

    @Override
    public List<ShownExibitRow> findShownExibits(ShowCaseFilter filter) throws ChainError {
        return call(() -> service.findShownExibits(filter));
    }

    @Override
    public ShownExibitRow loadShownExibit(ShowCaseFilter filter) throws ChainError {
        return call(() -> service.loadShownExibit(filter));
    }

    @Override
    public ShowCase loadShowCase(ShowCaseFilter filter) throws ChainError {
        return call(() -> service.loadShowCase(filter));
    }

    @Override
    public ShowCaseBase loadShowCaseBase(ShowCaseFilter filter) throws ChainError {
        return call(() -> service.loadShowCaseBase(filter));
    }

    @Override
    public ShowCaseBase editShowCase(ShowCase edit) throws ChainError {
        return call(() -> service.editShowCase(edit));
    }

    @Override
    public ShowCaseBase editShowCaseBase(ShowCaseBase edit) throws ChainError {
        // The base is passed to the service's editShowCase, and overload resolution on the
        // ShowCaseBase type picks the method.
        return call(() -> service.editShowCase(edit));
    }

    @Override
    public int deleteShowCase(ShowCaseFilter filter) throws ChainError {
        return call(() -> service.deleteShowCase(filter));
    }

    @Override
    public int editShownExibits(List<ShownExibitBase> shown) throws ChainError {
        return call(() -> service.editShownExibits(shown));
    }

    // index

    @Override
    public List<Index> findIndex(IndexFilter filter) throws ChainError {
        return call(() -> service.findIndex(filter));
    }

    @Override
    public Index loadIndex(IndexFilter filter) throws ChainError {
        return call(() -> service.loadIndex(filter));
    }

    @Override
    public int deleteIndex(Index index) throws ChainError {
        return call(() -> service.deleteIndex(index));
    }

    @Override
    public Index editIndex(Index edit) throws ChainError {
        return call(() -> service.editIndex(edit));
    }

    @Override
    public Index loadIndexBase(IndexFilter filter) throws ChainError {
        return call(() -> service.loadIndexBase(filter));
    }

    // index marks

    @Override
    public List<IndexMark> findIndexMarks(IndexFilter filter) throws ChainError {
        return call(() -> service.findIndexMarks(filter));
    }

    @Override
    public IndexStampTableDto findIndexStampTable(IndexFilter filter) throws ChainError {
        // The DTO gets the request filter itself, unlike the exibit table, which takes the filter
        // back from the service.
        return new IndexStampTableDto(filter, marksOf(IndexStamp.class, filter));
    }

    @Override
    public IndexPositionTableDto findIndexPositionTable(IndexFilter filter) throws ChainError {
        return new IndexPositionTableDto(filter, marksOf(IndexPosition.class, filter));
    }

    @Override
    public IndexRelationTableDto findIndexRelationTable(IndexFilter filter) throws ChainError {
        return new IndexRelationTableDto(filter, marksOf(IndexRelation.class, filter));
    }

    /**
     * The marks that the filter selects, of the one kind.
     */
    private <M extends IndexMark> List<M> marksOf(Class<M> kind, IndexFilter filter) throws ChainError {
        List<M> marks = new ArrayList<M>();
        // Each table call queries all marks the filter selects and keeps those of the one runtime
        // type; for example, if the service returns a stamp and two positions, the stamp table
        // gets one row and the position table two. A subclass of the requested kind also passes
        // isInstance.
        for (IndexMark mark : call(() -> service.findIndexMarks(filter))) {
            if (kind.isInstance(mark)) {
                marks.add(kind.cast(mark));
            }
        }
        return marks;
    }

    @Override
    public IndexStamp editIndexStamp(IndexStamp edit, ShowCase showCase) throws ChainError {
        // The show case must be stored first, so that its assigned id is already on the mark when
        // the mark itself is saved.
        storeShowCase(edit, showCase);
        return call(() -> service.editIndexStamp(edit));
    }

    @Override
    public IndexRelation editIndexRelation(IndexRelation edit, ShowCase showCase) throws ChainError {
        storeShowCase(edit, showCase);
        return call(() -> service.editIndexRelation(edit));
    }

    /**
     * Stores the show case given with the mark and makes it the mark's show case.
     */
    private void storeShowCase(IndexMark mark, ShowCase showCase) throws ChainError {
        // With no show case given, the mark keeps whatever show case id and object it already
        // carries.
        if (showCase != null) {
            // The stored copy, not the argument, is used, because the id assigned or kept by the
            // service is read from it.
            ShowCase stored = call(() -> service.editShowCase(showCase));
            // Both the id and the object are set so the mark's reference and its embedded show
            // case agree.
            mark.setShowCaseId(stored.getShowCaseId());
            mark.setShowCase(stored);
        }
    }

    @Override
    public IndexMark editIndexMark(IndexMark mark) throws ChainError {
        return call(() -> service.editIndexMark(mark));
    }

    @Override
    public FilteredList<IndexMark, IndexFilter> findIndexMarkTable(IndexFilter filter) throws ChainError {
        // Unlike the stamp, position and relation tables, this passes the service's FilteredList
        // through unchanged with all mark kinds.
        return call(() -> service.findIndexMarkTable(filter));
    }

    @Override
    public IndexMark loadIndexMark(IndexFilter filter) throws ChainError {
        return call(() -> service.loadIndexMark(filter));
    }

    @Override
    public IndexMark newIndexMark(IndexFilter filter) throws ChainError {
        // Asks the service to build a new mark from the filter; nothing here stores it.
        return call(() -> service.newIndexMark(filter));
    }

    @Override
    public int deleteIndexMarks(IndexFilter filter) throws ChainError {
        // Returns the count reported by the service for the marks removed under the filter.
        return call(() -> service.deleteIndexMarks(filter));
    }

}
