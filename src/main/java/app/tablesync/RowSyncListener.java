/*
 * Keeps vertical scrolling of a TableView2's row header and cell recycler in step. Like the column
 * listener, it attaches itself as a scroll listener only to the touched recycler and detaches when
 * scrolling goes idle. touchedRecycler locks out the other recycler during a gesture.
 * isVerticalGesture lets mostly horizontal moves pass through and clears the lock.
 * ColumnSyncListener also calls stopSyncScroll when a horizontal scroll settles.
 */
package app.tablesync;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.cvs.widgets.tableview.TableView2;

import ui.table.SyncRecyclerView;

public class RowSyncListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {

    public final SyncRecyclerView cellRecycler;
    public final SyncRecyclerView rowHeaderRecycler;
    public RecyclerView lastRecycler;
    public int touchScrollY;
    public boolean scrollMoved;

    // 当前正在被触摸的recyclerView，抬起或非竖直滑动时清空
    public RecyclerView touchedRecycler = null;
    public float downX = 0;
    public float downY = 0;

    public RowSyncListener(TableView2 tableView2){
        this.rowHeaderRecycler = tableView2.getRowHeaderRecyclerView();
        this.cellRecycler = tableView2.getCellRecyclerView();
    }

    /**
     * If the cell recycler was the last source, only it is detached and stopped. Otherwise the row
     * header is, and the cell recycler too when z is true.
     */
    public void stopSyncScroll(boolean z) {
        if (this.lastRecycler == this.cellRecycler){
            this.cellRecycler.removeOnScrollListener(this);
            this.cellRecycler.stopScroll();
            return;
        }
        SyncRecyclerView syncRecyclerView = this.rowHeaderRecycler;
        syncRecyclerView.removeOnScrollListener(this);
        syncRecyclerView.stopScroll();
        if (z){
            this.cellRecycler.removeOnScrollListener(this);
            this.cellRecycler.stopScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        // 某个recyclerView触发了滚动并且 当前触发的recyclerView不是之前已经滚动的recyclerView，相当于其它recyclerView触发了滚动事件，则不处理滚动
        if (touchedRecycler != null && recyclerView != touchedRecycler) {
            return true;
        }
        // A mostly horizontal move releases the lock and is not intercepted, so horizontal
        // scrolling can take over.
        if (!isVerticalGesture(motionEvent)) {
            touchedRecycler = null;
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            touchedRecycler = recyclerView;
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                RecyclerView recyclerView2 = lastRecycler;
                if (recyclerView2 != null && recyclerView != recyclerView2){
                    stopSyncScroll(false);
                }
                touchScrollY = ((SyncRecyclerView) recyclerView).getScrolledY();
                recyclerView.addOnScrollListener(this);
                // Unlike the column listener, scrollMoved is reset at every down on an idle
                // recycler.
                scrollMoved = false;
            }
        }else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            touchedRecycler = recyclerView;
            scrollMoved = true;
        }else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            touchedRecycler = null;
            int scrolledY = ((SyncRecyclerView) recyclerView).getScrolledY();
            // The listener is detached only for a tap that neither moved nor left the recycler
            // scrolling; otherwise it waits for the idle state.
            if (touchScrollY == scrolledY && !scrollMoved && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this);
            }
            lastRecycler = recyclerView;
        }
        return false;
    }

    /**
     * Compares each MOVE with the previous MOVE, not with the down point, because downX and downY
     * are overwritten every time. A stored 0 counts as unset, so the first MOVE compares with
     * itself and counts as vertical. From (100,200) to (130,210), dx 30 > dy 10 returns false.
     * Ties and every non-MOVE action count as vertical.
     */
    public final boolean isVerticalGesture(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.downX == 0) {
                downX = motionEvent.getX();
            }
            if (this.downY == 0) {
                this.downY = motionEvent.getY();
            }
            float absX = Math.abs(this.downX - motionEvent.getX());
            float absY = Math.abs(this.downY - motionEvent.getY());
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            return absX <= absY;
        }
        return true;
    }

    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    /**
     * Idle ends the gesture in full: the listener detaches and the moved flag and lock are
     * cleared.
     */
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this);
            scrollMoved = false;
            touchedRecycler = null;
        }
    }

    /**
     * Only a scroll of the row header is relayed, as dy on the cell recycler. A scroll of the cell
     * recycler is not passed on.
     */
    public void onScrolled(@NonNull RecyclerView recyclerView,int i,int i2){
        if (recyclerView == this.cellRecycler){
            super.onScrolled(recyclerView,i,i2);
            return;
        }
        if (recyclerView == this.rowHeaderRecycler){
            super.onScrolled(recyclerView,i,i2);
            this.cellRecycler.scrollBy(0,i2);
        }
    }

    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

}
