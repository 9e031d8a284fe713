package fonts.type3;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Type 3 font that keeps its glyph slots by position and by code, together
 * with the {@link GlyphMetrics} of each glyph by code.
 */
public class SlotIndex extends fontbase.FontBase {

    // Glyph metrics by code.
    public final Map entries;
    /**
     * Returns through getCount(), not entryCount(); this class itself only sets it to 0.
     */
    public int count;
    public boolean enabled;

    public SlotIndex(boolean enabled) {
        this.entries = new HashMap<>();
        this.count = 0;
        this.enabled = enabled;
        info = new fontbase.FontInfo();
        getInfo().setBounds(0, 0, 0, 0);
    }

    /**
     * Registers a glyph slot together with its {@link GlyphMetrics}, keyed by
     * position and by code, and updates the average width.
     */
    public void addEntry(int position, int codeOrGid, int key, int[] widths,
                         GlyphMetrics s) {
        glyphs.GlyphSlot entry = new glyphs.GlyphSlot(position, key, codeOrGid, widths);
        // A reused position or code replaces the earlier slot under that key, so the maps can end
        // up with different sizes.
        glyphsByPosition.put(position, entry);
        glyphsByCode.put(codeOrGid, entry);
        entries.put(codeOrGid, s);
        // Recomputed over every slot on each add, so registering n glyphs costs O(n²) in total.
        updateAverage();
    }

    /**
     * Returns the number of registered glyph entries.
     */
    public int entryCount() {
        return entries.size();
    }

    /**
     * Returns the {@link GlyphMetrics} for the given code, or
     * {@code null} if no entry has been registered for it.
     */
    public GlyphMetrics find(int key) {
        return (GlyphMetrics) entries.get(key);
    }

    public final void updateAverage() {
        int sum = 0;
        for (glyphs.GlyphSlot slot : (Collection<glyphs.GlyphSlot>) glyphsByPosition.values()) {
            sum += slot.getWidth();
        }
        // Integer division truncates: widths 500 and 501 average to 500. With no slots the size is
        // 0 and this throws ArithmeticException; addEntry inserts first, so its call never hits
        // that.
        averageWidth = sum / glyphsByPosition.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public void setFontName(String string) {
        super.setFontName(string);
    }

    @Override
    public void setFamilyName(String string) {
        super.setFamilyName(string);
    }

    @Override
    public void setStyleName(String string) {
        super.setStyleName(string);
    }

    @Override
    public void setFirstChar(int charCode) {
        super.setFirstChar(charCode);
    }

    @Override
    public void setLastChar(int charCode) {
        super.setLastChar(charCode);
    }
}
