/*
 * A 260 dp wide popup that shows the popup_dropdown_window layout and closes on the first touch on
 * its content. setOutsideTouchable also lets outside touches reach it. It exposes no callbacks, so
 * nothing here reports which part of the content was touched.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.R;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;

public class OptionsPopup extends PopupWindow {
    public OptionsPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dropdown_window,null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(DensityUtils.dp2px(context, 260.0f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.black_alpha_10)));
        // Any touch on the content closes the popup
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning true consumes the touch, so the down event alone dismisses the popup.
                return true;
            }
        });
    }
}
