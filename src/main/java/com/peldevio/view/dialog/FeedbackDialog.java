/*
 * Lets the user type feedback and sends it through Analytics, with both Cancel and Send handled by
 * one onClick. initView requests a window with no title, sets the layout, styles the window and
 * then binds the views, in that order, since findViews needs the content already set. Toasts use
 * the application context kept at construction.
 */
package com.peldevio.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevio.file.R;

import analytics.Analytics;
import base.BaseDialog;

public class FeedbackDialog extends BaseDialog implements View.OnClickListener {

    private EditText edtDialogRateFeedbackTitle;
    private Context mContext;
    private TextView tvCancelDialog, btnDialogFeedbackSend;

    public FeedbackDialog(Context context) {
        super(context);
        mContext = context.getApplicationContext();
    }

    private void findViews() {
        edtDialogRateFeedbackTitle = (EditText) findViewById(R.id.edtDialogRateFeedbackTitle);
        tvCancelDialog = (TextView) findViewById(R.id.tvCancelDialog);
        btnDialogFeedbackSend = (TextView) findViewById(R.id.btnDialogFeedbackSend);
        btnDialogFeedbackSend.setOnClickListener(this);
        tvCancelDialog.setOnClickListener(this);
    }

    private void funcStyle() {

        getWindow().setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height over a
        // transparent background.
        getWindow().setLayout(-1, -2);
        getWindow().setWindowAnimations(R.style.main_home_rect_ad);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Window features must be requested before setContentView, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.feedback_dialog_67);
        funcStyle();
        findViews();
    }

    @Override
    public void onClick(View view) {
        if (view == tvCancelDialog) {
            dismiss();
        } else if (view == btnDialogFeedbackSend) {
            // Only an empty string is refused, with a toast and the dialog left open; text made
            // only of spaces passes this check.
            if (edtDialogRateFeedbackTitle.getText().toString().isEmpty()) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.string_00f4), Toast.LENGTH_LONG).show();
                return;
            }
            // The sent text is the typed feedback followed by a fixed version line. The dialog
            // closes only after this call returns.
            Analytics.sendFeedback(edtDialogRateFeedbackTitle.getText().toString() + "\n Version Name: V2.2.106.CM");
            Toast.makeText(mContext, mContext.getResources().getString(R.string.pdf_to_split), Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }
}
