/*
 * Exercises the display web service's fund, exhibition and exhibit calls end to end. Each test
 * gets a new PublishedDisplay, which is the service published over its own in-memory database and
 * reached through the client. Entities are created or updated with the edit calls, then found,
 * loaded and deleted, and the tests assert on the returned objects, rows and counts. The static
 * builders fill only the fields a case needs, and ids keeps the order of the returned list, so the
 * order of results is part of every expectation made through it.
 */
package chain.modules.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import chain.error.ChainError;
import chain.modules.display.domain.Exibit;
import chain.modules.display.domain.ExibitBase;
import chain.modules.display.domain.ExibitRow;
import chain.modules.display.domain.ExibitionBase;
import chain.modules.display.domain.ExibitionRow;
import chain.modules.display.domain.FundBase;
import chain.modules.display.domain.FundRow;
import chain.modules.display.filter.ExibitFilter;
import chain.modules.display.filter.ExibitionFilter;
import chain.modules.display.filter.FundFilter;
import chain.modules.display.ws.DisplayWebService;
import chain.modules.display.ws.ExibitTableDto;
import chain.modules.main.data.TagBase;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Funds, exhibitions and exhibits through the client.
 */
class FundExibitTest {

    PublishedDisplay display;
    DisplayWebService ws;

    /**
     * Runs before every test, so each test starts with a newly published service whose database is
     * named after a fresh port. The counts asserted below rely on no rows surviving from another
     * test.
     */
    @BeforeEach
    void publish() throws Exception {
        display = new PublishedDisplay();
        ws = display.ws;
    }

    /**
     * Stops the endpoint after each test so the next test can publish its own.
     */
    @AfterEach
    void stop() {
        display.close();
    }

    static FundBase fund(String name, String description) {
        FundBase fund = new FundBase();
        fund.setName(name);
        // A new FundBase must already carry an info object, because getInfo is used here without a
        // null check.
        fund.getInfo().setDescription(description);
        return fund;
    }

    static Exibit exibit(Long fundId, String dataType, String dataName, String languageCode) {
        Exibit exibit = new Exibit();
        exibit.setFundId(fundId);
        exibit.setDataType(dataType);
        exibit.setDataName(dataName);
        exibit.setLanguageCode(languageCode);
        return exibit;
    }

    static List<Long> ids(List<? extends ExibitBase> exibits) {
        return exibits.stream().map(ExibitBase::getExibitId).collect(Collectors.toList());
    }

    @Test
    void funds() throws ChainError {
        // A fund with no id is created, and the returned fund carries the new id that later calls
        // use.
        FundBase first = ws.editFund(fund("Coins", "Old coins"));
        FundBase second = ws.editFund(fund("Maps", null));
        assertEquals("Old coins", first.getInfo().getDescription());

        // Editing a fund that already has an id updates it instead of adding a third fund, which
        // the count of 2 below confirms.
        first.setName("Coins and medals");
        assertEquals("Coins and medals", ws.editFund(first).getName());

        List<FundRow> funds = ws.findFunds(new FundFilter());
        assertEquals(2, funds.size());
        assertEquals("Maps", ws.loadFund(new FundFilter(second.getFundId())).getName());
        // deleteFund returns how many funds it removed, and loading the removed id then gives null
        // rather than an error.
        assertEquals(1, ws.deleteFund(first));
        assertNull(ws.loadFund(new FundFilter(first.getFundId())));
    }

    @Test
    void exibitions() throws ChainError {
        ExibitionBase edit = new ExibitionBase();
        edit.setName("Spring");
        ExibitionBase spring = ws.editExibition(edit);
        // Reusing edit for a second create relies on editExibition not writing the new id back
        // into it. If it did, this call would rename Spring and the count below would be 1.
        edit.setName("Autumn");
        edit.getInfo().setShortName("AU");
        ExibitionBase autumn = ws.editExibition(edit);

        List<ExibitionRow> all = ws.findExibitions(new ExibitionFilter());
        assertEquals(2, all.size());
        ExibitionRow loaded = ws.loadExibition(new ExibitionFilter(autumn.getExibitionId()));
        assertEquals("AU", loaded.getInfo().getShortName());
        assertEquals(1, ws.deleteExibition(spring));
        // A null filter finds every exhibition, while the empty id list below matches none rather
        // than all.
        assertEquals(1, ws.findExibitions(null).size());
        ExibitionFilter none = new ExibitionFilter();
        none.setExibitionIds(Arrays.<Long>asList());
        assertEquals(0, ws.findExibitions(none).size());
    }

    @Test
    void exibits() throws ChainError {
        FundBase fund = ws.editFund(fund("Photos", null));
        TagBase old = new TagBase(null, "old");
        Exibit edit = exibit(fund.getFundId(), "image/png", "harbour", "en");
        // Tags with null ids are created when the exhibit is saved, so the returned exhibit holds
        // two tags.
        edit.setTags(Arrays.asList(old, new TagBase(null, "sea")));
        Exibit harbour = (Exibit) ws.editExibit(edit);
        assertEquals(2, harbour.getTags().size());

        Exibit second = exibit(fund.getFundId(), "image/jpeg", "street", "en");
        // Passing a tag that already has an id reuses that tag, so both exhibits point to the same
        // tag id.
        second.setTags(Arrays.asList(harbour.getTags().get(0)));
        Exibit street = (Exibit) ws.editExibit(second);
        assertEquals(harbour.getTags().get(0).getTagId(), street.getTags().get(0).getTagId());

        List<ExibitRow> rows = ws.findExibits(new ExibitFilter());
        assertEquals(2, rows.size());
        // Found rows carry their fund with its name filled in, not just the fund id.
        assertEquals("Photos", rows.get(0).getFund().getName());

        // The table call returns the filter it was given along with the matching rows.
        ExibitTableDto table = ws.findExibitTable(new ExibitFilter(street.getExibitId()));
        assertEquals(street.getExibitId(), table.getFilter().getExibitId());
        assertEquals(Arrays.asList(street.getExibitId()), ids(table.getRow()));

        Exibit loaded = ws.loadExibit(new ExibitFilter(harbour.getExibitId()));
        assertEquals("Photos", loaded.getFund().getName());
        assertEquals(Arrays.asList("old", "sea"),
                loaded.getTags().stream().map(TagBase::getName).collect(Collectors.toList()));
        ExibitBase base = ws.loadExibitBase(new ExibitFilter(harbour.getExibitId()));
        // loadExibitBase returns exactly ExibitBase, not a subclass, so it carries no fund or
        // tags.
        assertEquals(ExibitBase.class, base.getClass());
        assertEquals("harbour", base.getDataName());

        ExibitFilter pngs = new ExibitFilter();
        pngs.setDataType("image/png");
        // Only harbour is image/png, so one exhibit is deleted and street remains.
        assertEquals(1, ws.deleteExibits(pngs));
        assertEquals(Arrays.asList(street.getExibitId()), ids(ws.findExibits(new ExibitFilter())));
    }

    @Test
    void usedFundIsRefusedWithTheCount() throws ChainError {
        FundBase fund = ws.editFund(fund("Letters", null));
        ws.editExibit(exibit(fund.getFundId(), "text/plain", "a", null));
        ws.editExibit(exibit(fund.getFundId(), "text/plain", "b", null));
        // A fund that still has exhibits is refused with their count in the message, and the fund
        // is kept, so one fund is still found.
        ChainError error = assertThrows(ChainError.class, () -> ws.deleteFund(fund));
        assertEquals("deleteFund: 2 exhibits belong to the fund", error.getMessage());
        assertEquals(1, ws.findFunds(null).size());
    }

    @Test
    void exibitFilterNarrows() throws ChainError {
        Long coins = ws.editFund(fund("Coins", null)).getFundId();
        Long maps = ws.editFund(fund("Maps", null)).getFundId();
        Long other = ws.editFund(fund("Other", null)).getFundId();
        // a is a Coins png in en, b is a Maps png in de, and c is an Other text/plain in en, so
        // each filter below selects a different subset.
        Long a = ws.editExibit(exibit(coins, "image/png", "a", "en")).getExibitId();
        Long b = ws.editExibit(exibit(maps, "image/png", "b", "de")).getExibitId();
        Long c = ws.editExibit(exibit(other, "text/plain", "c", "en")).getExibitId();

        ExibitFilter filter = new ExibitFilter();
        filter.setFundId(maps);
        assertEquals(Arrays.asList(b), ids(ws.findExibits(filter)));
        filter = new ExibitFilter();
        filter.setFundIds(Arrays.asList(coins, other));
        // Results come back as a then c.
        assertEquals(Arrays.asList(a, c), ids(ws.findExibits(filter)));
        assertEquals(Arrays.asList(c), ids(ws.findExibits(new ExibitFilter(c))));
        filter = new ExibitFilter();
        filter.setDataType("image/png");
        assertEquals(Arrays.asList(a, b), ids(ws.findExibits(filter)));
        // Filter fields combine: image/png alone gives a and b, and adding the data name b leaves
        // only b.
        filter.setDataName("b");
        assertEquals(Arrays.asList(b), ids(ws.findExibits(filter)));
        filter = new ExibitFilter();
        filter.setLanguageCode("en");
        assertEquals(Arrays.asList(a, c), ids(ws.findExibits(filter)));
        // The sort string reverses the order by data name, so c comes before a.
        filter.setSort("dataName desc");
        assertEquals(Arrays.asList(c, a), ids(ws.findExibits(filter)));
        filter = new ExibitFilter();
        filter.setFundIds(Arrays.<Long>asList());
        // An empty fund id list deletes nothing instead of every exhibit.
        assertEquals(0, ws.deleteExibits(filter));
        FundFilter noFunds = new FundFilter();
        noFunds.setFundIds(Arrays.<Long>asList());
        assertEquals(0, ws.findFunds(noFunds).size());
    }
}
