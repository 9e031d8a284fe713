package app.text;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of text split into code points, as the line-break rules look at it: entry i is the i-th
 * code point with the chars it was written with.
 */
public class TextSequence {

    private final List<Entry> entries = new ArrayList<>();

    public TextSequence(CharSequence text) {
        int i = 0;
        while (i < text.length()) {
            int cp = Character.codePointAt(text, i);
            int n = Character.charCount(cp);
            char[] chars = new char[n];
            for (int k = 0; k < n; k++) {
                chars[k] = text.charAt(i + k);
            }
            entries.add(new Entry(cp, chars));
            i += n;
        }
    }

    public int length() {
        return entries.size();
    }

    public Entry get(int index) {
        return entries.get(index);
    }

    /** One code point; an unpaired surrogate is kept but not valid. */
    public static class Entry {
        private final int codePoint;
        private final char[] chars;

        public Entry(int codePoint, char[] chars) {
            this.codePoint = codePoint;
            this.chars = chars;
        }

        public boolean isValid() {
            return chars.length == 2 || !Character.isSurrogate(chars[0]);
        }

        public int getCodePoint() {
            return codePoint;
        }

        public char[] getChars() {
            return chars;
        }
    }
}
