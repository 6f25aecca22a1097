/*
 * The fullest exhibit view. It adds a list of tags to ExibitRow and lists them first in its text
 * form.
 */
package chain.modules.display.domain;

import chain.modules.main.data.TagBase;

import java.util.ArrayList;
import java.util.List;

public class Exibit extends ExibitRow {
    // Атрибуты
    // Тэги
    private List<TagBase> tags = new ArrayList<TagBase>();

    // Сервисные методы

    @Override
    protected StringBuilder toStringFields(StringBuilder buffer) {
        // A tags list that is present prints only its size, as in "tags[3], ". A null list,
        // possible only through setTags(null), prints "tags = null, ". The ExibitRow and
        // ExibitBase fields come after it.
        if (getTags() != null) {
            buffer.append("tags[").append(getTags().size()).append("], ");
        } else {
            buffer.append("tags = ").append(getTags()).append(", ");
        }
        super.toStringFields(buffer);
        return buffer;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
        return toStringFields(buffer).append('}').toString();
    }

    // Геттеры и сеттеры

    /** @return Тэги */
    public List<TagBase> getTags() {
        return tags;
    }

    /** @param tags Тэги */
    public void setTags(List<TagBase> tags) {
        this.tags = tags;
    }

}
