package linebreak;

import app.text.TextSequence;

/**
 * Decides, per character offset, whether a line may wrap there.
 */
public interface BreakRule {

    /**
     * Check if it's a break opportunity at {@code cp}
     *
     * @param cp the offset of the character within the text
     * @return true if it's a break opportunity, false otherwise.
     */
    boolean canBreakAt(TextSequence text, int cp);
}
