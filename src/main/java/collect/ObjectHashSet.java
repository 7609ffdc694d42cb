/*
 * Hash set using open addressing and linear probing over a power-of-two array, so a slot is found
 * by masking the mixed hash rather than by division. add probes from the key's home slot until it
 * finds an equal key (no change) or an empty slot. Once size reaches three quarters of capacity,
 * it rehashes into a table twice as large. deleteSlot removes an entry by shifting later keys of
 * the same probe run back, so no tombstones are left behind.
 */
package collect;

import app.json.CollectionUtils;

public final class ObjectHashSet<T> {
    public int size;
    /**
     * mask is capacity minus one, and threshold is three quarters of capacity. Both are replaced
     * together with table when it grows.
     */
    public int mask;
    public int threshold;
    public T[] table;

    @SuppressWarnings("unchecked")
    public ObjectHashSet() {
        // mask = size - 1 only works as a slot mask if nextPowerOfTwo yields a power of two. For a
        // capacity of 16, threshold is 12.
        int size = CollectionUtils.INSTANCE.nextPowerOfTwo(16);
        this.mask = size - 1;
        this.threshold = (int) (size * 0.75f);
        this.table = (T[]) new Object[size];
    }

    /**
     * Returns false and leaves size unchanged when an equal key is already present. key must not
     * be null, because its hashCode is called.
     */
    public boolean add(T key) {
        final T[] table = this.table;
        final int mask = this.mask;
        int slot = mix(key.hashCode()) & mask;

        T item = table[slot];
        if (item == null) {
            table[slot] = key;
        } else if (item.equals(key)) {
            return false;
        } else {
            // This loop ends because growth always keeps at least a quarter of the slots empty.
            while (true) {
                slot = (slot + 1) & mask;
                item = table[slot];
                if (item == null) {
                    table[slot] = key;
                    break;
                } else if (item.equals(key)) {
                    return false;
                }
            }
        }

        // Example: with capacity 16, the add that makes size 12 doubles the table to 32 and raises
        // threshold to 24.
        size++;
        // grow to twice the capacity and rehash every entry
        if (size >= threshold) {
            T[] oldTable = table;
            int oldSize = oldTable.length;
            final int newSize = oldSize << 1;
            final int newMask = newSize - 1;

            //noinspection unchecked
            T[] newTable = (T[]) new Object[newSize];
            // size already counts the new key, so exactly this many occupied slots are moved. The
            // old table is scanned downward from its end, skipping empty slots.
            int remaining = size;

            while (remaining-- != 0) {
                while (oldTable[--oldSize] == null);

                // Positions are recomputed with the new mask, probing forward on collision.
                // Equality checks are not needed because the keys are already distinct.
                int idx = mix(oldTable[oldSize].hashCode()) & newMask;
                if (newTable[idx] != null) {
                    while (newTable[idx = (idx + 1) & newMask] != null);
                }

                newTable[idx] = oldTable[oldSize];
            }

            this.mask = newMask;
            this.threshold = (int) (newSize * 0.75f);
            this.table = newTable;
        }

        return true;
    }

    /**
     * Removes the key at pos and closes the gap by moving later keys of the same run back into it.
     * table and mask must be this set's current ones, and pos must hold a key, since size is
     * decremented without a check. It always returns true.
     */
    @SuppressWarnings("ConstantConditions")
    public boolean deleteSlot(int pos, T[] table, int mask) {
        int j = pos;
        size--;

        for(; ; ) {
            //inc index by 1
            j = (j + 1) & mask;

            T key = table[j];
            if (key == null) {
                table[pos] = null;
                return true;
            }

            int k = mix(key.hashCode()) & mask;
            //cyclically check if k is between pos and j
            if ((pos <= j) ? (pos >= k || k > j) : (pos >= k && k > j)) {
                // A key whose home slot k lies outside the cyclic range (pos, j] would be
                // unreachable across the hole, so it moves into pos and its old slot j becomes the
                // new hole. For example, with mask 15 and pos 3, a key at j 5 with home 2 moves to
                // 3, while a key at 5 with home 4 stays.
                table[pos] = key;
                pos = j;
            }
        }
    }

    /**
     * Multiplies by an odd constant and folds the high half into the low half, so the low bits
     * kept by the mask depend on every bit of the hash.
     */
    public static int mix(final int h) {
        final int z = h * 0x9e3779b9;
        return z ^ (z >>> 16);
    }
}
