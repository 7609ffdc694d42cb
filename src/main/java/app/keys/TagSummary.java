package app.keys;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A {@code Summarizable} joining a fixed set of tags with the tags
 * currently held by a {@code TagStore}.
 */
public class TagSummary implements Summarizable {
    public final String summary;

    public final TagStore store;

    /**
     * Constructor of {@code TagSummary} with set of {@code TagEntry} and
     * {@code TagStore}.
     * @param tags Entries
     * @param store Store
     */
    public TagSummary(Set<TagEntry> tags, TagStore store) {
        // The summary text is built once here, so later changes to the given set never show up in
        // summarize().
        summary = join(tags);

        this.store = store;
    }

    /**
     * @param tags tags to be joined with a space character.
     * @return The joined tags
     */
    public static String join(Set<TagEntry> tags) {
        StringBuilder stringBuilder = new StringBuilder();
        final Iterator<TagEntry> iterator = tags.iterator();
        while (iterator.hasNext()) {
            final TagEntry tag = iterator.next();

            stringBuilder.append(tag.key())
                    .append('/')
                    .append(tag.value());
            // The space goes only between entries, so there is never a trailing space. For
            // example, {a/1, b/2} gives "a/1 b/2", and an empty set gives an empty string.
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }

        return stringBuilder.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String summarize() {
        Set<TagEntry> current;
        synchronized (store.entries) {
            current = Collections.unmodifiableSet(store.entries);
        }
        // An empty store returns the fixed summary alone, with no space added.
        if (current.isEmpty()) {
            return summary;
        } else {
            // One space separates the fixed part from the store entries. If the fixed set was
            // empty, the result therefore starts with a space.
            StringBuilder stringBuilder = new StringBuilder()
                    .append(summary)
                    .append(' ');
            Set<TagEntry> latest;
            synchronized (store.entries) {
                latest = Collections.unmodifiableSet(store.entries);
            }
            return stringBuilder
                    .append(join(latest))
                    .toString();
        }
    }
}
