/*
 * Hosts a folder browser inside a centred dialog. Each directory level is a DirShortcutFragment
 * stacked in the dialog's child fragment manager, and a horizontal breadcrumb list shows the path
 * of the topmost level relative to rootPath. Fragment lifecycle callbacks keep currentFragment
 * pointing at the top level whenever a level is created or removed, and refreshPathList rebuilds
 * the breadcrumbs from it. The close icon and the breadcrumb taps both work by popping the back
 * stack, so each back-stack entry stands for one level below the root.
 */
package app.filemove;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.shortcut.DirShortcutDialogVm;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.LogUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.binding.FrameRecyclerBinding;
import app.filedir.DirAdapter;
import app.filedir.Tab;
import app.filetype.FileTypes;
import listener.ClickListener;
import app.ui.BaseDialogFragment;

/*
    目录快捷方式选择对话框
 */
public class DirShortcutDialog extends BaseDialogFragment {

    private DirAdapter pathAdapter;

    private DirShortcutDialogVm viewModel;

    private FrameRecyclerBinding binding;
    /**
     * Starting folder of the browser. It is filled from FileTypes.getRootPath only when empty, so
     * a value already held by this instance survives the view being rebuilt.
     */
    private String rootPath;
    public static DirShortcutDialog newInstance() {
        Bundle args = new Bundle();
        DirShortcutDialog instance = new DirShortcutDialog();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Topmost DirShortcutFragment, updated by the lifecycle callbacks; refreshPathList reads its
     * parent path.
     */
    private DirShortcutFragment currentFragment;


    @Override
    public String getPageName() {
        return "dialog_file_move_copy";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FrameRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(TextUtils.isEmpty(rootPath)){
            rootPath = FileTypes.getRootPath();
        }
        initViewModel();
        initView();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DirShortcutDialogVm();
            }
        }).get(DirShortcutDialogVm.class);
        // Registers the view model on the view lifecycle rather than the fragment lifecycle, so
        // its lifecycle callbacks follow the dialog's view.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
    }

    private void initView() {
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The root level is committed without addToBackStack, so a count of zero means the
                // root is showing and the icon closes the dialog; otherwise the icon steps up one
                // level.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    dismissAllowingStateLoss();
                } else {
                    getChildFragmentManager().popBackStack();
                }
            }
        });
        // initial fragment
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = DirShortcutFragment.newInstance(rootPath, rootPath);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment, String.valueOf(fragment.hashCode()));
            fragmentTransaction.commit();
        }
        // path recyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pathAdapter = new DirAdapter(null);
        pathAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 最后一个不点击
                int lastIndex = pathAdapter.getData().size() - 1;
                if (position >= lastIndex) {
                    return;
                }
                while (lastIndex > position) {
                    getChildFragmentManager().popBackStackImmediate();
                    lastIndex--;
                }
            }
        });
        binding.recyclerView.setAdapter(pathAdapter);
        binding.recyclerView.setVisibility(View.GONE);
        // The final false limits these callbacks to fragments held directly in this manager, not
        // fragments nested inside them.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentDetached(@NonNull FragmentManager fm, Fragment f) {
                        super.onFragmentDetached(fm, f);
                        if (f instanceof DirShortcutFragment) {
                            LogUtils.logVerbose("DirShortcutDialogFm", "onFragmentDetached fragment >> " + ((DirShortcutFragment) f).getParentPath());
                            // After a level is removed, the list is scanned from the end and the
                            // last DirShortcutFragment found becomes current, because deeper
                            // levels are added after shallower ones.
                            List<Fragment> list = getChildFragmentManager().getFragments();
                            for (int i = list.size() - 1; i >= 0; i--) {
                                Fragment item = list.get(i);
                                if (item instanceof DirShortcutFragment) {
                                    currentFragment = (DirShortcutFragment) item;
                                    LogUtils.logVerbose("DirShortcutDialogFm", "onFragmentDetached cur top fragment >> " + currentFragment.getParentPath());
                                    refreshPathList();
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFragmentViewCreated(@NonNull FragmentManager fm, Fragment f, View v, @Nullable Bundle savedInstanceState) {
                        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                        if (f instanceof DirShortcutFragment) {
                            // A newly created level view is the one just navigated to, so it
                            // becomes current directly.
                            currentFragment = ((DirShortcutFragment) f);
                            LogUtils.logVerbose("DirShortcutDialogFm", "onFragmentViewCreated >> " + currentFragment.getParentPath());
                            refreshPathList();
                        }
                    }
                },
                false);
    }


    public void refreshPathList() {
        // Callbacks can arrive after onDestroyView has cleared the binding, in which case this
        // returns early.
        if (currentFragment == null || binding == null) {
            return;
        }
        String parentPath = currentFragment.getParentPath();
        // At the root the breadcrumb row is hidden and emptied.
        if (TextUtils.equals(parentPath, rootPath)) {
            binding.recyclerView.setVisibility(View.GONE);
            pathAdapter.setList(null);
            return;
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Worked example: rootPath /storage/emulated/0 and parentPath
        // /storage/emulated/0/Download/Docs give /Download/Docs. That splits into "", Download and
        // Docs, and the empty piece is skipped, leaving two tabs.
        String formatPath = parentPath.replaceFirst(rootPath, "");
        List<Tab> tabs = new ArrayList<>();
        String[] split = formatPath.split("/");
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                Tab tab = new Tab();
                tab.text = s;
                tabs.add(tab);
            }
        }
        pathAdapter.setList(tabs);
        // The scroll is posted so it runs after the new tabs are laid out, keeping the deepest
        // folder in view.
        binding.recyclerView.post(() -> binding.recyclerView.scrollToPosition(tabs.size() - 1));
    }

    @Override
    public int getStyleRes() {
        return R.style.CenterDialogTheme;
    }


    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getWidth() {
        // Width is the screen width less 48 dp, which leaves 24 dp on each side of the centred
        // dialog; height is 85% of the screen height.
        return DeviceUtils.getScreenWidth() - DensityUtils.dp2px(MainApp.getInstance(), 48.0F);
    }

    @Override
    public int getHeight() {
        return (int) (DeviceUtils.getScreenHeight() * 0.85f);
    }

}
