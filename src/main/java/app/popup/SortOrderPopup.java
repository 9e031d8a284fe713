/*
 * Popup for choosing between two sort orders shown as radio buttons. The constructor checks the
 * radio that matches the given order. A click on either radio dismisses the popup and reports 1
 * for the first radio or 0 for the second to the OrderListener given through setListener. The
 * label text opens a ContextMenuPopup below itself, and the hint text starts FileDirActivity.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.R;
import app.binding.SortDialogBinding;
import listener.ClickListener;

import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;

public class SortOrderPopup extends PopupWindow {
    public interface OrderListener {
        void onOrderSelected(int sortOrder);
    }

    public SortDialogBinding binding;
    /**
     * Null until setListener is called; until then, radio clicks only dismiss the popup.
     */
    public OrderListener listener;

    public SortOrderPopup(Context context, int sortOrder) {
        super(context);

        binding = SortDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setOutsideTouchable(true);
        setWidth(DensityUtils.dp2px(context, 180.0f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.black_alpha_10)));

        binding.labelText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ContextMenuPopup popupWindow = new ContextMenuPopup(v.getContext());
                // Placed 5 dp below the label text.
                popupWindow.showAsDropDown(binding.labelText, 0, DensityUtils.dp2px(AppContext.getContext(), 5.0f));
            }
        });
        binding.hintText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The views are inflated from the constructor's context, so this cast needs that
                // context to be an Activity.
                FileDirActivity.start((Activity) v.getContext());
            }
        });
        // Only 1 checks the first radio; any other value, such as 0 or 2, checks the second.
        if (sortOrder != 1) {
            binding.secondRadio.setChecked(true);
        } else {
            binding.firstRadio.setChecked(true);
        }
        binding.secondRadio.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOrderSelected(0);
                }
            }
        });
        binding.firstRadio.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOrderSelected(1);
                }
            }
        });
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }
}
