// Stand-in for MarkdownView (com.github.tiagohm.MarkdownView:library): a WebView that renders Markdown text or files to HTML with flexmark.
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import com.vladsch.flexmark.html.HtmlRenderer;
import com.vladsch.flexmark.parser.Parser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MarkdownView extends WebView {
    private final Parser mParser = Parser.builder().build();
    private final HtmlRenderer mRenderer = HtmlRenderer.builder().build();

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadMarkdown(String text) {
        String html = "<html><head><meta charset=\"utf-8\"/></head><body>"
                + mRenderer.render(mParser.parse(text == null ? "" : text)) + "</body></html>";
        loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    public void loadMarkdownFromFile(File file) {
        try {
            loadMarkdown(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("MarkdownView", "cannot read " + file, e);
        }
    }
}
