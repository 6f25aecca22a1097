/*
 * Defines the document-style JAX-WS SOAP contract for the display module. Each method's operation
 * name, SOAP action, and parameter and result element names fix the wire format that clients see.
 * It mirrors most DisplayService operations and adds ping, name listings, resources, and table
 * operations that return DTOs holding a filter and its rows. DisplayWebServiceClient builds its
 * proxy from the constants declared here, so changing WS_NAME, WS_NS or WS_PORT changes what that
 * client looks up.
 */
package chain.modules.display.ws;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;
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

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The namespace is written out literally here and again in WS_NS; keep the two identical, since
 * DisplayWebServiceClient builds its QNames from WS_NS.
 */
@WebService(targetNamespace ="http://www.display-host.example/chain/modules/display")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT)
public interface DisplayWebService {

    /**
     * Parallel to DisplayService.JNDI, but the path ends in the web service name.
     */
    public static final String JNDI = "java:global/chain/modules/display/DisplayWebService";

    public static final String WS_NAME = "DisplayWebService";
    public static final String WS_NS = "http://www.display-host.example/chain/modules/display";

    public static final String WS_PORT = "DisplayWebPort";

    public static final String WS_SERVICE = "DisplayWebService";

    /**
     * Realm, authentication scheme and transport values are plain constants; no annotation in this
     * interface refers to them.
     */
    public static final String WS_REALM = "ChainRealm";
    public static final String WS_CONTEXT_AUTH = "BASIC";
    public static final String WS_TRANSPORT = "NONE";

    public static final boolean WS_SECURE_WSDL = false;

    /**
     * The parameter is a boxed Long, so an absent millis element reaches the implementation as
     * null; the reply is a long, also named millis.
     */
    @WebMethod(operationName = "ping", action = "ping")
    @WebResult(name = "millis")
    public long ping(@WebParam(name = "millis") Long millis);

    /**
     * Returns a plain string list, with each entry serialized as an aspect element.
     */
    @WebMethod(operationName = "findAspectNames", action = "findAspectNames")
    @WebResult(name = "aspect")
    public List<String> findAspectNames() throws ChainError;

    @WebMethod(operationName = "findRequestNames", action = "findRequestNames")
    @WebResult(name = "request")
    public List<String> findRequestNames() throws ChainError;

    // Display Service
    // --------------------------------------------------------------------------------------------

    @WebMethod(operationName = "findUploadPath", action = "findUploadPath")
    @WebResult(name = "path")
    public String findUploadPath(@WebParam(name = "entity") DisplayEntity entity, @WebParam(name = "imageType") ImageType imageType, @WebParam(name = "entityId") Long entityId) throws ChainError;

    /**
     * Uses the same parameter element names as findUploadPath above (entity, imageType, entityId),
     * so both share one request shape and differ only in the result element, fileName versus path.
     */
    @WebMethod(operationName = "findUploadName", action = "findUploadName")
    @WebResult(name = "fileName")
    public String findUploadName(@WebParam(name = "entity") DisplayEntity entity, @WebParam(name = "imageType") ImageType imageType, @WebParam(name = "entityId") Long entityId) throws ChainError;

    /**
     * With no operationName given, JAX-WS uses the method name findResources as the operation
     * name; the filter and result types come from the base core package, not the display domain.
     */
    @WebMethod(action = "findResources")
    @WebResult(name = "resource")
    public List<ChainFileInfo> findResources(@WebParam(name = "filter") ChainFileFilter filter) throws ChainError;

    // exibits

    @WebMethod(operationName = "findExibits", action = "findExibits")
    @WebResult(name = "exibit")
    public List<ExibitRow> findExibits(@WebParam(name = "filter") ExibitFilter filter) throws ChainError;

    /**
     * Returns ExibitTableDto instead of the FilteredList that DisplayService.findExibitTable
     * yields; the DTO's filter and row properties become the XML children of the table element.
     */
    @WebMethod(operationName = "findExibitTable", action = "findExibitTable")
    @WebResult(name = "table")
    public ExibitTableDto findExibitTable(@WebParam(name = "filter") ExibitFilter filter) throws ChainError;

    @WebMethod(operationName = "loadExibit", action = "loadExibit")
    @WebResult(name = "exibit")
    public Exibit loadExibit(@WebParam(name = "filter") ExibitFilter filter) throws ChainError;

    @WebMethod(operationName = "loadExibitBase", action = "loadExibitBase")
    @WebResult(name = "exibit")
    public ExibitBase loadExibitBase(@WebParam(name = "filter") ExibitFilter filter) throws ChainError;

    /**
     * Not generic here, unlike DisplayService.editExibit: the wire contract fixes ExibitBase as
     * both parameter and result, and both travel as an element named exibit.
     */
    @WebMethod(operationName = "editExibit", action = "editExibit")
    @WebResult(name = "exibit")
    public ExibitBase editExibit(@WebParam(name = "exibit") ExibitBase edit) throws ChainError;

    /**
     * The int result is serialized as an element named count, as it is for every delete operation
     * in this interface.
     */
    @WebMethod(operationName = "deleteExibits", action = "deleteExibits")
    @WebResult(name = "count")
    public int deleteExibits(@WebParam(name = "filter") ExibitFilter filter) throws ChainError;

    // exibitions

    @WebMethod(operationName = "findExibitions", action = "findExibitions")
    @WebResult(name = "exibitions")
    public List<ExibitionRow> findExibitions(@WebParam(name = "filter") ExibitionFilter filter) throws ChainError;

    /**
     * Returns one row in an exibition element, whereas the list variant above names its result
     * exibitions.
     */
    @WebMethod(operationName = "loadExibition", action = "loadExibition")
    @WebResult(name = "exibition")
    public ExibitionRow loadExibition(@WebParam(name = "filter") ExibitionFilter filter) throws ChainError;

    @WebMethod(operationName = "editExibition", action = "editExibition")
    @WebResult(name = "exibition")
    public ExibitionBase editExibition(@WebParam(name = "exibition") ExibitionBase edit) throws ChainError;

    /**
     * Deletes by passing the exhibition object rather than a filter, matching
     * DisplayService.deleteExibition.
     */
    @WebMethod(operationName = "deleteExibition", action = "deleteExibition")
    @WebResult(name = "count")
    public int deleteExibition(@WebParam(name = "exibition") ExibitionBase exibition) throws ChainError;

    // funds

    @WebMethod(operationName = "findFunds", action = "findFunds")
    @WebResult(name = "fund")
    public List<FundRow> findFunds(@WebParam(name = "filter") FundFilter filter) throws ChainError;

    @WebMethod(operationName = "loadFund", action = "loadFund")
    @WebResult(name = "fund")
    public FundRow loadFund(@WebParam(name = "filter") FundFilter filter) throws ChainError;

    @WebMethod(operationName = "editFund", action = "findFunds")
    @WebResult(name = "fund")
    public FundBase editFund(@WebParam(name = "fund") FundBase edit) throws ChainError;

    /**
     * Although the Java parameter is called filter, it is a FundBase object and travels as an
     * element named fund.
     */
    @WebMethod(operationName = "deleteFund", action = "deleteFund")
    @WebResult(name = "count")
    public int deleteFund(@WebParam(name = "fund") FundBase filter) throws ChainError;

    // show cases

    @WebMethod(operationName = "findShowCases", action = "findShowCases")
    @WebResult(name = "showCase")
    public List<ShowCaseRow> findShowCases(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    /**
     * Returns the generic FilteredList directly, whereas loadShowCaseTable below wraps the rows in
     * ShowCaseTableDto; both take the same ShowCaseFilter.
     */
    @WebMethod(operationName = "findShowCaseTable", action = "findShowCaseTable")
    @WebResult(name = "showCase")
    public FilteredList<ShowCaseRow, ShowCaseFilter> findShowCaseTable(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    /**
     * The annotation order differs from the other methods but has no effect; the result is named
     * table, like the other DTO table operations.
     */
    @WebResult(name = "table")
    @WebMethod(operationName = "loadShowCaseTable", action = "loadShowCaseTable")
    public ShowCaseTableDto loadShowCaseTable(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    /**
     * Shown exhibits are selected through ShowCaseFilter, so queries go via the show case.
     */
    @WebMethod(operationName = "findShownExibits", action = "findShownExibits")
    @WebResult(name = "shownExibit")
    public List<ShownExibitRow> findShownExibits(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    @WebMethod(operationName = "loadShownExibit", action = "loadShownExibit")
    @WebResult(name = "shownExibit")
    public ShownExibitRow loadShownExibit(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    @WebMethod(operationName = "loadShowCase", action = "loadShowCase")
    @WebResult(name = "showCase")
    public ShowCase loadShowCase(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    @WebMethod(operationName = "loadShowCaseBase", action = "loadShowCaseBase")
    @WebResult(name = "showCaseBase")
    public ShowCaseBase loadShowCaseBase(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    /**
     * This operation takes a full ShowCase, while editShowCaseBase below takes ShowCaseBase; both
     * answer with a showCaseBase element.
     */
    @WebMethod(operationName = "editShowCase", action = "editShowCase")
    @WebResult(name = "showCaseBase")
    public ShowCaseBase editShowCase(@WebParam(name = "showCase") ShowCase edit) throws ChainError;

    @WebMethod(operationName = "editShowCaseBase", action = "editShowCaseBase")
    @WebResult(name = "showCaseBase")
    public ShowCaseBase editShowCaseBase(@WebParam(name = "showCaseBase") ShowCaseBase edit) throws ChainError;

    /**
     * Deletes by filter, unlike deleteExibition and deleteFund, which take the object.
     */
    @WebMethod(operationName = "deleteShowCase", action = "deleteShowCase")
    @WebResult(name = "count")
    public int deleteShowCase(@WebParam(name = "filter") ShowCaseFilter filter) throws ChainError;

    /**
     * Batch edit: the request carries a list of ShownExibitBase elements named shown, and the
     * reply is an int count rather than the edited items.
     */
    @WebMethod(operationName = "editShownExibits", action = "editShownExibits")
    @WebResult(name = "count")
    public int editShownExibits(@WebParam(name = "shown") List<ShownExibitBase> shown) throws ChainError;

    // index

    @WebMethod(operationName = "findIndex", action = "findIndex")
    @WebResult(name = "index")
    public List<Index> findIndex(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    @WebMethod(operationName = "loadIndex", action = "loadIndex")
    @WebResult(name = "index")
    public Index loadIndex(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    /**
     * Deletes by Index object, whereas index marks are deleted by filter through deleteIndexMarks.
     */
    @WebMethod(operationName = "deleteIndex", action = "deleteIndex")
    @WebResult(name = "count")
    public int deleteIndex(@WebParam(name = "index") Index index) throws ChainError;

    @WebMethod(operationName = "editIndex", action = "editIndex")
    @WebResult(name = "index")
    public Index editIndex(@WebParam(name = "index") Index edit) throws ChainError;

    @WebMethod(operationName = "findIndexMarks", action = "findIndexMarks")
    @WebResult(name = "indexMark")
    public List<IndexMark> findIndexMarks(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    /**
     * The three typed table operations split index marks by subtype (IndexStamp, IndexPosition,
     * IndexRelation). Each wraps its rows in its own DTO under a table element, and all take the
     * same IndexFilter.
     */
    @WebMethod(operationName = "findIndexStampTable", action = "findIndexStampTable")
    @WebResult(name = "table")
    public IndexStampTableDto findIndexStampTable(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    @WebMethod(operationName = "findIndexPositionTable", action = "findIndexPositionTable")
    @WebResult(name = "table")
    public IndexPositionTableDto findIndexPositionTable(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    @WebMethod(operationName = "findIndexRelationTable", action = "findIndexRelationTable")
    @WebResult(name = "table")
    public IndexRelationTableDto findIndexRelationTable(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    @WebMethod(operationName = "loadIndexBase", action = "loadIndexBase")
    @WebResult(name = "index")
    public Index loadIndexBase(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    /**
     * Takes a ShowCase besides the stamp, whereas DisplayService.editIndexStamp takes only the
     * stamp; the extra argument arrives as a separate showCase element.
     */
    @WebMethod(operationName = "editIndexStamp", action = "editIndexStamp")
    @WebResult(name = "indexStamp")
    public IndexStamp editIndexStamp(@WebParam(name = "indexStamp") IndexStamp edit, @WebParam(name = "showCase") ShowCase showCase) throws ChainError;

    /**
     * Same two-part request as editIndexStamp: the relation plus a showCase element.
     */
    @WebMethod(operationName = "editIndexRelation", action = "editIndexRelation")
    @WebResult(name = "indexRelation")
    public IndexRelation editIndexRelation(@WebParam(name = "indexRelation") IndexRelation edit, @WebParam(name = "showCase") ShowCase showCase) throws ChainError;

    /**
     * Single-argument entry for any IndexMark subtype, matching DisplayService.editIndexMark.
     */
    @WebMethod(operationName = "editIndexMark", action = "editIndexMark")
    @WebResult(name = "indexMark")
    public IndexMark editIndexMark(@WebParam(name = "indexMark") IndexMark mark) throws ChainError;

    /**
     * Returns FilteredList directly, alongside the per-subtype DTO tables above.
     */
    @WebMethod(operationName = "findIndexMarkTable", action = "findIndexMarkTable")
    @WebResult(name = "indexMark")
    public FilteredList<IndexMark, IndexFilter> findIndexMarkTable(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    @WebMethod(operationName = "loadIndexMark", action = "loadIndexMark")
    @WebResult(name = "indexMark")
    public IndexMark loadIndexMark(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    /**
     * Returns an IndexMark from a filter alone; the caller supplies no mark.
     */
    @WebMethod(operationName = "newIndexMark", action = "newIndexMark")
    @WebResult(name = "indexMark")
    public IndexMark newIndexMark(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

    /**
     * Filter-based delete with an int count result.
     */
    @WebMethod(operationName = "deleteIndexMarks", action = "deleteIndexMarks")
    @WebResult(name = "count")
    public int deleteIndexMarks(@WebParam(name = "filter") IndexFilter filter) throws ChainError;

}
