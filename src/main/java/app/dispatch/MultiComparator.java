/*
 * Orders byte arrays or report files, chosen by a mode fixed at construction; the two shared
 * instances cover modes 0 and 1.
 */
package app.dispatch;

import androidx.browser.trusted.TokenContents;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import persistence.ReportStore;

public final class MultiComparator implements Comparator {
    public static final MultiComparator BYTE_ARRAY;
    public static final MultiComparator FILE_NAME;
    public final int mode;

    static {
        BYTE_ARRAY = new MultiComparator(0);
        FILE_NAME = new MultiComparator(1);
    }

    public MultiComparator(int i11) {
        this.mode = i11;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 delegates byte-array ordering to a static TokenContents helper.
                return TokenContents.a((byte[]) obj, (byte[]) obj2);
            default: {
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = ReportStore.charset;
                String name = file.getName();
                int prefixLength = ReportStore.prefixLength;
                // Any mode other than 0 compares only each name's first prefixLength characters,
                // so names must be at least that long or substring throws; with a prefix length of
                // 3, "abcX" and "abcY" compare equal.
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
            }
        }
    }
}
