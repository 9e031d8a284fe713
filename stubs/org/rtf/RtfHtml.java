// Stand-in for rtf-html-java (org.rtf, served by no registry): turns a parsed RTF document into HTML,
// one <p> per paragraph, with bold, italic, underline and strike-through; font, colour and style
// tables, pictures and other destinations are left out.
package org.rtf;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RtfHtml {
    private static final Set<String> SKIPPED = new HashSet<>(Arrays.asList("*", "fonttbl", "colortbl",
            "stylesheet", "info", "pict", "header", "footer", "headerl", "headerr", "footerl", "footerr",
            "footnote", "object", "listtable", "listoverridetable", "rsidtbl", "generator", "themedata",
            "datastore", "latentstyles", "xmlnstbl", "mmathPr", "fldinst"));

    private StringBuilder html;
    private StringBuilder paragraph;

    /** The document as HTML; with page, a whole HTML page. A null document gives "". */
    public String format(RtfGroup root, boolean page) {
        if (root == null) {
            return "";
        }
        html = new StringBuilder();
        paragraph = new StringBuilder();
        if (page) {
            html.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body>");
        }
        write(root, new boolean[4]);
        if (paragraph.length() > 0) {
            endParagraph();
        }
        if (page) {
            html.append("</body></html>");
        }
        return html.toString();
    }

    /** state: bold, italic, underline, strike; a group starts with its parent's and keeps its own. */
    private void write(RtfGroup group, boolean[] inherited) {
        boolean[] state = inherited.clone();
        for (Object child : group.children) {
            if (child instanceof RtfGroup) {
                if (!SKIPPED.contains(((RtfGroup) child).destination())) {
                    write((RtfGroup) child, state);
                }
            } else if (child instanceof String) {
                text((String) child, state);
            } else {
                RtfGroup.Word w = (RtfGroup.Word) child;
                boolean on = !w.hasParam || w.param != 0;
                switch (w.word) {
                    case "par": endParagraph(); break;
                    case "line": paragraph.append("<br>"); break;
                    case "tab": paragraph.append("&emsp;"); break;
                    case "b": state[0] = on; break;
                    case "i": state[1] = on; break;
                    case "ul": state[2] = on; break;
                    case "ulnone": state[2] = false; break;
                    case "strike": state[3] = on; break;
                    case "plain": Arrays.fill(state, false); break;
                    default: break;
                }
            }
        }
    }

    private void text(String text, boolean[] state) {
        String[] open = {"<b>", "<i>", "<u>", "<s>"};
        String[] close = {"</b>", "</i>", "</u>", "</s>"};
        for (int i = 0; i < 4; i++) if (state[i]) paragraph.append(open[i]);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': paragraph.append("&amp;"); break;
                case '<': paragraph.append("&lt;"); break;
                case '>': paragraph.append("&gt;"); break;
                case '"': paragraph.append("&quot;"); break;
                default:
                    if (c < 128) paragraph.append(c);
                    else paragraph.append("&#").append((int) c).append(';');
            }
        }
        for (int i = 3; i >= 0; i--) if (state[i]) paragraph.append(close[i]);
    }

    private void endParagraph() {
        html.append("<p>").append(paragraph.length() > 0 ? paragraph : "&nbsp;").append("</p>");
        paragraph.setLength(0);
    }
}
