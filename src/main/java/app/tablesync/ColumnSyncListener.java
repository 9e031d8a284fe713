/*
 * Keeps horizontal scrolling of a TableView2's column header and its row RecyclerViews in step. As
 * an item-touch listener, it adds itself as a scroll listener only to the recycler the user
 * touches. onScrolled then relays that recycler's dx to the other recyclers. It removes itself
 * when scrolling settles or the gesture ends without movement. touchedRecycler blocks other
 * recyclers during a gesture, and lastRecycler remembers the previous source so its leftover
 * scroll can be stopped. When scrolling settles, the listener records the leading column and its
 * offset, then asks the RowSyncListener to stop its own sync.
 */
package app.tablesync;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.cvs.widgets.tableview.TableView2;

import ui.table.SyncRecyclerView;

public class ColumnSyncListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {

    public final SyncRecyclerView headerRecycler;
    /**
     * Each child of this layout manager is a row recycler and is cast to SyncRecyclerView.
     */
    public final RecyclerView.LayoutManager cellLayoutManager;
    public final RowSyncListener verticalListener;
    public RecyclerView lastRecycler;
    /**
     * Horizontal scroll at ACTION_DOWN, compared at ACTION_UP to detect a tap that did not scroll.
     */
    public int touchScrollX;
    /**
     * Set on any ACTION_MOVE and cleared only on cancel or when scrolling settles.
     */
    public boolean scrollMoved;
    public int columnPosition;
    public int columnOffset = 0;

    // 当前正在被触摸的recyclerView，抬起或取消时清空
    public RecyclerView touchedRecycler = null;

    public ColumnSyncListener(TableView2 tableView2){
        this.headerRecycler = tableView2.getColumnHeaderRecyclerView();
        this.cellLayoutManager = tableView2.getCellRecyclerView().getLayoutManager();
        this.verticalListener = tableView2.getVerticalRecyclerViewListener();
    }

    /**
     * Linear search over the visible rows. It returns -1 when the recycler is no longer a child.
     */
    public final int findChildIndex(RecyclerView recyclerView){
        for (int i=0;i<cellLayoutManager.getChildCount();i++){
            if (cellLayoutManager.getChildAt(i)==recyclerView){
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        // Returning true sends this recycler's events to the empty onTouchEvent, so a second
        // recycler cannot scroll while another is being touched.
        if (touchedRecycler != null && recyclerView != touchedRecycler) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            touchedRecycler = recyclerView;
            // Only an idle recycler is rewired here; one still scrolling keeps the listener from
            // its earlier gesture.
            if (recyclerView.getScrollState() == 0){
                RecyclerView recyclerView2 = lastRecycler;
                // Detaches and stops the previous source before the new one is attached, so two
                // recyclers never relay at once.
                if (recyclerView2 != null && recyclerView != recyclerView2){
                    SyncRecyclerView headerRecycler = this.headerRecycler;
                    if (recyclerView2 == headerRecycler){
                        headerRecycler.removeOnScrollListener(this);
                        this.headerRecycler.stopScroll();
                    }else {
                        int findChildIndex = findChildIndex(recyclerView2);
                        if (findChildIndex >= 0 && findChildIndex < cellLayoutManager.getChildCount()){
                            // A row that reports isSyncing() is left alone.
                            if (!((SyncRecyclerView) lastRecycler).isSyncing()){
                                RecyclerView recyclerView3 = (RecyclerView) cellLayoutManager.getChildAt(findChildIndex);
                                recyclerView3.removeOnScrollListener(this);
                                this.lastRecycler.getId();
                                RecyclerView recyclerView4 = (RecyclerView) cellLayoutManager.getChildAt(findChildIndex);
                                recyclerView4.stopScroll();
                            }
                        }
                    }
                }
                SyncRecyclerView syncRecyclerView = (SyncRecyclerView) recyclerView;
                this.touchScrollX = syncRecyclerView.getScrolledX();
                recyclerView.addOnScrollListener(this);
                recyclerView.getId();
            }
        }else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE){
            touchedRecycler = recyclerView;
            this.scrollMoved = true;
        }else {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                touchedRecycler = null;
                SyncRecyclerView syncRecyclerView = (SyncRecyclerView) recyclerView;
                int scrolledX = syncRecyclerView.getScrolledX();
                int i = this.touchScrollX;
                // A tap with no movement causes no scroll-state change that could detach the
                // listener, so it is detached here.
                if (i==scrolledX && !this.scrollMoved){
                    recyclerView.removeOnScrollListener(this);
                    recyclerView.getId();
                }
                this.lastRecycler = recyclerView;
            }else {
                // A cancelled gesture saves the column position and detaches at once, without
                // waiting for the scroll to settle.
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    recordColumnPosition(recyclerView);
                    recyclerView.removeOnScrollListener(this);
                    recyclerView.getId();
                    scrollMoved = false;
                    lastRecycler = recyclerView;
                    touchedRecycler = null;
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onScrollStateChanged(@NonNull RecyclerView recyclerView,int i){
        super.onScrollStateChanged(recyclerView, i);
        if (i==0){//滚动完成
            recordColumnPosition(recyclerView);
            recyclerView.removeOnScrollListener(this);
            recyclerView.getId();
            this.scrollMoved = false;
            RecyclerView recyclerView2 = this.lastRecycler;
            SyncRecyclerView syncRecyclerView = this.headerRecycler;
            // Passes true unless the last source was the column header.
            this.verticalListener.stopSyncScroll(recyclerView2 != syncRecyclerView);
        }
    }

    public int getColumnPosition() {
        return columnPosition;
    }

    public int getColumnOffset() {
        return columnOffset;
    }

    /**
     * Prefers the first fully visible column. If a wide column leaves none fully visible, it takes
     * the next one after the first partly visible column, unless that is the only visible one. For
     * example, with columns 3 and 4 partly visible, column 4 is chosen. The offset is that column
     * view's left edge inside the recycler.
     */
    public final void recordColumnPosition(RecyclerView recyclerView){
        View view;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        columnPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (columnPosition == -1){
            columnPosition = layoutManager.findFirstVisibleItemPosition();
            if (columnPosition!=layoutManager.findLastVisibleItemPosition()){
                columnPosition += 1;
            }
        }
        view = layoutManager.findViewByPosition(columnPosition);
        columnOffset = view.getLeft();
    }

    /**
     * Only dx is relayed. Scrolling the header moves every row, and scrolling a row moves every
     * other row.
     */
    public void onScrolled(@NonNull RecyclerView recyclerView,int i,int i2){
        int i3 = 0;
        if (recyclerView == this.headerRecycler){
            super.onScrolled(recyclerView,i,i2);
            while (i3 < this.cellLayoutManager.getChildCount()){
                ((SyncRecyclerView) this.cellLayoutManager.getChildAt(i3)).scrollBy(i,0);
                i3++;
            }
        }else {
            super.onScrolled(recyclerView,i,i2);
            while (i3 < this.cellLayoutManager.getChildCount()){
                SyncRecyclerView syncRecyclerView = (SyncRecyclerView) this.cellLayoutManager.getChildAt(i3);
                if (syncRecyclerView != recyclerView){
                    syncRecyclerView.scrollBy(i,0);
                }
                i3++;
            }
        }
    }

    public void setColumnPosition(int columnPosition) {
        this.columnPosition = columnPosition;
    }

    public void setColumnOffset(int columnOffset) {
        this.columnOffset = columnOffset;
    }

}
