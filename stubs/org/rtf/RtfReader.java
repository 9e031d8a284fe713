// Stand-in for rtf-html-java (org.rtf, served by no registry): reads an RTF file into a tree of groups
// (root). Escaped bytes (\'hh) are decoded with the document's code page (\ansicpgN, else
// windows-1252); the control word uN gives the Unicode character and skips its fallback.
package org.rtf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

public class RtfReader {
    public RtfGroup root;

    private String rtf;
    private int pos;
    private Charset charset;
    private int unicodeSkip;
    private RtfGroup group;
    private final StringBuilder text = new StringBuilder();
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void parse(File file) throws RtfParseException {
        try {
            parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw new RtfParseException("cannot read " + file + ": " + e.getMessage());
        }
    }

    public void parse(String rtf) throws RtfParseException {
        this.rtf = rtf;
        pos = 0;
        root = null;
        group = null;
        charset = Charset.forName("windows-1252");
        unicodeSkip = 1;
        Deque<RtfGroup> open = new ArrayDeque<>();
        while (pos < rtf.length()) {
            char c = rtf.charAt(pos);
            if (c == '{') {
                pos++;
                flush();
                RtfGroup child = new RtfGroup();
                if (group != null) {
                    group.children.add(child);
                    open.push(group);
                } else if (root == null) {
                    root = child;
                } else {
                    throw new RtfParseException("text after the document's closing brace at " + pos);
                }
                group = child;
            } else if (c == '}') {
                pos++;
                if (group == null) {
                    throw new RtfParseException("unbalanced } at " + pos);
                }
                flush();
                group = open.isEmpty() ? null : open.pop();
            } else if (c == '\\') {
                pos++;
                control();
            } else {
                pos++;
                if (c != '\r' && c != '\n' && group != null) {
                    addChar(c);
                }
            }
        }
        if (root == null || !"rtf".equals(root.destination())) {
            throw new RtfParseException("not an RTF document");
        }
        if (group != null) {
            throw new RtfParseException("unclosed group at the end");
        }
    }

    private void control() throws RtfParseException {
        if (pos >= rtf.length() || group == null) {
            throw new RtfParseException("control word outside a group at " + pos);
        }
        char c = rtf.charAt(pos);
        if (!Character.isLetter(c)) {
            pos++;
            if (c == '\'') {
                int value = Integer.parseInt(rtf.substring(pos, Math.min(pos + 2, rtf.length())), 16);
                pos += 2;
                bytes.write(value);
            } else if (c == '~') {
                addChar('\u00a0');
            } else if (c == '_') {
                addChar('-');
            } else if (c == '\n' || c == '\r') {
                addWord("par", 0, false);
            } else if (c == '*') {
                addWord("*", 0, false);
            } else if (c != '-') {
                addChar(c); // \\, \{ and \}
            }
            return;
        }
        int start = pos;
        while (pos < rtf.length() && Character.isLetter(rtf.charAt(pos))) pos++;
        String word = rtf.substring(start, pos);
        int numStart = pos;
        if (pos < rtf.length() && rtf.charAt(pos) == '-') pos++;
        while (pos < rtf.length() && Character.isDigit(rtf.charAt(pos))) pos++;
        boolean hasParam = pos > numStart && !(pos == numStart + 1 && rtf.charAt(numStart) == '-');
        if (!hasParam) pos = numStart;
        int param = hasParam ? Integer.parseInt(rtf.substring(numStart, pos)) : 0;
        if (pos < rtf.length() && rtf.charAt(pos) == ' ') pos++;

        if (word.equals("u") && hasParam) {
            addChar((char) (param < 0 ? param + 65536 : param));
            skipFallback();
        } else if (word.equals("uc") && hasParam) {
            unicodeSkip = param;
        } else if (word.equals("ansicpg") && hasParam) {
            try {
                charset = Charset.forName(param == 936 ? "GBK" : "windows-" + param);
            } catch (RuntimeException unknown) {
                charset = Charset.forName("windows-1252");
            }
        } else {
            addWord(word, param, hasParam);
        }
    }

    /** Skips the characters that stand for a uN character in readers without Unicode. */
    private void skipFallback() {
        for (int i = 0; i < unicodeSkip && pos < rtf.length(); i++) {
            char c = rtf.charAt(pos);
            if (c == '{' || c == '}') return;
            if (c == '\\' && pos + 1 < rtf.length() && rtf.charAt(pos + 1) == '\'') {
                pos += 4;
            } else if (c == '\\') {
                return;
            } else {
                pos++;
            }
        }
    }

    private void addChar(char c) {
        decodeBytes();
        text.append(c);
    }

    private void addWord(String word, int param, boolean hasParam) {
        flush();
        group.children.add(new RtfGroup.Word(word, param, hasParam));
    }

    private void decodeBytes() {
        if (bytes.size() > 0) {
            text.append(new String(bytes.toByteArray(), charset));
            bytes.reset();
        }
    }

    private void flush() {
        decodeBytes();
        if (text.length() > 0 && group != null) {
            group.children.add(text.toString());
        }
        text.setLength(0);
    }
}
