/*
 * Settings page that inflates its view binding and wires each row to open a screen, dialog or
 * store page, some of them also logging an analytics event. It drives two badges. The update badge
 * follows RuntimeConfig on every onVisible and the type 1 payload from SettingVM. The manual badge
 * follows a stored flag that a click on the manual row sets.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.base2.ListenerFragment;
import binding.SettingBinding;
import app.config2.PrefConstants;
import app.config2.RuntimeConfig;
import app.dialog.FeedbackDialog;
import app.file.FileOpenUtils;
import app.navigation.ActivityLauncher;
import app.ui.JsonPayload;
import app.util.AppInfoUtils;

import com.google.gson.JsonObject;
import com.peldevio.bisns.main.setting.SettingVM;
import com.peldevio.bisns.main.setting.follow.ContactUsActivity;
import com.peldevio.common.utils.SpUtils;

import java.util.Arrays;

import listener.ClickListener;

public class SettingFragment extends ListenerFragment {

    /**
     * Assigned in onCreateView and read by every later callback, so those callbacks rely on the
     * view already existing.
     */
    public SettingBinding binding;
    public SettingVM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "fm_main_setting";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeVersion();
        setupListeners();
    }

    @Override
    public void onVisible(boolean fromSystem, boolean success) {
        super.onVisible(fromSystem, success);
        // Only a badge that is still shown is rechecked. Clicking the manual row only stores the
        // flag; the badge goes GONE here on the next onVisible, and once GONE it is not rechecked.
        if (binding.manualBadge.getVisibility() == View.VISIBLE)
            refreshManualBadge();

        // This runs on every onVisible, so it can override whatever the server payload last set on
        // the same badge.
        if (RuntimeConfig.getInstance().isOverLimit())
            binding.yybBadge.setVisibility(View.VISIBLE);
        else
            binding.yybBadge.setVisibility(View.GONE);
    }

    private void observeVersion() {
        // The factory builds SettingVM with no arguments; ViewModelProvider keeps one instance per
        // fragment, so a recreated view reuses it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public ViewModel create(@NonNull Class modelClass) {
                return new SettingVM();
            }
        }).get(SettingVM.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not pile up observers.
        viewModel.getSettingLiveData().observe(getViewLifecycleOwner(), new Observer<JsonPayload>() {
            @Override
            public void onChanged(JsonPayload jsonPayload) {
                int type = jsonPayload.getType();
                switch (type){
                    // Only type 1 is handled; payloads of any other type are ignored.
                    case 1:
                        JsonObject data = (JsonObject) jsonPayload.getData();
                        try {
                            // the badge shows only when the server reports a newer version code for this channel
                            if (data.has("l_vc")) {
                                // The comparison is strict: l_vc 3003313 can show the badge,
                                // 3003312 hides it. With channels "a,yingyongbao" the badge shows;
                                // with "a,b" it hides.
                                if (data.get("l_vc").getAsInt() > 3003312) {
                                    if (!data.has("channels"))
                                        binding.yybBadge.setVisibility(View.VISIBLE);
                                    else {
                                        String channels = data.get("channels").getAsString();
                                        String[] split = channels.split(",");
                                        // split drops trailing empty strings, so channels ","
                                        // gives zero parts and leaves the badge as it was. An
                                        // empty channels string gives one empty part, which hides
                                        // the badge.
                                        if (split.length > 0) {
                                            if (Arrays.asList(split).contains("yingyongbao")) {
                                                binding.yybBadge.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.yybBadge.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    binding.yybBadge.setVisibility(View.GONE);
                                }
                            }
                        }catch (Exception e){
                            // When l_vc is missing the badge is left unchanged. A value that
                            // getAsInt or getAsString cannot convert ends up here and also leaves
                            // the badge unchanged.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    public final void refreshManualBadge() {
        // The flag defaults to false, so the badge shows until the manual row has been clicked
        // once.
        if (SpUtils.getBoolean2(PrefConstants.PREF_NAME, "sp_key_is_manual_click", false)) {
            binding.manualBadge.setVisibility(View.GONE);
        } else {
            binding.manualBadge.setVisibility(View.VISIBLE);
        }
    }

    private void setupListeners() {

        binding.fileRow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileOpenUtils.openFile(getActivity());
            }
        });
        binding.feedbackRow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                new FeedbackDialog(getContext()).show();
                Analytics.logEvent("click_feed_back");
            }
        });
        binding.upgradeRow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                AppInfoUtils.openInMarket(getActivity());
                Analytics.logEvent("click_upgrade");
            }
        });
        binding.privacyRow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityLauncher.openPrivacyPolicy(getActivity());
            }
        });
        binding.termsRow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityLauncher.openTerms(getActivity());
            }
        });
        binding.contactRow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ContactUsActivity.start(getActivity());
                Analytics.logEvent("click_contact_us");
            }
        });
        // Sets the badge's first state while the view is being set up, before any onVisible call.
        refreshManualBadge();
        binding.manualRow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityLauncher.openManual(getActivity());
                // Stores the clicked flag; the badge itself changes only at the next
                // refreshManualBadge.
                SpUtils.putBoolean(PrefConstants.PREF_NAME, "sp_key_is_manual_click", true);
                Analytics.logEvent("click_manual");
            }
        });
        // The version label is a fixed string, not read from the installed package.
        binding.versionText.setText("V3.3.312.YYB");
    }
}
