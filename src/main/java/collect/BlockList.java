/*
 * Append-only list stored as a chain of small arrays, so adding an item never copies earlier
 * items. add writes into the tail block and links a fresh five-slot block once the tail is full.
 * anyMatch walks from head through the links, testing items in insertion order until the matcher
 * returns true.
 */
package collect;

import io.reactivex.functions.Predicate;

// each block holds four items; slot 4 links to the next block
public class BlockList<T> {
    public final Object[] head;
    public Object[] tail;

    /**
     * Counts the items in the tail block only, not the whole list. It is 4 right before a new
     * block is linked and 1 right after.
     */
    public int itemCount;

    public BlockList(int blockSize) {
        this.head = new Object[blockSize + 1];
        this.tail = head;

    }

    public void add(T item) {
        int index = itemCount;

        // A full tail (four items) gets a new five-slot block, linked through slot 4, and the new
        // item goes to index 0.
        if (index == 4) {
            Object[] next = new Object[5];
            tail[4] = next;
            tail = next;
            index = 0;
        }

        tail[index] = item;
        index++;
        itemCount = index;
    }

    @SuppressWarnings("unchecked")
    public void anyMatch(Matcher2<? super T> matcher) {
        Object[] block = head;
        int length = 4;

        while (block != null) {
            for (int i = 0; i < length; i++) {
                final Object item = block[i];
                if (item == null) {
                    break;
                }

                if (matcher.test((T) item)) {
                    return;
                }
            }

            // The tail block's link slot is null, which ends the walk.
            block = (Object[]) block[4];
        }
    }

    /**
     * Redeclares test without the throws Exception clause of RxJava's Predicate, so anyMatch can
     * call it without handling a checked exception.
     */
    public interface Matcher2<T> extends Predicate<T> {
        @Override
        boolean test(T item);
    }
}
