/*
 * Keeps typed references to a screen whose ConstraintLayout root holds a search box, a tab
 * indicator, a view pager, two progress bars and a result list. bind resolves twenty children by
 * id in a fixed nested order and passes them with the root to the constructor. The first lookup
 * that returns null ends the chain in a NullPointerException naming that id. Afterwards every
 * field is final and points into the same view tree that getRoot returns.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.view.CustomViewPager;
import com.peldevio.view.MaskConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainPagerBinding implements ViewBinding {
    /**
     * bind fills this from the view with id search_box_container, while linearContainer receives
     * the view with id bottom_layout.
     */
    public final LinearLayout bottomBar;
    /**
     * bind passes the root here as well, so contentLayout and rootLayout are the same object.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Icons do not follow their ids: backIcon holds iv_clear, searchIcon holds iv_back, moreIcon
     * holds iv_scope and shareIcon holds iv_search; closeIcon is the one that matches, holding
     * iv_close.
     */
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final View divider;
    /**
     * A Group draws nothing itself, but bind still requires one with id search_group to be
     * present, so removing it from the layout makes bind throw.
     */
    public final Group groupView;
    public final ImageView shareIcon;
    /**
     * Filled from pb_loading_data, while rightProgress is filled from pb_search.
     */
    public final ProgressBar leftProgress;
    public final LinearLayout linearContainer;
    /**
     * Filled from search_result_layout, while maskLayoutBottom is filled from search_title_layout.
     */
    public final MaskConstraintLayout maskLayoutBottom;
    public final MaskConstraintLayout maskLayoutTop;
    public final ImageView moreIcon;
    public final ConstraintLayout overlayLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ImageView searchIcon;
    public final EditText searchEdit;
    public final TextView titleText;
    public final TextView selectButton;
    public final MagicIndicator tabIndicator;
    public final ProgressBar rightProgress;
    public final CustomViewPager viewPager;

    /**
     * Parameter names do not always match the fields they fill. patientInfoView goes to
     * linearContainer, svInfo and svDetail go to the select button and the title text, and mark goes to
     * divider. Seven ImageView and EditText slots sit side by side, so a swapped argument compiles
     * silently.
     */
    public MainPagerBinding(ConstraintLayout rl, LinearLayout patientInfoView, EditText etSearch, ImageView ivSearch, ImageView ivBack, ImageView ivClose, ImageView ivMore, ImageView ivShare, MagicIndicator indicator, ProgressBar pbLeft, ProgressBar pbRight, ConstraintLayout clContent, RecyclerView rv, LinearLayout llBottom, Group group, MaskConstraintLayout maskTop, MaskConstraintLayout maskBottom, ConstraintLayout clOverlay, TextView svInfo, TextView svDetail, View mark, CustomViewPager vpMain) {
        this.rootLayout = rl;
        this.linearContainer = patientInfoView;
        this.searchEdit = etSearch;
        this.searchIcon = ivSearch;
        this.backIcon = ivBack;
        this.closeIcon = ivClose;
        this.moreIcon = ivMore;
        this.shareIcon = ivShare;
        this.tabIndicator = indicator;
        this.leftProgress = pbLeft;
        this.rightProgress = pbRight;
        this.contentLayout = clContent;
        this.recyclerView = rv;
        this.bottomBar = llBottom;
        this.groupView = group;
        this.maskLayoutTop = maskTop;
        this.maskLayoutBottom = maskBottom;
        this.overlayLayout = clOverlay;
        this.selectButton = svInfo;
        this.titleText = svDetail;
        this.divider = mark;
        this.viewPager = vpMain;
    }

    /**
     * Each lookup sits inside the previous null check, so a lookup runs only after every earlier
     * one found its view; the order here must line up with the constructor's parameter order at
     * the final call.
     */
    public static MainPagerBinding bind(View rootView) {
        // id is set before each lookup, so at the throw it names the first missing view. If
        // search_group is absent, the message names R.id.search_group although the twelve lookups
        // before it succeeded.
        int id = R.id.bottom_layout;
        LinearLayout patientInfoView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
        if (patientInfoView != null) {
            id = R.id.edt_search;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_search);
            if (etSearch != null) {
                id = R.id.iv_back;
                // findChildViewById searches only under rootView, so ids such as iv_back that also
                // appear in other layouts resolve within this tree alone.
                ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (ivSearch != null) {
                    id = R.id.iv_clear;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear);
                    if (ivBack != null) {
                        id = R.id.iv_close;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                        if (ivClose != null) {
                            id = R.id.iv_scope;
                            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_scope);
                            if (ivMore != null) {
                                id = R.id.iv_search;
                                ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_search);
                                if (ivShare != null) {
                                    id = R.id.magic_indicator;
                                    MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
                                    if (indicator != null) {
                                        id = R.id.pb_loading_data;
                                        ProgressBar pbLeft = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_loading_data);
                                        if (pbLeft != null) {
                                            id = R.id.pb_search;
                                            ProgressBar pbRight = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_search);
                                            if (pbRight != null) {
                                                // The root cast runs only after ten lookups succeed;
                                                // a root that is not a ConstraintLayout throws
                                                // ClassCastException here rather than the
                                                // missing-view exception.
                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                id = R.id.rv_search;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_search);
                                                if (recyclerView != null) {
                                                    id = R.id.search_box_container;
                                                    LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_box_container);
                                                    if (bottomBar != null) {
                                                        id = R.id.search_group;
                                                        Group groupView = (Group) ViewBindings.findChildViewById(rootView, R.id.search_group);
                                                        if (groupView != null) {
                                                            id = R.id.search_result_layout;
                                                            MaskConstraintLayout maskLayoutTop = (MaskConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.search_result_layout);
                                                            if (maskLayoutTop != null) {
                                                                id = R.id.search_title_layout;
                                                                MaskConstraintLayout maskLayoutBottom = (MaskConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.search_title_layout);
                                                                if (maskLayoutBottom != null) {
                                                                    id = R.id.title_layout;
                                                                    ConstraintLayout overlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_layout);
                                                                    if (overlayLayout != null) {
                                                                        id = R.id.tv_next;
                                                                        // By id: tv_next is held locally as titleText but is
                                                                        // passed as svInfo, so it ends in selectButton;
                                                                        // tv_title, held as subtitleText, is passed as
                                                                        // svDetail and ends in the titleText field.
                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
                                                                        if (titleText != null) {
                                                                            id = R.id.tv_title;
                                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                            if (subtitleText != null) {
                                                                                id = R.id.view_divider;
                                                                                View divider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
                                                                                if (divider != null) {
                                                                                    id = R.id.vp_list;
                                                                                    CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, R.id.vp_list);
                                                                                    if (viewPager != null) {
                                                                                        // rootLayout is passed both as rl and as clContent,
                                                                                        // so the content slot refers to the root; only
                                                                                        // argument position decides which local reaches
                                                                                        // which field.
                                                                                        return new MainPagerBinding(rootLayout, patientInfoView, etSearch, ivSearch, ivBack, ivClose, ivMore, ivShare, indicator, pbLeft, pbRight, rootLayout, recyclerView, bottomBar, groupView, maskLayoutTop, maskLayoutBottom, overlayLayout, titleText, subtitleText, divider, viewPager);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked id into package:type/entry text for the message and
        // throws Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root stored by bind, typed as ConstraintLayout to satisfy ViewBinding without a
     * cast at call sites.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
