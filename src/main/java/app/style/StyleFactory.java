package app.style;

import geometry.Bounds;

public abstract class StyleFactory {

    /**
     * Codes 0 to 3 build a Bounds whose depth equals the code, and codes 0 to 2 share one height.
     * Any other code returns null, so callers must check the result.
     */
    public static Bounds createStyle(int i){
        if (i==0){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(2131100432);
            return width.setHeight(2131100474).setDepth(0).build();
        }else if (i==1){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(2131100433);
            return width.setHeight(2131100474).setDepth(1).build();
        }else if (i==2){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(2131100431);
            return width.setHeight(2131100474).setDepth(2).build();
        }else if (i==3){
            Bounds.Builder builder = new Bounds.Builder();
            Bounds.Builder width = builder.setWidth(2131100430);
            return width.setHeight(2131100435).setDepth(3).build();
        }
        return null;
    }

}
