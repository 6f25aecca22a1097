/*
 * Tests the display web service's show case operations. Before each test a new PublishedDisplay is
 * created with one exhibition named "Harbour" and two empty exhibits, and it is closed after the
 * test. Static and instance helpers build unsaved show cases, shown-exhibit rows and language
 * filters. Each test then checks editing, loading, filtering, language selection and deletion
 * through the service's return values. The ids helper keeps list order, so asserts on it also
 * check the order of results.
 */
package chain.modules.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import chain.error.ChainError;
import chain.modules.display.domain.ExibitBase;
import chain.modules.display.domain.ExibitionBase;
import chain.modules.display.domain.ShowCase;
import chain.modules.display.domain.ShowCaseBase;
import chain.modules.display.domain.ShowCaseRow;
import chain.modules.display.domain.ShownExibitBase;
import chain.modules.display.domain.ShownExibitRow;
import chain.modules.display.filter.ExibitFilter;
import chain.modules.display.filter.ShowCaseFilter;
import chain.modules.display.ws.DisplayWebService;
import chain.modules.display.ws.ShowCaseTableDto;
import chain.modules.main.data.TagRow;

import inc.chaos.data.table.FilteredList;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Show cases and the exhibits shown in them, through the client.
 */
class ShowCaseTest {

    /**
     * Replaced before every test; its ws field is the client that all tests call.
     */
    PublishedDisplay display;
    DisplayWebService ws;
    Long exibitionId;
    Long exibitA;
    Long exibitB;

    /**
     * Ids come from the objects that the edit calls return, so every test relies on editExibition
     * and editExibit returning the stored id.
     */
    @BeforeEach
    void publish() throws Exception {
        display = new PublishedDisplay();
        ws = display.ws;
        ExibitionBase exibition = new ExibitionBase();
        exibition.setName("Harbour");
        exibitionId = ws.editExibition(exibition).getExibitionId();
        exibitA = ws.editExibit(new ExibitBase()).getExibitId();
        exibitB = ws.editExibit(new ExibitBase()).getExibitId();
    }

    @AfterEach
    void stop() {
        display.close();
    }

    /**
     * Sets only the exhibit id and role; the show case id stays unset, so a row edited on its own
     * must set it, as shownExibits does.
     */
    static ShownExibitRow shown(Long exibitId, String role) {
        ShownExibitRow shown = new ShownExibitRow();
        shown.setExibitId(exibitId);
        shown.setShowRole(role);
        return shown;
    }

    /**
     * Every shown exhibit gets role "1" and the varargs order; lang and name may be null when a
     * test ignores language.
     */
    ShowCase showCase(Long exibition, String lang, String name, Long... exibits) {
        ShowCase showCase = new ShowCase();
        showCase.setExibitionId(exibition);
        showCase.setThumb("thumb.png");
        showCase.setLanguageCode(lang);
        showCase.getInfo().setName(name);
        for (Long exibit : exibits) {
            showCase.getShownExibits().add(shown(exibit, "1"));
        }
        return showCase;
    }

    static List<Long> ids(List<? extends ShowCaseBase> showCases) {
        return showCases.stream().map(ShowCaseBase::getShowCaseId).collect(Collectors.toList());
    }

    /**
     * With infoOptional false only show cases that have info in lang come back; with true all
     * match, and those lacking it have null name and language.
     */
    static ShowCaseFilter language(String lang, boolean infoOptional) {
        ShowCaseFilter filter = new ShowCaseFilter();
        filter.setLanguageCode(lang);
        filter.setInfoOptional(infoOptional);
        return filter;
    }

    @Test
    void showCases() throws ChainError {
        ShowCase edit = showCase(exibitionId, "en", "Boats", exibitA, exibitB);
        edit.setTags(Arrays.asList(new TagRow(null, "boat")));
        ShowCaseBase saved = ws.editShowCase(edit);
        Long id = saved.getShowCaseId();
        assertEquals("Boats", saved.getInfo().getName());
        // A second show case in the same exhibition, so the English search below returns two rows
        // in id order.
        ShowCase other = (ShowCase) ws.editShowCase(showCase(exibitionId, "en", "Nets", exibitA));

        // Loading with "en" joins the exhibition name, the tags and the shown exhibits in the
        // order they were added (A then B).
        ShowCase loaded = ws.loadShowCase(new ShowCaseFilter(id, "en"));
        assertEquals("en", loaded.getLanguageCode());
        assertEquals("Harbour", loaded.getExibition().getName());
        assertEquals(Arrays.asList(exibitA, exibitB), loaded.getShownExibits().stream()
                .map(s -> s.getExibit().getExibitId()).collect(Collectors.toList()));
        assertEquals("boat", loaded.getTags().get(0).getName());

        // Editing with a one-element list replaces the shown exhibits instead of appending, so one
        // row with role "2" remains.
        loaded.setShownExibits(Arrays.asList(shown(exibitB, "2")));
        ws.editShowCase(loaded);
        List<ShownExibitRow> shownNow = ws.findShownExibits(new ShowCaseFilter(id));
        assertEquals(1, shownNow.size());
        assertEquals("2", shownNow.get(0).getShowRole());

        // loadShowCaseBase returns exactly ShowCaseBase, not the ShowCase subclass.
        ShowCaseBase base = ws.loadShowCaseBase(new ShowCaseFilter(id));
        assertEquals(ShowCaseBase.class, base.getClass());
        base.setThumb("new.png");
        base.setLanguageCode("de");
        base.getInfo().setName("Boote");
        assertEquals("Boote", ws.editShowCaseBase(base).getInfo().getName());
        // The thumb is not per language: the German edit's "new.png" is seen through an English
        // load, and the base edit left the one shown exhibit in place.
        assertEquals("new.png", ws.loadShowCase(new ShowCaseFilter(id, "en")).getThumb());
        assertEquals(1, ws.loadShowCase(new ShowCaseFilter(id)).getShownExibits().size());

        List<ShowCaseRow> rows = ws.findShowCases(language("en", false));
        assertEquals(Arrays.asList(id, other.getShowCaseId()), ids(rows));
        assertEquals("Harbour", rows.get(0).getExibition().getName());
        // The table result echoes back the filter it was given together with the matching rows.
        FilteredList<ShowCaseRow, ShowCaseFilter> table = ws.findShowCaseTable(new ShowCaseFilter(id));
        assertEquals(id, table.getFilter().getShowCaseId());
        assertEquals(Arrays.asList(id), ids(table.getRows()));
        ShowCaseTableDto dto = ws.loadShowCaseTable(new ShowCaseFilter());
        assertEquals(2, dto.getRow().size());

        // Delete returns the number of show cases removed; afterwards a load gives null and the
        // shown exhibits are gone too.
        assertEquals(1, ws.deleteShowCase(new ShowCaseFilter(id)));
        assertNull(ws.loadShowCase(new ShowCaseFilter(id)));
        assertEquals(0, ws.findShownExibits(new ShowCaseFilter(id)).size());
    }

    @Test
    void shownExibits() throws ChainError {
        Long id = ws.editShowCase(showCase(exibitionId, null, null, exibitA)).getShowCaseId();
        // With exactly one shown exhibit, loading by show case filter returns that row with its
        // exhibit joined.
        ShownExibitRow first = ws.loadShownExibit(new ShowCaseFilter(id));
        assertEquals(exibitA, first.getExibit().getExibitId());

        first.setLayoutX(10);
        ShownExibitBase added = shown(exibitB, "2");
        added.setShowCaseId(id);
        // The first row keeps its id and is updated, the added row is inserted; the count covers
        // both.
        assertEquals(2, ws.editShownExibits(Arrays.asList(first, added)));
        List<ShownExibitRow> shown = ws.findShownExibits(new ShowCaseFilter(id));
        assertEquals(2, shown.size());
        assertEquals(Integer.valueOf(10), shown.get(0).getLayoutX());
        assertEquals(first.getShownExibitId(), shown.get(0).getShownExibitId());
        assertEquals(exibitB, shown.get(1).getExibit().getExibitId());
    }

    @Test
    void usedExibitAndExibitionAreRefused() throws ChainError {
        Long id = ws.editShowCase(showCase(exibitionId, null, null, exibitA)).getShowCaseId();
        // An empty ExibitFilter targets all exhibits, and the call is refused because exibitA is
        // shown.
        ChainError error = assertThrows(ChainError.class, () -> ws.deleteExibits(new ExibitFilter()));
        assertEquals("deleteExibits: the exhibit is shown in a show case", error.getMessage());
        // Both exhibits are still there, so the refused call removed none, not even the unshown
        // exibitB.
        assertEquals(2, ws.findExibits(null).size());

        ExibitionBase exibition = new ExibitionBase();
        exibition.setExibitionId(exibitionId);
        error = assertThrows(ChainError.class, () -> ws.deleteExibition(exibition));
        assertEquals("deleteExibition: show cases or indexes belong to the exhibition", error.getMessage());

        // Once the show case is removed, the exhibits (2) and the exhibition (1) can be deleted.
        ws.deleteShowCase(new ShowCaseFilter(id));
        assertEquals(2, ws.deleteExibits(new ExibitFilter()));
        assertEquals(1, ws.deleteExibition(exibition));
    }

    @Test
    void languagePicksTheInfo() throws ChainError {
        Long en = ws.editShowCase(showCase(exibitionId, "en", "Boats")).getShowCaseId();
        ShowCase german = showCase(exibitionId, "de", "Boote");
        Long de = ws.editShowCase(german).getShowCaseId();

        // Strict "de" drops the English-only case and fills the German name and language.
        List<ShowCaseRow> strict = ws.findShowCases(language("de", false));
        assertEquals(Arrays.asList(de), ids(strict));
        assertEquals("Boote", strict.get(0).getInfo().getName());
        assertEquals("de", strict.get(0).getLanguageCode());

        // Optional "de" keeps both cases; the English one has null info and language.
        List<ShowCaseRow> optional = ws.findShowCases(language("de", true));
        assertEquals(Arrays.asList(en, de), ids(optional));
        assertNull(optional.get(0).getInfo().getName());
        assertNull(optional.get(0).getLanguageCode());

        // Without a language no info is chosen, so even the German case (index 1) has a null name.
        List<ShowCaseRow> none = ws.findShowCases(new ShowCaseFilter());
        assertEquals(Arrays.asList(en, de), ids(none));
        assertNull(none.get(1).getInfo().getName());
    }

    @Test
    void showCaseFilterNarrows() throws ChainError {
        ExibitionBase second = new ExibitionBase();
        Long otherExibition = ws.editExibition(second).getExibitionId();
        Long a = ws.editShowCase(showCase(exibitionId, null, null, exibitA)).getShowCaseId();
        Long b = ws.editShowCase(showCase(exibitionId, null, null, exibitB)).getShowCaseId();
        Long c = ws.editShowCase(showCase(otherExibition, null, null, exibitA)).getShowCaseId();

        // Filtering by show case id returns only b.
        assertEquals(Arrays.asList(b), ids(ws.findShowCases(new ShowCaseFilter(b))));
        ShowCaseFilter filter = new ShowCaseFilter();
        // a and c both show exibitA, although they belong to different exhibitions.
        filter.setExibitId(exibitA);
        assertEquals(Arrays.asList(a, c), ids(ws.findShowCases(filter)));
        filter = new ShowCaseFilter();
        // c's shown-exhibit id matches only c, though a also shows exibitA.
        filter.setShownExibitId(ws.loadShownExibit(new ShowCaseFilter(c)).getShownExibitId());
        assertEquals(Arrays.asList(c), ids(ws.findShowCases(filter)));
        filter = new ShowCaseFilter();
        filter.setExibitionId(exibitionId);
        assertEquals(Arrays.asList(a, b), ids(ws.findShowCases(filter)));
        filter = new ShowCaseFilter();
        // A list of exhibition ids matches any of them; with both ids and "showCaseId desc" the
        // order reverses to c, b, a.
        filter.setExibitionIds(Arrays.asList(otherExibition));
        assertEquals(Arrays.asList(c), ids(ws.findShowCases(filter)));
        filter.setExibitionIds(Arrays.asList(exibitionId, otherExibition));
        filter.setSort("showCaseId desc");
        assertEquals(Arrays.asList(c, b, a), ids(ws.findShowCases(filter)));
        // An empty id list matches no show case rather than being ignored, so the delete removes 0
        // of the three.
        filter.setExibitionIds(Arrays.<Long>asList());
        assertEquals(0, ws.deleteShowCase(filter));

        filter = new ShowCaseFilter();
        // Shown exhibits filtered by exhibit: exibitA appears in a and c, giving two rows.
        filter.setExibitId(exibitA);
        assertEquals(2, ws.findShownExibits(filter).size());
    }
}
