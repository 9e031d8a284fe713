/*
 * Feedback form dialog that gathers two text fields and sends them to a feedback service. Typing
 * in secondInput enables the send view. Tapping it joins both fields, logs an analytics event,
 * appends device info and submits the text asynchronously, then closes at once with a success
 * toast. The outcome of the request is only logged.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observer;

import app.binding.EditTextFormBinding;

import app.analytics.Analytics;

import app.util.AppInfoUtils;

import scheduler.Schedulers;

import app.api.FeedbackService;

import listener.ClickListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class FeedbackDialog extends Dialog {

    public EditTextFormBinding binding;

    public FeedbackDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Returns the trimmed firstInput text, or an empty string before the binding exists.
     */
    private String readContent() {
        if (binding == null) {
            return "";
        }
        return binding.firstInput.getText().toString().trim();
    }

    private void initViews() {
        binding = EditTextFormBinding.inflate(LayoutInflater.from(getContext()));
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the send view enabled only while secondInput holds at least one character,
                // and whitespace counts.
                binding.hintView.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.hintView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Repeats the emptiness check, so a tap with an empty secondInput sends nothing
                // whatever the view's enabled state.
                if (binding.secondInput.getText().toString().isEmpty()) {
                    return;
                }
                // Example: secondInput "Crash on open" and firstInput "  v2 " give "Crash on
                // open\nv2", because only the second part is trimmed.
                String content = binding.secondInput.getText().toString() + "\n" + readContent();
                Map<String, Object> params = new HashMap<>();
                params.put("content", content);
                // The analytics event gets the text before device info is appended, so device
                // details go only to the feedback service.
                Analytics.logEventWithParams("user_feedback", params);
                content += AppInfoUtils.getDeviceInfo();
                // Sent on the highPriority scheduler with callbacks on the main thread; onNext
                // casts each item to JsonObject and only logs it.
                FeedbackService.getService().sendFeedback(content)
                        .subscribeOn(Schedulers.highPriority())
                        .observeOn(Schedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            public void handleResult(JsonObject jsonObject) {
                                LogUtils.logVerbose("FeedbackDialog", "sendFeedback success: " + jsonObject);
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((JsonObject) o);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                LogUtils.logDebug("FeedbackDialog", "sendFeedback error: " + throwable.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // Dismiss and toast run right after subscribing, without waiting for the response,
                // so the toast shows even if the request later fails.
                dismiss();
                ToastUtils.showShortResource(R.string.feed_back_success);
            }
        });
        binding.labelView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        setCancelable(true);

        Window window = getWindow();
        // With no window there is nothing to size, so the dialog closes itself instead.
        if (window == null) {
            dismiss();
            return;
        }

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);
        setCancelable(true);

        // Color value 0 is fully transparent, so the layout's own background shows with no default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

}
