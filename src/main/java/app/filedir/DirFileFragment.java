/*
 * Shows the entries of one directory in a list. Tapping a folder pushes a new instance of this
 * fragment for that folder onto the back stack, and tapping a file opens it. Long-pressing a file
 * enters selection mode, which shows a footer of actions (open, delete, the move dialog in two
 * modes, and a menu). onViewCreated reads the bundle arguments, registers on EventBus, builds the
 * view model and views, and then loads. View model results drive the refresh spinner and the list,
 * and the first target path is scrolled into view once. EventBus handlers keep the list in step
 * with renames, deletes, moves and pin changes; each item's scanned flag marks selection and its
 * loaded flag marks highlight.
 */
package app.filedir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListHeaderBinding;
import editmode.EditModeHelper;
import app.file.FileOpenUtils;
import app.file.FileUtils;
import app.filelist.FileListAdapter;
import app.files.CacheFileInfo;
import app.files.DownloadFileInfo;
import app.files.FileList;
import app.files.FilePair;
import app.files.ImportFileInfo;
import app.files.ParamsHolder;
import app.files2.FileItem;
import app.filetype.FileTypes;
import listener.ClickListener;
import app.ui.BaseFragment;
import app.ui.JsonPayload;
import app.util.FileUiUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.peldevio.bisns.R;
import com.peldevio.bisns.doc.dir.FileDirViewModel;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.ToastUtils;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import store.TopStore;

public class DirFileFragment extends BaseFragment {

    private static final String ARGS_KEY_CUR_DIR_PATH      = "args_key_cur_dir_path";
    private static final String ARGS_KEY_ROOT_PATH         = "args_key_root_path";
    private static final String ARGS_KEY_TARGET_PATH_LIST = "args_key_target_file_path_list";

    public ListHeaderBinding binding;

    /**
     * Set in onAttach only when the host implements ModeProvider and cleared in onDetach, so it
     * can be null.
     */
    public                     ModeProvider          modeProvider;
    public                     String                rootPath;
    public                     String                curDirPath;
    /**
     * Passed whole to the view model on every load; only its first element is used for scrolling.
     */
    public                     ArrayList             targetPathList;
    public                     FileListAdapter       adapter;
    public                     FileDirViewModel      viewModel;

    /**
     * Holds the first target path until the first successful load tries to scroll to it, then it
     * is set to "" so later refreshes do not scroll again.
     */
    public String     targetPath;

    public static DirFileFragment newInstance(String rootPath, String curDirPath) {
        // An empty target becomes the list [""], so targetPath is "" and scrollToTarget returns at
        // once.
        return newInstance(rootPath, curDirPath, "");
    }

    public static DirFileFragment newInstance(String rootPath, String curDirPath, String target) {
        // Wraps the single target in a one-element list so that both factories share the bundle
        // layout.
        return newInstanceWithTargets(rootPath, curDirPath, new ArrayList<String>() {{
            add(target);
        }});
    }

    public static DirFileFragment newInstanceWithTargets(String rootPath, String curDirPath, ArrayList<String> targetList) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_KEY_ROOT_PATH, rootPath);
        bundle.putString(ARGS_KEY_CUR_DIR_PATH, curDirPath);
        bundle.putStringArrayList(ARGS_KEY_TARGET_PATH_LIST, targetList);
        DirFileFragment fragment = new DirFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "fm_dir";
    }

    @Override
    public boolean shouldReportPage() {
        return false;
    }

    private void loadData() {
        // Used for the first load and for pull-to-refresh. Results come back through the observer
        // set up in setupViewModel.
        viewModel.loadFilesMarked(rootPath, curDirPath, targetPathList);
    }

    private void setupViews() {
        // Bound to the view lifecycle, so the callback is removed with the view. It starts
        // disabled, and setMultiSelect(true) enables it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        binding.refresher.setOnRefreshListener(this::loadData);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Starts with no data; the list is filled when the view model reports success.
        adapter = new FileListAdapter(null, getPageName());
        if (null != modeProvider) {
            adapter.setCheckHidden(modeProvider.isMultiSelect());
        }
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            FragmentActivity activity = getActivity();
            if (null == activity) {
                return;
            }

            FileItem item;
            int      id   = view.getId();
            // The header back view pops the back stack, which removes this directory fragment and
            // shows the one under it.
            if (id == R.id.wheel_dir_back_header) {
                activity.getSupportFragmentManager().popBackStack();
            } else if (id == R.id.body_layout) {
                item = (FileItem) adapter.getData().get(position);
                // The file may have been removed from disk since the list loaded, so existence is
                // checked again before opening.
                if (!item.exists()) {
                    ToastUtils.showShort(R.string.toast_delete_un_exist_file_fail);
                } else {
                    if (item.isFolder()) {
                        // The child fragment keeps the same root path, so the root stays fixed
                        // while the directory depth grows.
                        DirFileFragment fragment = newInstance(rootPath, item.file.getAbsolutePath());
                        openFragment(fragment);
                    } else if (item.isFile()) { // 文件打开
                        if (FileTypes.isImage(item.file)) {
                            // 看图
                            List<File> fileList = getImageFiles();
                            // The index is taken within the image-only list so the preview opens
                            // on the tapped image. For example, with [a.jpg, doc.pdf, b.png],
                            // tapping b.png gives the list [a.jpg, b.png] and index 1.
                            int index = fileList.indexOf(item.file);
                            ArrayList<String> absolutePaths = FileUtils.toAbsolutePaths(fileList);
                            ImgPreviewActivity.start(getActivity(), absolutePaths, index);
                            return;
                        } else {
                            FileTypes.openFile(activity, item.file);
                        }
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() { // 长按
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseAdapter, View view, int position) {
                FileItem item = (FileItem) adapter.getData().get(position);
                // Only files start selection. A long-press on a folder is still consumed (returns
                // true) but does nothing.
                if (item.isFile()) {
                    binding.footer.setVisibility(View.VISIBLE);
                    binding.container.setVisibility(View.VISIBLE);
                    item.scanned = true;
                    // The title shows a count of 1 for the pressed item before selection mode is
                    // switched on.
                    binding.title.setText(getString(R.string.selector_title, String.valueOf(1)));
                    setMultiSelect(true, true);
                    adapter.notifyListener();
                }
                return true;
            }
        });

        adapter.setListener(new FileListAdapter.ActionListener() {
            @Override
            public void onAction() {
                // Recounts the marked items each time. For example, 3 marked hides the mask and
                // formats the title with "3", while 0 shows the mask and the prompt text.
                int count = getCheckedCount();
                if (count > 0) {
                    binding.mask.setVisibility(View.GONE);
                    binding.title.setText(getString(R.string.selector_title, String.valueOf(count)));
                } else {
                    binding.mask.setVisibility(View.VISIBLE);
                    binding.title.setText(getString(R.string.file_select_pls));
                }
            }
        });
        binding.image.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Leaves selection mode: it hides the footer, container and mask, dismisses the
                // menu anchored to textThree, and clears every mark through setMultiSelect(false,
                // false).
                binding.footer.setVisibility(View.GONE);
                EditModeHelper.dismissMenu(binding.textThree);
                binding.container.setVisibility(View.GONE);
                binding.mask.setVisibility(View.GONE);
                setMultiSelect(false, false);
            }
        });
        binding.recycler.setAdapter(adapter);

        binding.textFive.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List<File> list = getCheckedFiles();
                // getCheckedFiles returns null when nothing is marked, so this check covers both
                // null and empty.
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                FileOpenUtils.openFiles(getActivity(), list);
            }
        });

        binding.textTwo.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUtils.confirmDeleteList(getActivity(), getCheckedFiles(), null);
            }
        }); // 删除

        binding.textOne.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The cast holds because getCheckedFiles builds an ArrayList. This button opens
                // the move dialog in mode 1, and textFour opens it in mode 0.
                ArrayList<File> list = (ArrayList<File>) getCheckedFiles();
                FileUtils.showMoveDialog(getChildFragmentManager(), 1, FileUtils.toAbsolutePaths(list));
            }
        });

        binding.textFour.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ArrayList<File> list = (ArrayList<File>) getCheckedFiles();
                FileUtils.showMoveDialog(getChildFragmentManager(), 0, FileUtils.toAbsolutePaths(list));
            }
        });

        binding.textThree.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                List<File> files = getCheckedFiles();
                // The menu is anchored to textThree, which is the same view the close handler
                // dismisses it from.
                EditModeHelper.showMenu(getActivity(), binding.textThree, files);
            }
        });
    }

    /**
     * Intercepts Back only while enabled, that is, during selection mode. When the footer is
     * visible, Back acts like the close button.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (binding.footer.getVisibility() == View.VISIBLE) {
                binding.image.performClick();
            }
        }
    };

    /**
     * Linear search using File.equals, returning the first match. It returns null for a null file
     * or when nothing matches.
     */
    public FileItem findItem(File file) {
        if (null == file) {
            return null;
        }
        List<FileItem> list = adapter.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (FileItem item : list) {
                if (null != item.file && item.file.equals(file)) {
                    return item;
                }
            }
        }
        return null;
    }

    public ArrayList getImageFiles() {
        // Keeps adapter order, so indexes into this list line up with what the image preview pages
        // through.
        ArrayList list = new ArrayList();
        for (FileItem item : (List<FileItem>) adapter.getData()) {
            if (item.isFile() && FileTypes.isImage(item.file)) {
                list.add(item.file);
            }
        }
        return list;
    }

    public String getCurDirPath() {
        return curDirPath;
    }

    public int getCheckedCount() {
        // Returns 0 before setupViews has created the adapter.
        if (null == adapter) return 0;
        int  count = 0;
        List<FileItem> items = adapter.getData();
        for (FileItem item : items) {
            if (item.scanned) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns null rather than an empty list when nothing is marked, so callers must handle null.
     */
    public List getCheckedFiles() {
        List<FileItem> items = getCheckedItems();
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (FileItem _item : items) {
            files.add(_item.file);
        }
        return files;
    }

    public List getCheckedItems() {
        List<FileItem> items = new ArrayList<>();
        // Returns an empty list while the adapter does not exist yet.
        if (null != adapter) {
            for (FileItem item : (List<FileItem>) adapter.getData()) {
                if (item.scanned) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    public boolean isEditing(){
        if (null == adapter) return false;
        return adapter.isSelectMode();
    }

    private void startRefreshing() {
        binding.refresher.setRefreshing(true);
    }

    private void stopRefreshing() {
        binding.refresher.setRefreshing(false);
    }

    private void setupViewModel() {
        // The factory runs only when this fragment has no stored FileDirViewModel yet. Otherwise
        // ViewModelProvider returns the existing one, for example after a configuration change.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                FileDirViewModel viewModel = new FileDirViewModel(0);
                return (T) viewModel;
            }
        }).get(FileDirViewModel.class);
        // Registers the view model as a lifecycle observer of the view, so it receives the view's
        // lifecycle events.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getResult().observe(getViewLifecycleOwner(), payload -> {
            switch (payload.getType()) {
                case 0: // 加载中
                    startRefreshing();
                    break;
                case 1: { // 加载成功
                    stopRefreshing();
                    List<FileItem> list = (List<FileItem>) payload.getData();
                    // The list is replaced before scrollToTarget runs, so the target is searched
                    // in the new data.
                    adapter.setList(list);
                    scrollToTarget();
                    break;
                }
                case 2: // 加载失败
                    stopRefreshing();
                    break;
            }
        });
    }

    /**
     * Finds the first item whose absolute path equals targetPath and turns its list index into an
     * adapter position with FileUiUtil.addCount. The scroll is posted so it runs after the new
     * list is laid out, and places the row a quarter of the screen height from the top (a 2000 px
     * screen gives 500 px).
     */
    private void scrollToTarget() {
        if (TextUtils.isEmpty(targetPath)) {
            return;
        }

        final List<FileItem> list = adapter.getData();

        for (int i = 0; i < list.size(); i++) {
            FileItem item = list.get(i);
            if (null != item.file && TextUtils.equals(item.file.getAbsolutePath(), targetPath)) {
                final int position = FileUiUtil.addCount(adapter, i);
                binding.recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.LayoutManager layoutManager = binding.recycler.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;

                            // 滚动到距顶部四分之一屏高的位置
                            final int top = (int) (DeviceUtils.getScreenHeight() / 4.0f);
                            llm.scrollToPositionWithOffset(position, top);
                        }
                    }
                });
                break;
            }
        }
        // Cleared whether or not a match was found, so each target is tried only once.
        targetPath = "";
    }

    /**
     * Entering selection disables pull-to-refresh and enables Back interception, and leaves
     * existing marks so the long-pressed file stays marked. Leaving reverses both and clears every
     * item's mark. The second flag is passed through to the adapter, and every row is redrawn.
     */
    public void setMultiSelect(boolean select, boolean mutli) {
        if (select) {
            binding.refresher.setEnabled(false);
            backCallback.setEnabled(true); // 启用返回键拦截
        } else {
            backCallback.setEnabled(false);
            binding.refresher.setEnabled(true);
            for (FileItem item : (List<FileItem>) adapter.getData()) {
                item.scanned = select;
            }
        }
        adapter.setSelectMode(select);
        adapter.setMultiSelect(mutli);
        adapter.notifyDataSetChanged();
    }

    public void highlightFile(final String path) {
        int                particalPos = -1;
        final List<FileItem> items       = adapter.getData();
        for (FileItem item : items) {
            // Compares the old flag with the new one before assigning it, so only rows whose
            // highlight actually changes are redrawn.
            boolean changed   = item.loaded != (item.file != null && item.file.getAbsolutePath().equals(path));
            item.loaded = item.file != null && item.file.getAbsolutePath().equals(path);
            if (changed) {
                if (item.loaded) {
                    // Adds the header count to turn a list index into an adapter position. For
                    // example, with 1 header, index 4 becomes position 5.
                    particalPos = items.indexOf(item) + adapter.getHeaderLayoutCount();
                }
                adapter.notifyItemChanged(items.indexOf(item) + adapter.getHeaderLayoutCount());
            }
        }
        // 滚动合适的位置
        RecyclerView.LayoutManager layoutManager = binding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm      = (LinearLayoutManager) layoutManager;
            final int           position = particalPos;
            // Scrolls only when the highlighted row lies outside the visible range, placing it a
            // quarter of the screen height from the top.
            if (position < llm.findFirstVisibleItemPosition() || position > llm.findLastVisibleItemPosition()) {
                binding.recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        final int top = (int) (DeviceUtils.getScreenHeight() / 4.0f);
                        llm.scrollToPositionWithOffset(position, top);
                    }
                });
            }
        }
    }

    public void openFragment(Fragment fragment) {
        if (null == getActivity()) {
            return;
        }
        // Adds rather than replaces, so the parent directory fragment stays under the new one. The
        // back stack entry lets Back or the header pop it, and the tag comes from the fragment's
        // hash code.
        requireActivity()
            .getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.fragment_container, fragment, String.valueOf(fragment.hashCode()))
            .addToBackStack(null)
            .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ModeProvider) {
            modeProvider = (ModeProvider) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here, and only the first target path becomes targetPath.
        final Bundle args = getArguments();
        if (null != args) {
            rootPath = args.getString(ARGS_KEY_ROOT_PATH);
            curDirPath = args.getString(ARGS_KEY_CUR_DIR_PATH);
            targetPathList = args.getStringArrayList(ARGS_KEY_TARGET_PATH_LIST);

            if (CollectionUtils.isNotEmpty(targetPathList)) {
                targetPath = (String) targetPathList.get(0);
            }
        }

        // Registered here and unregistered in onDestroyView, so each view instance registers once.
        EventBus.getDefault().register(this);
        setupViewModel();
        setupViews();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        modeProvider = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair filePair) {
        if (null == adapter || null == filePair) return;
        FileItem fileItem = findItem(filePair.source);
        if (null != fileItem) {
            fileItem.file = filePair.target;
            int index = adapter.getData().indexOf(fileItem);
            if (index >= 0) {
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList fileList) {
        if (null == adapter || null == fileList || CollectionUtils.isEmpty(fileList.items)) return;
        boolean refresh = false;
        for (File file : (List<File>) fileList.items) {
            FileItem fileItem = findItem(file);
            if (null != fileItem) {
                refresh = refresh || fileItem.scanned;
                adapter.remove(fileItem);
            }
        }
        if (refresh) {
            adapter.notifyListener();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder params) {
        if (null == params || null == params.params) return;
        Map<String, String> data = params.params;
        if (data.isEmpty()) {
            return;
        }
        boolean refresh = false;
        for (String key : data.keySet()) {
            File file = new File(key);
            FileItem fileItem = findItem(file);
            if (null != fileItem) {
                adapter.remove(fileItem);
                refresh = true;
            }
        }
        if (refresh) {
            adapter.notifyListener();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileIgnoreEvent(DownloadFileInfo event) {
        if (null != event && null != event.file) {
            FileItem item = findItem(event.file);
            if (null != item) {
                int index = adapter.getData().indexOf(item);
                // Redraws the matching row with the event as payload, so the adapter can apply a
                // partial update.
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount(), event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileFavorEvent(CacheFileInfo event) {
        if (null == adapter || null == event) return;
        FileItem fileItem = findItem(event.file);
        if (null != fileItem) {
            // The found item's file equals event.file, and it is replaced with the event's
            // instance before the row is redrawn with the event as payload.
            fileItem.file = event.file;
            int index = adapter.getData().indexOf(fileItem);
            if (index >= 0) {
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount(), event);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileTopEvent(ImportFileInfo event) {
        // Acts only while this fragment shows the root directory itself (rootPath equals
        // curDirPath).
        if (null == event || null == event.file || !TextUtils.equals(rootPath, curDirPath)) {
            return;
        }
        List<FileItem> list = adapter.getData();
        if (!CollectionUtils.isEmpty(list)) {
            FileItem item = null;
            Iterator<FileItem> itr = list.iterator();
            // Pinning moves the matching item to index 0 of the adapter's own data list. The whole
            // list is redrawn even if no item matched.
            if (event.isSelected) { // 先找到 移除，加到最上面
                while (itr.hasNext()) {
                    FileItem current = itr.next();
                    if (null != current.file && current.file.equals(event.file)) {
                        itr.remove();
                        item = current;
                        break;
                    }
                }
                if (null != item) {
                    list.add(0, item);
                }
                adapter.notifyDataSetChanged();
            } else {
                while (itr.hasNext()) {
                    FileItem current = itr.next();
                    if (null != current.file && current.file.equals(event.file)) {
                        itr.remove();
                        item = current;
                        break;
                    }
                }
                if (null == item) {
                    return;
                }
                // Unpinning puts the item back before the first entry that is not pinned and is
                // either a file or has a name sorting after the item's name. Otherwise it goes at
                // the end. For example, [P(pinned), dirA, dirC, f.txt] with dirB inserts at index
                // 2.
                boolean added = false;
                for (int i = 0; i < list.size(); i++) {
                    FileItem _item = list.get(i);
                    // 跳过置顶项
                    if (null == _item.file || TopStore.getInstance().isTop(_item.file)) {
                        continue;
                    }
                    // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                    // ones.
                    if ((_item.file.isFile()) || (event.file.getName().compareTo(_item.file.getName()) < 0)) {
                        list.add(i, item);
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    list.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
