/*
 * Single-line text entry dialog that looks up its views by id in a layout inflated in the
 * constructor, so setters may be chained before show. Once the dialog is shown, a main-thread
 * handler waits 100 ms and simulates a tap on the edit field, and onDetachedFromWindow cancels
 * that task if it is still pending. Cancel and confirm taps go to a TextEditDialogListener when
 * one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.peldevio.bisns.R;

import app.util.FileUiUtil;

import listener.ClickListener;

public class TextEditDialog extends Dialog {

    /**
     * Main-looper handler that holds the delayed simulated tap; it is emptied when the dialog
     * leaves the window.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View rootView;
    public TextView titleView;
    public EditText editText;
    public TextView cancelView;
    public TextView confirmView;
    public TextEditDialogListener listener;

    public TextEditDialog(Context context) {
        super(context, R.style.NoMaskDialog);
        initViews();
    }

    public String getText() {
        // Trims leading and trailing whitespace, so a blank entry returns an empty string.
        return editText.getText().toString().trim();
    }

    private void initViews() {
        // Inflated without a parent, so the root's layout_ attributes are ignored and the window
        // sizing in onCreate sets the dialog's size.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_frame_thirteen, null);
        titleView = rootView.findViewById(R.id.title_text);
        editText = rootView.findViewById(R.id.email_edit);
        cancelView = rootView.findViewById(R.id.cancel_text);
        // Each tap checks for a listener, so with none set the buttons do nothing and the dialog
        // stays open.
        cancelView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onCancel(TextEditDialog.this);
                }
            }
        });
        confirmView = rootView.findViewById(R.id.confirm_text);
        confirmView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onConfirm(TextEditDialog.this);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The pending tap is removed in onDetachedFromWindow, so dismissing within 100 ms
                // cancels it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FileUiUtil.simulateClick(editText);
                    }
                }, 100L);
            }
        });
    }

    public TextEditDialog setText(String text) {
        editText.setText(text);
        return this;
    }

    public TextEditDialog setCancelText(CharSequence text) {
        cancelView.setText(text);
        return this;
    }

    public TextEditDialog setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public TextEditDialog setConfirmText(CharSequence text) {
        confirmView.setText(text);
        return this;
    }

    public TextEditDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TextEditDialog setListener(TextEditDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // Outside taps are ignored; the window is as wide as the screen and as tall as its
        // content.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Detaching drops every task on the handler, not just the tap, because the token passed is
     * null.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清理回调和消息
        handler.removeCallbacksAndMessages(null);
    }

    public interface TextEditDialogListener {

        void onConfirm(TextEditDialog dialog);

        void onCancel(TextEditDialog dialog);

    }

}
