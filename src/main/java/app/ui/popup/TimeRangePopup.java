/*
 * Dropdown offering four day ranges, 3, 7, 30 and 90, as radio buttons. The constructor checks the
 * button that matches the current value. Each click closes the popup, then reports its fixed day
 * count to the listener. daysToMillis turns a chosen count into the millisecond window used for
 * the recent-files query, and falls back to three days.
 */
package app.ui.popup;

import com.peldevio.file.R;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldevio.file.databinding.PopRecentDateBinding;
import listener.ClickListener;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;

public class TimeRangePopup extends PopupWindow {


    public PopRecentDateBinding binding;
    public TimeRangeListener listener;
    /**
     * Read only in the constructor to preselect a button; clicks report fixed values, not this
     * field.
     */
    public int days;

    public TimeRangePopup(Context context, int days) {
        super(context);

        this.days = days;

        // 使用 ViewBinding 加载布局
        binding = PopRecentDateBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // 设置弹窗属性
        setOutsideTouchable(true);
        setWidth(DensityUtils.dipToPx(context, 162.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed for outside touches to dismiss a PopupWindow; a
        // transparent one keeps the layout's own appearance.
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.transparent)));

        // Any value other than these four leaves no button checked.
        switch (days) {
            case 3:
                binding.radioButton1.setChecked(true);
                break;
            case 7:
                binding.radioButton2.setChecked(true);
                break;
            case 30:
                binding.radioButton3.setChecked(true);
                break;
            case 90:
                binding.radioButton4.setChecked(true);
                break;
        }

        binding.radioButton1.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Each handler closes the popup before reporting, and it skips the report if no
                // listener has been set.
                dismiss();
                if (listener != null) {
                    listener.onTimeRangeSelected(3);
                }
            }
        });

        binding.radioButton2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onTimeRangeSelected(7);
                }
            }
        });

        binding.radioButton3.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onTimeRangeSelected(30);
                }
            }
        });

        binding.radioButton4.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onTimeRangeSelected(90);
                }
            }
        });


    }

    /**
     * 设置时间范围选择监听器
     */
    public void setListener(TimeRangeListener listener) {
        // Handlers read this field at click time, so it can be set after construction, as long as
        // that happens before a click.
        this.listener = listener;
    }

    /**
     * 时间范围选择监听器回调
     */
    public interface TimeRangeListener {
        void onTimeRangeSelected(int days);
    }

    /**
     * 根据 days 返回对应的毫秒数
     */
    public static long daysToMillis(int days) {
        // The 1000L factor turns the product into a long. For 90 days, 7,776,000 seconds times
        // 1000 gives 7,776,000,000 ms, which is beyond the int range. For 30 days the result is
        // 2,592,000,000 ms. Any other count, such as 14 or 0, yields 259,200,000 ms.
        switch (days) {
            case 3:
                return 3 * 24 * 60 * 60 * 1000L;
            case 7:
                return 7 * 24 * 60 * 60 * 1000L;
            case 30:
                return 30 * 24 * 60 * 60 * 1000L;
            case 90:
                return 90 * 24 * 60 * 60 * 1000L;
            default:
                // 默认返回 3 天
                return 3 * 24 * 60 * 60 * 1000L;
        }
    }
}
