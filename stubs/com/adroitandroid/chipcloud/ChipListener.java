// Stand-in for ChipCloud (com.adroitandroid:chipcloud, not served here): a row of toggle chips
// that reports each chip selected or deselected by its index.
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
