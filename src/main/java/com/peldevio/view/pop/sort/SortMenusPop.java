/*
 * A sort-menu popup that lists date, name and size as radio buttons. The constructor takes the
 * current sort type (1 date, 2 name, 3 size) and order (1 ascending, 2 descending), checks the
 * matching button and puts an up or down arrow at its right. Tapping an item dismisses the popup
 * and reports a type and order to MenuListener. Tapping the current type flips its order, while
 * picking a new type uses that type's default: descending for date and size, ascending for name.
 * The fields are never changed after construction, so what the popup shows and reports always
 * comes from the constructor arguments.
 */
package com.peldevio.view.pop.sort;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.R;
import listener.ClickListener;

/**
 * 排序菜单
 */
public class SortMenusPop extends PopupWindow {

    private RadioGroup rg_sort;
    private RadioButton rb_date;
    private RadioButton rb_name;
    private RadioButton rb_size;

    /**
     * Read by getToggleSortOrder and by setSortOrderFlag to pick the arrow.
     */
    private int sortOrder; // 1 为升序，2为降序
    /**
     * Each click handler compares against this to choose between toggling and the default order.
     */
    private int sortType; // 排序方式：1 日期，2 名称，3 大小

    private MenuListener listener;

    public interface MenuListener {
        void onMenuItemClick(@FileSortType int sortType, @FileSortOrder int sortOrder);
    }

    public SortMenusPop(Context context, @FileSortType int sortType, @FileSortOrder int sortOrder) {
        super(context);

        this.sortType = sortType;
        this.sortOrder = sortOrder;

        // Inflated with no parent, so the root's layout_ size attributes are ignored; width and
        // height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_file_sort_popup, null);
        setContentView(view);

        setOutsideTouchable(true);//失去焦点可点击外部消失
        //设置宽高
        setWidth(DensityUtils.dp2px(context, 162f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AppContext.getContext().getResources().getColor(R.color.transparent)));

        rg_sort = view.findViewById(R.id.rg_sort);
        rb_date = view.findViewById(R.id.rb_date);
        rb_name = view.findViewById(R.id.rb_name);
        rb_size = view.findViewById(R.id.rb_size);

        // 标记默认选项
        RadioButton rb = null;
        // Any other value leaves no button checked and shows no arrow.
        switch (sortType) {
            case 1:
                rb_date.setChecked(true);
                rb = rb_date;
                break;
            case 2:
                rb_name.setChecked(true);
                rb = rb_name;
                break;

            case 3:
                rb_size.setChecked(true);
                rb = rb_size;
                break;
        }

        if (rb != null) {
            setSortOrderFlag(rb);
        }

        // 已选中时切换升降序，否则日期和大小默认降序，名称默认升序
        rb_date.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // For example, with date descending (1, 2), tapping date reports (1, 1), and
                // tapping name instead reports (2, 1).
                if (listener != null) listener.onMenuItemClick(1, SortMenusPop.this.sortType == 1 ? getToggleSortOrder() : 2);
            }
        });

        rb_name.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // A newly picked name sort starts ascending.
                if (listener != null) listener.onMenuItemClick(2, SortMenusPop.this.sortType == 2 ? getToggleSortOrder() : 1);
            }
        });

        rb_size.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // A newly picked size sort starts descending, like date.
                if (listener != null) listener.onMenuItemClick(3, SortMenusPop.this.sortType == 3 ? getToggleSortOrder() : 2);
            }
        });

    }

    private int getToggleSortOrder() {
        // Maps 1 to 2, and any other value, including 2, to 1.
        return  1 == sortOrder ? 2 : 1;
    }

    private void setSortOrderFlag(RadioButton rb) {
        Drawable drawableRight = 1 == sortOrder ?
                AppContext.getContext().getResources().getDrawable(R.drawable.ic_up_arrow) :
                AppContext.getContext().getResources().getDrawable(R.drawable.ic_down_arrow);
        // setCompoundDrawables does not size the drawable itself, so the bounds must be set first
        // or the arrow draws with empty bounds.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // Keeps the existing left drawable (index 0), clears top and bottom, and puts the arrow on
        // the right.
        rb.setCompoundDrawables(rb.getCompoundDrawables()[0], null, drawableRight, null);
    }


    /**
     * Must be set before the user taps; with no listener, a tap only dismisses the popup.
     */
    public void setListener(MenuListener listener) {
        this.listener = listener;
    }


}
