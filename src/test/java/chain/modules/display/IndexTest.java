/*
 * Exercises the display web service's indexes and index marks end to end over a new
 * PublishedDisplay per test. One exhibition is created first, and every index made through the
 * index helper belongs to it. Marks are started with newIndexMark, which hands back the subclass
 * fitting the index type: IndexPosition for LIST, IndexStamp for TIME and IndexRelation for
 * RELATION. They are then saved with editIndexMark, or with the stamp and relation calls that also
 * save a show case. Tests assert on find order, how deeply loads fill parents, how filters narrow,
 * and which edits and deletes are refused while marks depend on an index.
 */
package chain.modules.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import chain.error.ChainError;
import chain.modules.display.domain.ExibitionBase;
import chain.modules.display.domain.Index;
import chain.modules.display.domain.IndexMark;
import chain.modules.display.domain.IndexPosition;
import chain.modules.display.domain.IndexRelation;
import chain.modules.display.domain.IndexStamp;
import chain.modules.display.domain.IndexType;
import chain.modules.display.domain.MarkMode;
import chain.modules.display.domain.RelationType;
import chain.modules.display.domain.ShowCase;
import chain.modules.display.filter.IndexFilter;
import chain.modules.display.ws.DisplayWebService;
import chain.modules.main.data.TagRow;

import inc.chaos.data.table.FilteredList;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Indexes and their marks of the three kinds, through the client.
 */
class IndexTest {

    PublishedDisplay display;
    DisplayWebService ws;
    Long exibitionId;

    @BeforeEach
    void publish() throws Exception {
        display = new PublishedDisplay();
        ws = display.ws;
        // editExibition accepts an empty exhibition, and its id ties the indexes made by the index
        // helper to this test's exhibition.
        exibitionId = ws.editExibition(new ExibitionBase()).getExibitionId();
    }

    @AfterEach
    void stop() {
        display.close();
    }

    /**
     * Saves a new index in this test's exhibition and returns the saved index, which holds its id.
     */
    Index index(IndexType type, int priority) throws ChainError {
        Index index = new Index();
        index.setExibitionId(exibitionId);
        index.setType(type);
        index.setPriority(priority);
        return ws.editIndex(index);
    }

    /**
     * Used here only with LIST indexes, whose new mark is an IndexPosition, so the cast holds.
     */
    IndexPosition position(Long indexId, int position) throws ChainError {
        IndexPosition mark = (IndexPosition) ws.newIndexMark(new IndexFilter(indexId));
        mark.setPosition(position);
        return (IndexPosition) ws.editIndexMark(mark);
    }

    /**
     * Keeps the order of the returned marks, so assertions through it also check order.
     */
    static List<Long> markIds(List<? extends IndexMark> marks) {
        return marks.stream().map(IndexMark::getMarkId).collect(Collectors.toList());
    }

    static List<Long> indexIds(List<Index> indexes) {
        return indexes.stream().map(Index::getIndexId).collect(Collectors.toList());
    }

    /**
     * Builds an unsaved show case in en with the given name, to be saved along with a stamp or
     * relation or through editShowCase.
     */
    static ShowCase showCase(String name) {
        ShowCase showCase = new ShowCase();
        showCase.setLanguageCode("en");
        showCase.getInfo().setName(name);
        return showCase;
    }

    @Test
    void indexes() throws ChainError {
        Index list = index(IndexType.LIST, 2);
        Index time = index(IndexType.TIME, 1);
        assertEquals(IndexType.TIME, time.getType());
        // The TIME index has priority 1 and comes first even though it was created after the LIST
        // index with priority 2.
        assertEquals(Arrays.asList(time.getIndexId(), list.getIndexId()), indexIds(ws.findIndex(new IndexFilter())));

        IndexPosition parentMark = position(list.getIndexId(), 1);
        Index child = new Index();
        child.setType(IndexType.RELATION);
        child.setParentIndexId(list.getIndexId());
        // The child hangs under a mark of the list index. It is given no exhibition id.
        child.setParentMarkId(parentMark.getMarkId());
        child.setName("child");
        Long childId = ws.editIndex(child).getIndexId();

        Index loaded = ws.loadIndex(new IndexFilter(childId));
        // loadIndex fills in the parent index and parent mark objects. loadIndexBase below leaves
        // the parent index null and keeps only the base fields.
        assertEquals(list.getIndexId(), loaded.getParentIndex().getIndexId());
        assertEquals(parentMark.getMarkId(), loaded.getParentMark().getMarkId());
        Index base = ws.loadIndexBase(new IndexFilter(childId));
        assertEquals("child", base.getName());
        assertNull(base.getParentIndex());

        assertEquals(1, ws.deleteIndex(time));
        assertNull(ws.loadIndexBase(new IndexFilter(time.getIndexId())));
        // After time is deleted, the list and the child remain. The assertion expects a null
        // filter to return the child, because the list has no parent mark.
        assertEquals(parentMark.getMarkId(), ws.loadIndex(null).getParentMark().getMarkId());
    }

    @Test
    void marksOfTheThreeKinds() throws ChainError {
        Long listId = index(IndexType.LIST, 1).getIndexId();
        Long timeId = index(IndexType.TIME, 2).getIndexId();
        Long relationId = index(IndexType.RELATION, 3).getIndexId();

        IndexPosition newPosition = (IndexPosition) ws.newIndexMark(new IndexFilter(listId));
        // A mark from newIndexMark is not saved yet: it has no mark id, but its index id is
        // already set from the filter.
        assertNull(newPosition.getMarkId());
        assertEquals(listId, newPosition.getIndexId());
        newPosition.setPosition(4);
        newPosition.getInfo().setLanguageCode("en");
        newPosition.getInfo().setName("Fourth");
        // The tag with a null id is created when the mark is saved.
        newPosition.setTags(Arrays.asList(new TagRow(null, "list")));
        IndexPosition position = (IndexPosition) ws.editIndexMark(newPosition);
        assertEquals(4, position.getPosition());
        assertEquals("Fourth", position.getName());
        assertEquals("list", position.getTags().get(0).getName());

        IndexStamp newStamp = (IndexStamp) ws.newIndexMark(new IndexFilter(timeId));
        // A fixed millisecond value makes the equality check below exact.
        Date from = new Date(1700000000000L);
        newStamp.setIndexFrom(from);
        newStamp.getInfo().setLanguageCode("en");
        // Saves the stamp together with the given show case, and the returned stamp carries that
        // show case.
        IndexStamp stamp = ws.editIndexStamp(newStamp, showCase("Summer"));
        assertEquals(from, stamp.getIndexFrom());
        assertEquals("Summer", stamp.getShowCase().getInfo().getName());

        IndexRelation newRelation = (IndexRelation) ws.newIndexMark(new IndexFilter(relationId));
        newRelation.setType(RelationType.PARENT);
        // The relation targets the show case that was saved with the stamp.
        newRelation.setTargetShowCaseId(stamp.getShowCaseId());
        newRelation.setRole("parent");
        newRelation.getInfo().setLanguageCode("en");
        IndexRelation relation = ws.editIndexRelation(newRelation, showCase("Family"));
        assertEquals(RelationType.PARENT, relation.getType());
        assertEquals("Family", relation.getShowCase().getInfo().getName());

        List<IndexMark> marks = ws.findIndexMarks(new IndexFilter());
        // Each mark comes back as its own subclass, in the order the marks were made.
        assertEquals(Arrays.asList(IndexPosition.class, IndexStamp.class, IndexRelation.class),
                marks.stream().map(Object::getClass).collect(Collectors.toList()));
        // The generic table returns a FilteredList, and the filter on the TIME index leaves only
        // the stamp.
        FilteredList<IndexMark, IndexFilter> table = ws.findIndexMarkTable(new IndexFilter(timeId));
        assertEquals(Arrays.asList(stamp.getMarkId()), markIds(table.getRows()));
        // Each typed table with an empty filter holds only the mark of its own kind.
        assertEquals(Arrays.asList(stamp.getMarkId()), markIds(ws.findIndexStampTable(new IndexFilter()).getRow()));
        assertEquals(Arrays.asList(position.getMarkId()),
                markIds(ws.findIndexPositionTable(new IndexFilter()).getRow()));
        assertEquals(Arrays.asList(relation.getMarkId()),
                markIds(ws.findIndexRelationTable(new IndexFilter()).getRow()));

        IndexFilter byMark = new IndexFilter();
        byMark.setMarkId(relation.getMarkId());
        // Loading by mark id returns the relation with its role.
        assertEquals("parent", ((IndexRelation) ws.loadIndexMark(byMark)).getRole());

        // Deleting by mark id removes one mark, so it no longer loads and the other two remain.
        assertEquals(1, ws.deleteIndexMarks(byMark));
        assertNull(ws.loadIndexMark(byMark));
        assertEquals(2, ws.findIndexMarks(null).size());
    }

    @Test
    void usedIndexAndExibitionAreRefused() throws ChainError {
        Index list = index(IndexType.LIST, 1);
        position(list.getIndexId(), 1);
        position(list.getIndexId(), 2);
        // While two marks belong to the index, both deleting it and changing its type are refused,
        // and the message gives the count.
        ChainError error = assertThrows(ChainError.class, () -> ws.deleteIndex(list));
        assertEquals("deleteIndex: 2 marks belong to the index", error.getMessage());
        list.setType(IndexType.TREE);
        error = assertThrows(ChainError.class, () -> ws.editIndex(list));
        assertEquals("editIndex: 2 marks belong to the index", error.getMessage());
        IndexStamp stamp = new IndexStamp();
        stamp.setIndexId(list.getIndexId());
        // A mark kind must fit the index type. A stamp on a LIST index is refused.
        error = assertThrows(ChainError.class, () -> ws.editIndexMark(stamp));
        assertEquals("Invalid index mark IndexStamp for index type LIST", error.getMessage());
        Index tree = new Index();
        tree.setType(IndexType.TREE);
        IndexPosition onTree = new IndexPosition();
        onTree.setIndexId(ws.editIndex(tree).getIndexId());
        // A TREE index accepts no IndexPosition either.
        error = assertThrows(ChainError.class, () -> ws.editIndexMark(onTree));
        assertEquals("Invalid index mark IndexPosition for index type TREE", error.getMessage());
        // The refused edits saved nothing, so only the two positions exist.
        assertEquals(2, ws.findIndexMarks(null).size());

        // Even with the marks gone, the exhibition is refused while the index exists. Only after
        // the index is deleted can the exhibition be deleted.
        ws.deleteIndexMarks(new IndexFilter(list.getIndexId()));
        ExibitionBase exibition = new ExibitionBase();
        exibition.setExibitionId(exibitionId);
        error = assertThrows(ChainError.class, () -> ws.deleteExibition(exibition));
        assertEquals("deleteExibition: show cases or indexes belong to the exhibition", error.getMessage());
        assertEquals(1, ws.deleteIndex(list));
        assertEquals(1, ws.deleteExibition(exibition));
    }

    @Test
    void indexFilterNarrowsIndexes() throws ChainError {
        Long otherExibition = ws.editExibition(new ExibitionBase()).getExibitionId();
        Long a = index(IndexType.LIST, 1).getIndexId();
        Long b = index(IndexType.TIME, 2).getIndexId();
        Long mark = position(a, 1).getMarkId();
        Index child = new Index();
        child.setExibitionId(otherExibition);
        child.setParentIndexId(a);
        child.setParentMarkId(mark);
        // c belongs to the other exhibition and hangs under a and its mark, so only c matches the
        // parent filters below.
        Long c = ws.editIndex(child).getIndexId();

        IndexFilter filter = new IndexFilter();
        filter.setExibitionId(exibitionId);
        assertEquals(Arrays.asList(a, b), indexIds(ws.findIndex(filter)));
        filter = new IndexFilter();
        filter.setExibitionIds(Arrays.asList(otherExibition));
        assertEquals(Arrays.asList(c), indexIds(ws.findIndex(filter)));
        assertEquals(Arrays.asList(b), indexIds(ws.findIndex(new IndexFilter(b))));
        filter = new IndexFilter();
        filter.setIndexIds(Arrays.asList(b, c));
        // The result does not follow the order of the id list: c comes before b.
        assertEquals(Arrays.asList(c, b), indexIds(ws.findIndex(filter)));
        filter = new IndexFilter();
        filter.setParentIndexId(a);
        assertEquals(Arrays.asList(c), indexIds(ws.findIndex(filter)));
        filter = new IndexFilter();
        filter.setParentMarkId(mark);
        assertEquals(Arrays.asList(c), indexIds(ws.findIndex(filter)));
        // The constructor that takes a type filters by index type, and only b is TIME.
        assertEquals(Arrays.asList(b), indexIds(ws.findIndex(new IndexFilter(IndexType.TIME))));
        filter = new IndexFilter();
        filter.setExibitionIds(Arrays.<Long>asList());
        // An empty exhibition id list matches no index.
        assertEquals(0, ws.findIndex(filter).size());
    }

    @Test
    void indexFilterNarrowsMarks() throws ChainError {
        Long listA = index(IndexType.LIST, 1).getIndexId();
        Long listB = index(IndexType.LIST, 2).getIndexId();
        Long relations = index(IndexType.RELATION, 3).getIndexId();
        Long target = ws.editShowCase(showCase("Target")).getShowCaseId();

        IndexPosition edit = (IndexPosition) ws.newIndexMark(new IndexFilter(listA));
        edit.setTags(Arrays.asList(new TagRow(null, "red")));
        edit.setDetailLevel(2);
        // Mark a alone has the tag red, detail level 2, VIRTUAL mode and a de name, so each filter
        // below on these picks only a.
        edit.setMode(MarkMode.VIRTUAL);
        edit.getInfo().setLanguageCode("de");
        edit.getInfo().setName("Rot");
        IndexPosition a = (IndexPosition) ws.editIndexMark(edit);
        Long b = position(listB, 1).getMarkId();
        IndexRelation relation = (IndexRelation) ws.newIndexMark(new IndexFilter(relations));
        relation.setTargetShowCaseId(target);
        // Relation c uses target as both its show case and its target show case.
        relation.setShowCaseId(target);
        Long c = ws.editIndexMark(relation).getMarkId();
        IndexPosition pointing = (IndexPosition) ws.newIndexMark(new IndexFilter(listB));
        // Mark d points at target only as its target show case, not as its own show case.
        pointing.setTargetShowCaseId(target);
        Long d = ws.editIndexMark(pointing).getMarkId();

        // Two marks belong to listB, returned in the order they were made.
        assertEquals(Arrays.asList(b, d), markIds(ws.findIndexMarks(new IndexFilter(listB))));
        IndexFilter filter = new IndexFilter();
        filter.setIndexIds(Arrays.asList(listA, relations));
        assertEquals(Arrays.asList(a.getMarkId(), c), markIds(ws.findIndexMarks(filter)));
        filter = new IndexFilter();
        filter.setMarkId(b);
        assertEquals(Arrays.asList(b), markIds(ws.findIndexMarks(filter)));
        filter = new IndexFilter();
        filter.setShowCaseId(target);
        // Filtering by show case matches c only. d's target show case does not count.
        assertEquals(Arrays.asList(c), markIds(ws.findIndexMarks(filter)));
        filter = new IndexFilter();
        // An unknown tag id in the list does not fail the call, and a still matches on its known
        // tag.
        filter.setTagIds(Arrays.asList(a.getTags().get(0).getTagId(), 999L));
        assertEquals(Arrays.asList(a.getMarkId()), markIds(ws.findIndexMarks(filter)));
        filter = new IndexFilter();
        filter.setDetailLevel(2);
        assertEquals(Arrays.asList(a.getMarkId()), markIds(ws.findIndexMarks(filter)));
        filter = new IndexFilter();
        filter.setMarkMode(MarkMode.VIRTUAL);
        assertEquals(Arrays.asList(a.getMarkId()), markIds(ws.findIndexMarks(filter)));
        filter = new IndexFilter();
        filter.setRelatedShowCaseId(target);
        // The related show case filter also gives only c, although d targets the same show case.
        assertEquals(Arrays.asList(c), markIds(ws.findIndexMarks(filter)));

        filter = new IndexFilter(listA);
        filter.setLanguageCode("de");
        // The language code picks which info is loaded. For en, the mark still loads but its name
        // is null.
        assertEquals("Rot", ws.loadIndexMark(filter).getInfo().getName());
        filter.setLanguageCode("en");
        assertNull(ws.loadIndexMark(filter).getInfo().getName());
        filter = new IndexFilter();
        filter.setIndexIds(Arrays.<Long>asList());
        assertEquals(0, ws.deleteIndexMarks(filter));
        filter = new IndexFilter();
        filter.setTagIds(Arrays.<Long>asList());
        // An empty index id list and an empty tag id list each delete nothing.
        assertEquals(0, ws.deleteIndexMarks(filter));
    }
}
