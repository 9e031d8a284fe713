/*
 * Maps a reading style index from 0 to 3 to a Bounds built from color resources. The background
 * color goes into width, the text color into height, and the index into depth.
 */
package app.style;

import com.peldevio.file.R;
import geometry.Bounds;

public abstract class StyleFactory {

    /**
     * Indexes 0–2 differ only in background and share text_black. Index 3 pairs novel_bg_dark with
     * novel_text_dark, and any other index returns null.
     */
    public static Bounds createStyle(int i){
        if (i==0){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(R.color.novel_bg_white);
            return width.setHeight(R.color.text_black).setDepth(0).build();
        }else if (i==1){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(R.color.novel_bg_yellow);
            return width.setHeight(R.color.text_black).setDepth(1).build();
        }else if (i==2){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(R.color.novel_bg_green);
            return width.setHeight(R.color.text_black).setDepth(2).build();
        }else if (i==3){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(R.color.novel_bg_dark);
            return width.setHeight(R.color.novel_text_dark).setDepth(3).build();
        }
        return null;
    }

}
