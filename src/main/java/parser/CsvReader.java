/*
 * Turns a CSV byte stream into records. read buffers the whole stream in memory and lets
 * universalchardet detect the encoding. It then decodes the bytes, strips a byte order mark and
 * hands the text to parse. parse is a static state machine that walks the text once, tracking
 * whether it is inside quotes and whether the current line has content. For example, a,"b,c"
 * followed by CRLF yields one record, [a, b,c].
 */
package parser;

import android.content.Context;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads CSV text (RFC 4180: comma separated, double-quoted fields may hold commas, quotes written
 * twice and line breaks) into one String array per record. The encoding is detected, UTF-8 when
 * nothing else is recognised; a leading byte order mark is dropped.
 */
public class CsvReader {

    private final Context context;

    public CsvReader(Context context) {
        this.context = context;
    }

    /** Reads the stream to its end and closes it. */
    public List<String[]> read(InputStream in) throws IOException {
        byte[] data;
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops when read returns -1 at the end of the stream.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        UniversalDetector detector = new UniversalDetector(null);
        detector.handleData(data, 0, data.length);
        detector.dataEnd();
        String name = detector.getDetectedCharset();
        // A null or unsupported detected charset name falls back to UTF-8.
        Charset charset = name != null && Charset.isSupported(name) ? Charset.forName(name) : StandardCharsets.UTF_8;
        String text = new String(data, charset);
        // The BOM is stripped after decoding so the first header field does not start with U+FEFF.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        return parse(text);
    }

    private static List<String[]> parse(String text) {
        List<String[]> rows = new ArrayList<>();
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        // recordStarted marks that the line has content even when the field buffer is empty; for
        // example, a line holding only a comma or an empty quoted field still yields a record.
        boolean quoted = false;
        boolean recordStarted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '"') {
                    // Inside quotes, a doubled quote is one literal quote, so "a""b" gives a"b;
                    // the index skips the second quote.
                    if (i + 1 < text.length() && text.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else {
                        // After the closing quote, any characters up to the next comma join the
                        // same field, so "a"b gives ab.
                        quoted = false;
                    }
                } else {
                    field.append(c);
                }
                continue;
            }
            if (c == '"') {
                quoted = true;
                recordStarted = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
                recordStarted = true;
            } else if (c == '\r' || c == '\n') {
                // CRLF counts as one line break.
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                // A blank line adds no record, while a line holding only a comma gives two empty
                // fields.
                if (recordStarted || field.length() > 0) {
                    fields.add(field.toString());
                    rows.add(fields.toArray(new String[0]));
                }
                fields.clear();
                field.setLength(0);
                recordStarted = false;
            } else {
                field.append(c);
                recordStarted = true;
            }
        }
        // This flushes a last record that has no trailing line break; empty text gives an empty
        // list, and a quoted field left open keeps everything up to the end.
        if (recordStarted || field.length() > 0) {
            fields.add(field.toString());
            rows.add(fields.toArray(new String[0]));
        }
        return rows;
    }
}
