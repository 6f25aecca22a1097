/*
 * Builds an empty IndexMark of the subtype that fits an index type: TIME gives an IndexStamp, LIST
 * an IndexPosition and RELATION an IndexRelation. The Index and int overloads both end in the
 * IndexType overload. The Index overload also copies the index id onto the new mark.
 */
package chain.modules.display.util;

import chain.modules.display.domain.Index;
import chain.modules.display.domain.IndexMark;
import chain.modules.display.domain.IndexPosition;
import chain.modules.display.domain.IndexRelation;
import chain.modules.display.domain.IndexStamp;
import chain.modules.display.domain.IndexType;
import chain.modules.display.domain.ShowCaseBase;

import java.util.Date;

public class IndexMarkFactory {

	public static IndexMark createIndexMark(Index index) {
		IndexMark mark = createIndexMark(index.getType());
		mark.setIndexId(index.getIndexId());
		return mark;
	}
	
	public static IndexMark createIndexMark(int indexType) {
		IndexType type = IndexType.fromCode(indexType);
		return createIndexMark(type);
	}

	public static IndexMark createIndexMark(IndexType type) {
		if (IndexType.TIME == type) {
			IndexStamp stamp = new IndexStamp();
			stamp.setShowCase(new ShowCaseBase());
			// A new stamp starts with an empty ShowCaseBase and a start time of now instead of
			// null fields.
			stamp.setIndexFrom(new Date());
			return stamp;
		} else
		if (IndexType.LIST == type) {
			return new IndexPosition();
		} else
		if (IndexType.RELATION == type) {
			return new IndexRelation();
		} else {
			// Any other value, including a null type, matches no branch and lands here.
			throw new IllegalArgumentException("Invalid IndexType " + type);
		}
	}
}
