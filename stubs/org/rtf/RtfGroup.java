// Stand-in for rtf-html-java (org.rtf, served by no registry): one {...} group of an RTF document.
// Its children are, in order, text runs (String), control words (RtfGroup.Word) and nested groups.
package org.rtf;

import java.util.ArrayList;
import java.util.List;

public class RtfGroup {
    public final List<Object> children = new ArrayList<>();

    /** A control word such as \b0 or \par: its letters, and its number when it has one. */
    public static class Word {
        public final String word;
        public final int param;
        public final boolean hasParam;

        Word(String word, int param, boolean hasParam) {
            this.word = word;
            this.param = param;
            this.hasParam = hasParam;
        }
    }

    /** The group's first control word ("*" for an ignorable destination), or null. */
    String destination() {
        return !children.isEmpty() && children.get(0) instanceof Word ? ((Word) children.get(0)).word : null;
    }
}
