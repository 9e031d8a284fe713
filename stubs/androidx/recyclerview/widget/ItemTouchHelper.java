// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): ItemTouchHelper drags items (long press or startDrag) and swipes them, asking its Callback to move or dismiss them.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;
    static final int ACTION_MODE_IDLE_MASK = (1 << 8) - 1;
    static final int DIRECTION_FLAG_COUNT = 8;

    final Callback mCallback;
    RecyclerView mRecyclerView;
    RecyclerView.ViewHolder mSelected;
    int mActionState = ACTION_STATE_IDLE;
    float mInitialTouchX, mInitialTouchY;
    float mDx, mDy;
    int mSelectedStartX, mSelectedStartY;
    private int mSlop;
    private GestureDetector mGestureDetector;
    private RecyclerView.ViewHolder mSwipeCandidate;

    private final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            mGestureDetector.onTouchEvent(e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mInitialTouchX = e.getX();
                mInitialTouchY = e.getY();
                mDx = mDy = 0;
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                mSwipeCandidate = child == null ? null : rv.getChildViewHolder(child);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mSelected != null) {
                    finishSelection();
                }
                mSwipeCandidate = null;
            } else if (action == MotionEvent.ACTION_MOVE && mSelected == null) {
                checkSelectForSwipe(e);
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            mGestureDetector.onTouchEvent(e);
            if (mSelected == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mDx = e.getX() - mInitialTouchX;
                    mDy = e.getY() - mInitialTouchY;
                    if (mActionState == ACTION_STATE_DRAG) {
                        moveIfNecessary(mSelected, (int) e.getX(), (int) e.getY());
                    }
                    updateTranslation(null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    finishSelection();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept && mSelected != null) {
                finishSelection();
            }
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(mOnItemTouchListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(mOnItemTouchListener);
            mGestureDetector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            if (!mCallback.isLongPressDragEnabled() || mSelected != null) {
                                return;
                            }
                            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                            if (child == null) {
                                return;
                            }
                            RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(child);
                            if (vh == null || !mCallback.hasDragFlag(mRecyclerView, vh)) {
                                return;
                            }
                            mInitialTouchX = e.getX();
                            mInitialTouchY = e.getY();
                            mDx = mDy = 0;
                            select(vh, ACTION_STATE_DRAG);
                        }
                    });
        }
    }

    /**
     * This stub has no startDrag or startSwipe, which AndroidX exposes to start a drag or swipe
     * from code. Here a selection begins from the long press or from checkSelectForSwipe.
     */
    void select(RecyclerView.ViewHolder selected, int actionState) {
        mSelected = selected;
        mActionState = actionState;
        mSelectedStartX = selected.itemView.getLeft();
        mSelectedStartY = selected.itemView.getTop();
        ViewParent parent = mRecyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        mCallback.onSelectedChanged(selected, actionState);
        mRecyclerView.invalidate();
    }

    private void checkSelectForSwipe(MotionEvent e) {
        if (mSwipeCandidate == null || !mCallback.isItemViewSwipeEnabled()) {
            return;
        }
        float dx = e.getX() - mInitialTouchX;
        float dy = e.getY() - mInitialTouchY;
        if (Math.abs(dx) < mSlop && Math.abs(dy) < mSlop) {
            return;
        }
        int swipeFlags = (mCallback.getAbsoluteMovementFlags(mRecyclerView, mSwipeCandidate)
                & (ACTION_MODE_IDLE_MASK << (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT)))
                >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT);
        if (swipeFlags == 0) {
            return;
        }
        // The swipe starts whatever the layout manager's scroll axis is. AndroidX refuses a swipe
        // whose main axis the layout manager can scroll, and also refuses one while the list is
        // being dragged.
        boolean horizontal = Math.abs(dx) > Math.abs(dy);
        boolean allowed = horizontal ? ((dx < 0 && (swipeFlags & LEFT) != 0) || (dx > 0 && (swipeFlags & RIGHT) != 0))
                : ((dy < 0 && (swipeFlags & UP) != 0) || (dy > 0 && (swipeFlags & DOWN) != 0));
        if (allowed) {
            mDx = dx;
            mDy = dy;
            select(mSwipeCandidate, ACTION_STATE_SWIPE);
        }
    }

    private void updateTranslation(Canvas c) {
        if (mSelected == null) {
            return;
        }
        View view = mSelected.itemView;
        float tx = mSelectedStartX + mDx - view.getLeft();
        float ty = mSelectedStartY + mDy - view.getTop();
        if (mActionState == ACTION_STATE_SWIPE) {
            int swipe = swipeFlags(mSelected);
            // Only an axis with no swipe flag is pinned to zero, and a drag is not constrained at
            // all. AndroidX clamps dx and dy by the flags of the current action, so the item
            // cannot follow the finger toward a direction that has no flag.
            if ((swipe & (LEFT | RIGHT)) == 0) {
                tx = 0;
            }
            if ((swipe & (UP | DOWN)) == 0) {
                ty = 0;
            }
        }
        // isCurrentlyActive is always passed as true here, since no release animation ever runs.
        // The default onChildDraw below also leaves elevation alone, while AndroidX raises the
        // active item above its siblings.
        mCallback.onChildDraw(c, mRecyclerView, mSelected, tx, ty, mActionState, true);
    }

    private int swipeFlags(RecyclerView.ViewHolder vh) {
        return (mCallback.getAbsoluteMovementFlags(mRecyclerView, vh)
                >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT)) & ACTION_MODE_IDLE_MASK;
    }

    /**
     * Nothing here scrolls the list when the dragged item nears an edge, unlike AndroidX, which
     * scrolls the list in that case.
     */
    void moveIfNecessary(RecyclerView.ViewHolder viewHolder, int x, int y) {
        if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        View selectedView = viewHolder.itemView;
        int centerX = (int) (mSelectedStartX + mDx) + selectedView.getWidth() / 2;
        int centerY = (int) (mSelectedStartY + mDy) + selectedView.getHeight() / 2;
        RecyclerView.ViewHolder target = null;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View other = mRecyclerView.getChildAt(i);
            if (other == selectedView) {
                continue;
            }
            // The target is the first other child whose bounds contain the dragged view's centre.
            // AndroidX collects the children the dragged view overlaps past getMoveThreshold and
            // lets chooseDropTarget pick among them.
            if (centerX >= other.getLeft() && centerX < other.getRight()
                    && centerY >= other.getTop() && centerY < other.getBottom()) {
                target = mRecyclerView.getChildViewHolder(other);
                break;
            }
        }
        if (target == null || target.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION
                || !mCallback.canDropOver(mRecyclerView, viewHolder, target)) {
            return;
        }
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        int toPosition = target.getAbsoluteAdapterPosition();
        if (mCallback.onMove(mRecyclerView, viewHolder, target)) {
            mCallback.onMoved(mRecyclerView, viewHolder, fromPosition, target, toPosition, x, y);
        }
    }

    void finishSelection() {
        RecyclerView.ViewHolder selected = mSelected;
        int state = mActionState;
        if (selected == null) {
            return;
        }
        if (state == ACTION_STATE_SWIPE) {
            int swipe = swipeFlags(selected);
            float threshold = mCallback.getSwipeThreshold(selected);
            int direction = 0;
            // The distance is compared with the item's own width or height times the threshold.
            // AndroidX measures the threshold against the RecyclerView's width or height, and a
            // fast enough fling can also dismiss the item.
            if ((swipe & (LEFT | RIGHT)) != 0 && Math.abs(mDx) > selected.itemView.getWidth() * threshold) {
                direction = mDx > 0 ? RIGHT : LEFT;
            } else if ((swipe & (UP | DOWN)) != 0 && Math.abs(mDy) > selected.itemView.getHeight() * threshold) {
                direction = mDy > 0 ? DOWN : UP;
            }
            if (direction != 0 && (swipe & direction) != 0) {
                mSelected = null;
                mActionState = ACTION_STATE_IDLE;
                // onSwiped runs at once with the item still at its finger offset. AndroidX first
                // animates the item off screen, and on a failed swipe it animates the item back
                // instead of resetting it at once.
                mCallback.onSwiped(selected, direction);
                mCallback.clearView(mRecyclerView, selected);
                mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
                return;
            }
        }
        mSelected = null;
        mActionState = ACTION_STATE_IDLE;
        mDx = mDy = 0;
        mCallback.clearView(mRecyclerView, selected);
        mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
        mRecyclerView.invalidate();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        updateTranslation(c);
    }

    // ================================================================== callback

    public abstract static class Callback {
        /**
         * Neither duration is used in this stub, which moves nothing by animation.
         */
        public static final int DEFAULT_DRAG_ANIMATION_DURATION = 200;
        public static final int DEFAULT_SWIPE_ANIMATION_DURATION = 250;
        private static final int RELATIVE_DIR_FLAGS = START | END
                | ((START | END) << DIRECTION_FLAG_COUNT)
                | ((START | END) << (2 * DIRECTION_FLAG_COUNT));
        private static final int ABS_HORIZONTAL_DIR_FLAGS = LEFT | RIGHT
                | ((LEFT | RIGHT) << DIRECTION_FLAG_COUNT)
                | ((LEFT | RIGHT) << (2 * DIRECTION_FLAG_COUNT));

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            int masked = flags & RELATIVE_DIR_FLAGS;
            if (masked == 0) {
                return flags;
            }
            flags &= ~masked;
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                flags |= masked >> 2;
                return flags;
            } else {
                flags |= ((masked >> 1) & ~RELATIVE_DIR_FLAGS);
                flags |= ((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2;
            }
            return flags;
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        final int getAbsoluteMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int flags = getMovementFlags(recyclerView, viewHolder);
            return convertToAbsoluteDirection(flags, recyclerView.getLayoutDirection());
        }

        boolean hasDragFlag(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int flags = getAbsoluteMovementFlags(recyclerView, viewHolder);
            return (flags & (ACTION_MODE_IDLE_MASK << (ACTION_STATE_DRAG * DIRECTION_FLAG_COUNT))) != 0;
        }

        boolean hasSwipeFlag(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int flags = getAbsoluteMovementFlags(recyclerView, viewHolder);
            return (flags & (ACTION_MODE_IDLE_MASK << (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT))) != 0;
        }

        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                RecyclerView.ViewHolder target) {
            return true;
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                RecyclerView.ViewHolder target, int toPos, int x, int y) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            View targetView = target.itemView;
            if (layoutManager.canScrollVertically()) {
                if (layoutManager.getDecoratedTop(targetView) <= recyclerView.getPaddingTop()
                        || layoutManager.getDecoratedBottom(targetView)
                        >= recyclerView.getHeight() - recyclerView.getPaddingBottom()) {
                    recyclerView.scrollToPosition(toPos);
                }
            } else if (layoutManager.canScrollHorizontally()) {
                if (layoutManager.getDecoratedLeft(targetView) <= recyclerView.getPaddingLeft()
                        || layoutManager.getDecoratedRight(targetView)
                        >= recyclerView.getWidth() - recyclerView.getPaddingRight()) {
                    recyclerView.scrollToPosition(toPos);
                }
            }
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only translation is reset here. AndroidX's default clearView also restores the
            // elevation that it raised while the item was active.
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }

    public abstract static class SimpleCallback extends Callback {
        private int mDefaultSwipeDirs;
        private int mDefaultDragDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            mDefaultSwipeDirs = swipeDirs;
            mDefaultDragDirs = dragDirs;
        }

        public void setDefaultSwipeDirs(int defaultSwipeDirs) {
            mDefaultSwipeDirs = defaultSwipeDirs;
        }

        public void setDefaultDragDirs(int defaultDragDirs) {
            mDefaultDragDirs = defaultDragDirs;
        }

        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return mDefaultSwipeDirs;
        }

        public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return mDefaultDragDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(getDragDirs(recyclerView, viewHolder), getSwipeDirs(recyclerView, viewHolder));
        }
    }
}
