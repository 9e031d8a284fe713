/*
 * Builds the main settings tab. It inflates the layout into a binding and wires each ripple row to
 * one action: sharing the app, opening the feedback dialog, opening an external link, handing off
 * to IntentHandler for two rows, or opening FollowUsActivity. The version label text is set in
 * code once the view exists.
 */
package com.peldevio.bisns.main.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.peldevio.bisns.main.BaseMainFragment;
import com.peldevio.bisns.main.setting.follow.FollowUsActivity;
import com.peldevio.file.databinding.FragmentMainSettingBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.FeedbackDialog;

import analytics.Analytics;

import fileutil.FileShareUtils;

import intent.IntentHandler;

import utils.ExternalLinks;

public class SettingFragment extends BaseMainFragment {

    /**
     * Set in onCreateView and then used in onViewCreated, which runs after it.
     */
    public FragmentMainSettingBinding binding;

    @Override
    public void onFragmentVisible(boolean firstVisible, boolean fromTab) {
        super.onFragmentVisible(firstVisible, fromTab);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMainSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rippleFourth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileShareUtils.shareApp(getActivity());
            }
        });
        binding.rippleFirst.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FeedbackDialog dialog = new FeedbackDialog(getContext());
                dialog.show();
                // The click is logged after the dialog is shown; this is the only row on the
                // screen that records an analytics event.
                Analytics.logEvent("click_setting_feedback");
            }
        });
        binding.rippleSixth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ExternalLinks.openLink(getActivity());
            }
        });
        binding.rippleThird.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The third and fifth rows delegate to IntentHandler with getActivity(), which is
                // null if the fragment is no longer attached.
                IntentHandler.handleThirdItem(getActivity());
            }
        });
        binding.rippleFifth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IntentHandler.handleFifthItem(getActivity());
            }
        });
        binding.rippleSecond.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // FollowUsActivity.start does nothing when given a null activity.
                FollowUsActivity.start(getActivity());
            }
        });

        // The version label is a fixed string in code, not read from the package info.
        binding.valueText.setText("V2.2.106.CM");
    }

    @Override
    public String getPageName() {
        return "main_setting";
    }
}
