/*
 * Builds one clickable text row for each ENTRIES pair inside a vertical layout and shows it in a
 * focusable popup 180dp wide. A tap closes the popup first and then opens that row's feature.
 */
package app.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldevio.R;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;

import app.adapter.CategoryItem;
import app.navigation.ActivityLauncher;
import listener.ClickListener;

/**
 * The home title's menu: jumps to the whole storage and to the common public folders (Download,
 * DCIM, Documents, Pictures). Each row opens through ActivityLauncher.openFeature and closes the
 * popup.
 */
public class AppMenuPopup extends PopupWindow {

    /** Feature types of ActivityLauncher.openFeature with the row titles. */
    private static final int[][] ENTRIES = {
            {40, R.string.internal_storage},
            {43, R.string.menu_download},
            {44, R.string.menu_dcim},
            {45, R.string.menu_documents},
            {49, R.string.menu_pictures},
    };

    public AppMenuPopup(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dp2px(activity, 12.0f);
        // Rows keep the order of ENTRIES; entry[0] is the feature type and entry[1] is the string
        // resource for the title.
        for (int[] entry : ENTRIES) {
            TextView row = new TextView(activity);
            row.setText(entry[1]);
            row.setPadding(pad, pad, pad, pad);
            // The item carries only the feature type and is built once per row, so each listener
            // opens its own entry.
            final CategoryItem item = new CategoryItem.Builder().setType(entry[0]).build();
            row.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The popup closes before the launch, so it does not stay open over the
                    // activity when the user returns.
                    dismiss();
                    ActivityLauncher.openFeature(activity, item);
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setOutsideTouchable(true);
        // With focus and outside touches on, a tap outside the popup or the back key dismisses it.
        setFocusable(true);
        setWidth(DensityUtils.dp2px(activity, 180.0f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.white)));
    }
}
