/*
 * Selectable watermark color, held as a hex string with a selected flag.
 */
package app.pdf.watermark;

import java.util.ArrayList;
import java.util.List;

public class ColorOption {

    public String color;
    /**
     * Only a flag; nothing here keeps a single option selected at a time.
     */
    public boolean selected;

    public ColorOption(String color) {
        this.color = color;
    }

    /**
     * Builds a new list of ten options on each call; only the first, #000000, starts selected,
     * matching WatermarkAdapter's default color.
     */
    public static List<ColorOption> getColorOptions() {
        List<ColorOption> options = new ArrayList<>();
        ColorOption defaultOption = new ColorOption("#000000");
        defaultOption.selected = true;
        options.add(defaultOption);
        options.add(new ColorOption("#FFFFFF"));
        options.add(new ColorOption("#FC3242"));
        options.add(new ColorOption("#FB9300"));
        options.add(new ColorOption("#FED032"));
        options.add(new ColorOption("#52D869"));
        options.add(new ColorOption("#167EFB"));
        options.add(new ColorOption("#8748CB"));
        options.add(new ColorOption("#C2BFB8"));
        options.add(new ColorOption("#7F441A"));
        return options;
    }

}
