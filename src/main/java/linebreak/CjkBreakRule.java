package linebreak;

import app.text.TextSequence;

public class CjkBreakRule implements BreakRule {
    @Override
    public boolean canBreakAt(TextSequence text, int cp) {
        // Offsets whose entry is not valid never allow a break.
        if (!text.get(cp).isValid()) return false;
        final int codePoint = text.get(cp).getCodePoint();
        // a leading minus sign followed by a digit stays attached to the number
        if (cp == 0 && codePoint == ((int) '-') &&
                (text.length() - 1) > cp &&
                startsWithDigit(text, cp + 1)) {
            return false;
        }
        // Only whitespace, hyphens, the listed spaces and the CJK and half-width Katakana ranges
        // allow a break. All other characters keep a word together.
        return (codePoint <= 0x20  // White space or control characters
                || codePoint == 0x002D  // hyphen-minus, allow breaking at "well-known"
                || codePoint == 0x2010  // hyphen
                || (codePoint >= 0x2002 && codePoint <= 0x200B)  // en spaces/em spaces up to zero width space
                || (codePoint >= 0x2E80 && codePoint < 0xD7A0)  // CJK radicals through Hangul syllables
                || (codePoint >= 0x0F900 && codePoint < 0x0FB00)  // CJK Compatibility Ideographs
                || (codePoint >= 0x0FE30 && codePoint < 0x0FE50) // CJK Compatibility Forms
                || ((codePoint >= 0x0FF61 && codePoint < 0x0FFA0)) // Half width Katakana
                );
    }


    /**
     * Looks only at the first char of the entry at cp.
     */
    public final boolean startsWithDigit(TextSequence text, int cp) {
        return Character.isDigit(text.get(cp).getChars()[0]);
    }
}
