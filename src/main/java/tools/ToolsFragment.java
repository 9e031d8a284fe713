/*
 * Builds the tools tab. Four four-column grids are filled from FileHelper item lists, and each
 * grid click goes to ActivityLauncher.openFeature. Below them, a vertical list shows the output
 * records from buildRecords, filtered by recordsFor. refresh rebuilds that list for the current
 * recordType and shows the "all" link only when one kind is chosen. It also ends the
 * pull-to-refresh spinner and, for a chosen kind, scrolls the records title into view. refresh
 * runs when the view is created, on pull-to-refresh, from the "all" link, and on each later visit
 * to the tab.
 */
package tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.bisns.doc.dir.FileDirActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryItem;
import app.banner.BannerConfig;
import app.base2.ListenerFragment;
import app.file.StoragePaths;
import app.navigation.ActivityLauncher;
import app.util.FileHelper;
import app.util.StoragePermissions;
import listener.ClickListener;

/**
 * Tools tab: four grids of tools (image tools, PDF tools, other file tools, storage clean-up), each opening through
 * ActivityLauncher.openFeature, and the records of tool output, one row per output folder with its
 * file count. recordType (from the extra "extra_key_file_record_type", set by MainActivity) narrows
 * the records to that one kind of output; 0 or -1 shows them all.
 */
public class ToolsFragment extends ListenerFragment {

    /** Record types, as FileOprResultActivity.toResultType and UnzipActivity give them. */
    public static final int RECORD_ZIP = 1;
    public static final int RECORD_UNZIP = 2;
    public static final int RECORD_TO_PDF = 3;
    public static final int RECORD_IMAGE = 4;
    public static final int RECORD_DRAWING = 5;
    public static final int RECORD_PDF = 6;
    public static final int RECORD_P2P = 7;
    public static final int RECORD_VIDEO = 8;

    /**
     * recordsFor returns every record when no type matches, so -1, 0 or any value outside 1 to 8
     * shows all eight.
     */
    public int recordType = -1;

    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public TextView recordsTitle;
    public TextView recordsAll;
    public RecyclerView recordList;

    public CategoryAdapter toolAdapter;
    public CategoryAdapter documentAdapter;
    public CategoryAdapter fileTypeAdapter;
    public CategoryAdapter cleanAdapter;
    public RecordAdapter recordAdapter;

    /** One kind of tool output: its title, the folder the tools write it to, and its type. */
    public static class ToolRecord {
        public final int type;
        public final int titleRes;
        public final File dir;

        public ToolRecord(int type, int titleRes, File dir) {
            this.type = type;
            this.titleRes = titleRes;
            this.dir = dir;
        }

        /** Files in the folder; 0 when it is missing or unreadable. */
        public int getCount() {
            // Counts every entry, subfolders included, and reads the folder again on each call, so
            // each bind shows the current number.
            String[] names = dir.list();
            return names == null ? 0 : names.length;
        }
    }

    /** Every record kind, in the order the tools appear. */
    public static List<ToolRecord> buildRecords() {
        // The list is built anew on each call, in this fixed order.
        List<ToolRecord> records = new ArrayList<>();
        records.add(new ToolRecord(RECORD_ZIP, R.string.zip_records, new File(StoragePaths.getZipRecordDir())));
        // StoragePaths gives the unzip folder as a File; the other folders come as paths and are
        // wrapped.
        records.add(new ToolRecord(RECORD_UNZIP, R.string.unzip_records, StoragePaths.getUnzipRecordDir()));
        records.add(new ToolRecord(RECORD_TO_PDF, R.string.to_pdf_records, new File(StoragePaths.getToPdfDir())));
        records.add(new ToolRecord(RECORD_IMAGE, R.string.img_records, new File(StoragePaths.getLorroRaDir())));
        records.add(new ToolRecord(RECORD_DRAWING, R.string.drawing_board_records, new File(StoragePaths.getTuyaDir())));
        records.add(new ToolRecord(RECORD_PDF, R.string.pdf_records, new File(StoragePaths.getPdfRecordDir())));
        records.add(new ToolRecord(RECORD_P2P, R.string.p2p_record, new File(StoragePaths.getWifiP2pDir())));
        records.add(new ToolRecord(RECORD_VIDEO, R.string.video_compress_record, new File(StoragePaths.getVideoCompressDir())));
        return records;
    }

    /** The records shown for a record type: the one kind it names, or all of them. */
    public static List<ToolRecord> recordsFor(int recordType) {
        // The first record whose type matches wins; for example, recordType 4 yields only the
        // image record, while 9 yields all eight.
        List<ToolRecord> all = buildRecords();
        for (ToolRecord record : all) {
            if (record.type == recordType) {
                List<ToolRecord> one = new ArrayList<>();
                one.add(record);
                return one;
            }
        }
        return all;
    }

    public static class RecordAdapter extends BaseQuickAdapter<ToolRecord, BaseViewHolder> {
        public RecordAdapter() {
            super(R.layout.item_tool_record);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ToolRecord item) {
            ImageView icon = holder.getView(R.id.record_icon);
            TextView name = holder.getView(R.id.record_name);
            TextView count = holder.getView(R.id.record_count);
            // Every row shows the same folder icon; only the title and count differ.
            icon.setImageResource(R.mipmap.ic_file_folder);
            name.setText(item.titleRes);
            // The count is read when the row is bound; a folder holding 3 entries fills file_count
            // with "3".
            count.setText(getContext().getString(R.string.file_count, String.valueOf(item.getCount())));
        }
    }

    @Override
    public String getPageName() {
        // The page name also serves as the banner slot id further down.
        return "fm_main_tools";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.tools_refresh);
        scrollView = view.findViewById(R.id.tools_scroll);
        recordsTitle = view.findViewById(R.id.tools_records_title);
        recordsAll = view.findViewById(R.id.tools_records_all);
        recordList = view.findViewById(R.id.tools_record_list);

        // Each grid gets its own item list; the clean-up grid is filled from buildEditMenuItems.
        toolAdapter = initToolGrid(view.findViewById(R.id.tools_list), FileHelper.buildToolItems());
        documentAdapter = initToolGrid(view.findViewById(R.id.tools_document_list), FileHelper.buildDocumentTypeItems());
        fileTypeAdapter = initToolGrid(view.findViewById(R.id.tools_file_list), FileHelper.buildFileTypeItems());
        cleanAdapter = initToolGrid(view.findViewById(R.id.tools_clean_list), FileHelper.buildEditMenuItems());

        recordList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, v, position) -> {
            // The folders are browsed only with storage access, as on the home tab.
            if (!StoragePermissions.hasStoragePermission()) {
                // The tap ends here without opening the folder; the user must tap again once
                // access is granted.
                StoragePermissions.requestStoragePermissionIfNeeded(getActivity(), 1118481);
                return;
            }
            // The position indexes the adapter's current data, which matches the list set by the
            // last refresh.
            ToolRecord record = recordAdapter.getData().get(position);
            FileDirActivity.startAtDir(getActivity(), record.dir.getAbsolutePath());
        });
        recordsAll.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Resetting to -1 makes refresh show all records and hide this link again.
                recordType = -1;
                refresh();
            }
        });
        refreshLayout.setOnRefreshListener(this::refresh);

        initBannerView();
        // The first fill happens here, which is why onVisible skips its first load.
        refresh();
        showAdBanner(getActivity(), getView(), new BannerConfig
                .ConfigBuilder()
                .setSlotId(getPageName())
                .build());
    }

    private CategoryAdapter initToolGrid(RecyclerView list, Collection items) {
        // Four columns; nested scrolling is off so the grid scrolls with the outer
        // NestedScrollView instead of on its own.
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setNestedScrollingEnabled(false);
        CategoryAdapter adapter = new CategoryAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) ->
                ActivityLauncher.openFeature(getActivity(), (CategoryItem) adapter.getData().get(position)));
        adapter.setList(items);
        return adapter;
    }

    /**
     * Rebuilds the records (their counts change as tools write output) for the current
     * recordType. A chosen type also brings the records into view.
     */
    public void refresh() {
        // refresh can run after onDestroyView has cleared the adapter, for example from onVisible;
        // it then does nothing.
        if (recordAdapter == null) {
            return;
        }
        // A type counts as chosen only when it matches one record: 7 gives a list of one, so it is
        // chosen, while 0 or 9 gives all eight, so it is not.
        boolean chosen = recordType > 0 && recordsFor(recordType).size() == 1;
        recordAdapter.setList(recordsFor(recordType));
        recordsAll.setVisibility(chosen ? View.VISIBLE : View.GONE);
        // The spinner is stopped on every refresh, including ones not started by a pull.
        refreshLayout.setRefreshing(false);
        if (chosen) {
            // Posted so the scroll happens after layout has given the title its position; the null
            // check skips it if the view was destroyed before the post ran.
            scrollView.post(() -> {
                if (recordsTitle != null) {
                    scrollView.scrollTo(0, recordsTitle.getTop());
                }
            });
        }
    }

    @Override
    public void onVisible(boolean firstLoad, boolean viewDestroyed) {
        super.onVisible(firstLoad, viewDestroyed);
        // The first visible load was already filled by onViewCreated.
        if (!firstLoad) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes refresh a no-op and makes a pending scroll post skip, once the
        // views are gone.
        recordAdapter = null;
        recordsTitle = null;
    }
}
