/*
 * Orders strings by their characters from index 4 onward and then by length, so strings that
 * differ only in a four-character prefix compare equal.
 */
package app.net;

import java.util.Comparator;

public final class StringOrderComparator implements Comparator<String> {
        public static final StringOrderComparator INSTANCE = new StringOrderComparator();

        public StringOrderComparator() {
        }

        @Override
        public final int compare(String a, String b) {
            // The first four characters are ignored.
            for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; ++i) {
                char ca = a.charAt(i);
                char cb = b.charAt(i);
                if (ca != cb) {
                    return ca < cb ? -1 : 1;
                }
            }

            // Reached when the shared part matches, and the shorter string sorts first: "abcdXY"
            // against "wxyzXYZ" gives -1. Strings under five characters are ordered by length
            // alone.
            int lengthA = a.length();
            int lengthB = b.length();
            if (lengthA == lengthB) {
                return 0;
            } else {
                return lengthA < lengthB ? -1 : 1;
            }
        }
    }
