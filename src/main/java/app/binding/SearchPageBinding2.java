/*
 * Binds the views of a search page into one object: a text field, two radio groups with four
 * option buttons, and a refreshable result list. bind looks up eighteen child ids in a fixed
 * sequence and, when all are present, passes them with the root to the constructor, which stores
 * them in public final fields. The first absent id aborts bind with a NullPointerException naming
 * it. The root must be a MaskRelativeLayout, and it is cast only after every lookup succeeds.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.MaskRelativeLayout;

public final class SearchPageBinding2 implements ViewBinding {
    @NonNull
    public final MaskRelativeLayout rootView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * Bound to rb_search_scope_all; optionOne holds rb_search_scope_public, optionTwo holds
     * rb_search_type_file and optionThree holds rb_search_type_dir.
     */
    @NonNull
    public final RadioButton optionFour;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionThree;

    @NonNull
    public final RadioButton optionTwo;

    /**
     * Bound to rg_search_scope; groupTwo holds rg_search_type. Whether the option buttons sit
     * inside these groups is set by the layout, not checked here.
     */
    @NonNull
    public final RadioGroup groupOne;

    @NonNull
    public final RadioGroup groupTwo;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound to tv_search; footerText, subtitleText and titleText hold tv_search_scope,
     * tv_search_tip and tv_search_type.
     */
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound to search_box_container and typed LinearLayout, so a layout that declares that view as
     * another type fails at its lookup with ClassCastException.
     */
    @NonNull
    public final LinearLayout relativeLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Four RadioButtons, two RadioGroups, two ImageViews and four TextViews are passed in
     * same-type runs, so swapped arguments compile silently. bind follows this exact order, for
     * example optionFour before optionOne.
     */
    public SearchPageBinding2(
            @NonNull MaskRelativeLayout rootView,
            @NonNull EditText searchInput,
            @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight,
            @NonNull ProgressBar progressBar,
            @NonNull RadioButton optionFour,
            @NonNull RadioButton optionOne,
            @NonNull RadioButton optionThree,
            @NonNull RadioButton optionTwo,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RadioGroup groupOne,
            @NonNull RadioGroup groupTwo,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout relativeLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView hintText,
            @NonNull TextView footerText,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.progressBar = progressBar;
        this.optionFour = optionFour;
        this.optionOne = optionOne;
        this.optionThree = optionThree;
        this.optionTwo = optionTwo;
        this.refreshLayout = refreshLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaskRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPageBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves id holding exactly the one that failed.
        missingId: {
            id = R.id.edt_search;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.pb_loading_data;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The option buttons are fetched on their own even if they sit inside the groups found
            // later, because findChildViewById searches the whole subtree under rootView.
            id = R.id.rb_search_scope_all;
            RadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
            if (optionFour == null) {
                break missingId;
            }

            id = R.id.rb_search_scope_public;
            RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.rb_search_type_dir;
            RadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) {
                break missingId;
            }

            id = R.id.rb_search_type_file;
            RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rg_search_scope;
            RadioGroup groupOne = ViewBindings.findChildViewById(rootView, id);
            if (groupOne == null) {
                break missingId;
            }

            id = R.id.rg_search_type;
            RadioGroup groupTwo = ViewBindings.findChildViewById(rootView, id);
            if (groupTwo == null) {
                break missingId;
            }

            id = R.id.rv_file_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_box_container;
            LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_search_scope;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.tv_search_tip;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_search_type;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The MaskRelativeLayout cast is the last step, so a root of another type passes every
            // lookup and only then throws ClassCastException.
            return new SearchPageBinding2((MaskRelativeLayout) rootView, searchInput, iconLeft,
                    iconRight, progressBar, optionFour, optionOne, optionThree, optionTwo,
                    refreshLayout, groupOne, groupTwo, recyclerView, relativeLayout, contentLayout,
                    hintText, footerText, subtitleText, titleText);
        }
        // For example, if only tv_search_type is missing, the seventeen earlier lookups succeed,
        // id equals tv_search_type, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
