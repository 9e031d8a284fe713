/*
 * Turns a node tree into a list of consecutive ranges, each paired with a style value. A
 * NodeDispatcher routes each node to a handler by its class. Styled spans and blocks close a range
 * from the running offset to their own end offset, with their style. Plain text, spans, blocks and
 * lines only move the pending end. collect or begin resets the lists and offsets before
 * dispatching; getRanges and getStyleValues then add any uncovered tail up to end as a range with
 * value 0. ranges and values grow in step, so index i of one matches index i of the other.
 */
package app.range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import text.Range;
import tree.DispatchRule;
import tree.Node;
import tree.NodeDispatcher;
import tree.NodeHandler;
import tree.PlainBlock;
import tree.PlainLine;
import tree.PlainSpan;
import tree.PlainText;
import tree.StyledBlock;
import tree.StyledSpan;

/**
 * Calculate ranges for spans.
 */
public class RangeBuilder {

    // Dispatch.
    public final NodeDispatcher dispatcher;

    // Collected ranges.
    public List ranges;

    // Value for each range.
    public List values;

    // Start offset of the next range.
    public int offset;

    // End offset of the pending range.
    public int end;

    /**
     * Six rules, one for each handled node class; classes without a rule are left to
     * NodeDispatcher. ranges starts as an immutable empty list and values as null, so before any
     * traversal getRanges returns empty: flushGap adds nothing while offset and end are both 0.
     */
    public RangeBuilder() {

        var rules1 = new DispatchRule(PlainText.class, new NodeHandler() {

            @Override
            public void handle(Node span) {
                handlePlainText((PlainText) span);
            }

            public void handlePlainText(PlainText span) {
                setEndFromPlainText(span);
            }
        });

        var rules2 = new DispatchRule(PlainSpan.class, new NodeHandler() {

            @Override
            public void handle(Node span) {
                handlePlainSpan((PlainSpan) span);
            }

            public void handlePlainSpan(PlainSpan span) {
                setEndFromPlainSpan(span);
            }
        });

        var rules3 = new DispatchRule(PlainBlock.class, new NodeHandler() {

            @Override
            public void handle(Node span) {
                handlePlainBlock((PlainBlock) span);
            }

            public void handlePlainBlock(PlainBlock span) {
                setEndFromPlainBlock(span);
            }
        });

        var rules4 = new DispatchRule(PlainLine.class, new NodeHandler() {

            @Override
            public void handle(Node span) {
                handlePlainLine((PlainLine) span);
            }

            public void handlePlainLine(PlainLine span) {
                setEndFromPlainLine(span);
            }
        });

        var rules5 = new DispatchRule(StyledSpan.class, new NodeHandler() {

            @Override
            public void handle(Node span) {
                handleStyledSpan((StyledSpan) span);
            }

            public void handleStyledSpan(StyledSpan span) {
                addRangeStyledSpan(span);
            }
        });

        var rules6 = new DispatchRule(StyledBlock.class, new NodeHandler() {

            @Override
            public void handle(Node span) {
                handleStyledBlock((StyledBlock) span);
            }

            public void handleStyledBlock(StyledBlock span) {
                addRangeStyledBlock(span);
            }
        });

        var rules = new DispatchRule[]{rules1, rules2, rules3, rules4, rules5, rules6};
        dispatcher = new NodeDispatcher(rules);

        ranges = Collections.EMPTY_LIST;
    }

    /**
     * Each call starts afresh, so one builder can be reused.
     */
    public List collect(Node node) {
        begin(node);

        return getRanges();
    }

    //
    // Begin traversal of the tree.
    //
    public void begin(Node node) {
        // New lists are created rather than cleared, so lists returned by an earlier call are left
        // unchanged.
        ranges = new ArrayList();
        values = new ArrayList();

        // The node's own bounds seed the walk: ranges start at its start offset, and the tail runs
        // to its end offset unless a plain node moves end.
        offset = node.getStartOffset();
        end = node.getEndOffset();

        dispatcher.dispatch(node);
    }

    public final void setEndFromPlainText(PlainText span) {
        end = span.getEndOffset();
    }

    public final void setEndFromPlainSpan(PlainSpan span) {
        end = span.getEndOffset();
    }

    public final void setEndFromPlainBlock(PlainBlock span) {
        end = span.getEndOffset();
    }

    public final void setEndFromPlainLine(PlainLine span) {
        end = span.getEndOffset();
    }

    /**
     * The range starts at offset, so unstyled text since the last styled node is folded into this
     * range instead of becoming a gap. Example: with offset 0, a styled span ending at 4 adds
     * Range(0, 4) with its style and moves offset to 4.
     */
    public final void addRangeStyledSpan(StyledSpan span) {
        var range = new Range(offset, span.getEndOffset());
        ranges.add(range);
        values.add(span.getStyle());

        offset = span.getEndOffset();
    }

    /**
     * Same as addRangeStyledSpan, but for blocks.
     */
    public final void addRangeStyledBlock(StyledBlock span) {
        var range = new Range(offset, span.getEndOffset());
        ranges.add(range);
        values.add(span.getStyle());

        offset = span.getEndOffset();
    }

    /**
     * Adds the stretch from offset to end, if there is one, with value 0, and moves offset to end,
     * so a second call adds nothing. Example: offset 4 and end 10 add Range(4, 10) with 0; offset
     * 10 and end 10, or offset past end, add nothing.
     */
    public final void flushGap() {
        if (offset < end) {
            var range = new Range(offset, end);
            ranges.add(range);

            //
            // Use default value.
            //
            values.add(0);

            offset = end;
        }
    }

    /**
     * Flushes the tail first, so the list includes it even when only this getter is called.
     */
    public List getRanges() {
        flushGap();

        return ranges;
    }

    /**
     * Flushing again after getRanges adds nothing, so the two lists stay the same length.
     */
    public List getStyleValues() {
        flushGap();

        return values;
    }
}
