/*
 * Attaches an ItemTouchHelper that lets items with a non-empty local path be dragged in any
 * direction and swapped in place with other such items in the shared list. During an active drag
 * it estimates the dragged item's bottom edge in screen terms and tells the listener when that
 * edge enters or leaves the delete area at the bottom of the root view. On release it turns list
 * scrolling back on and reports either a position to act on or a normal drop. It never removes
 * anything from the list itself.
 */
package com.pelnelix.ventures.tm_news.widget.drag;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishResourceBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 长按拖动图片：拖动时与其它图片换位（末尾的“添加”格不动），拖到屏幕底部的删除区松手即删除该项。
 * 条目在屏幕上的位置 = 状态栏高 + 顶部栏高 + 条目在列表里的位置
 */
public class RecycleViewLongPressMove {

    /**
     * Swaps during a drag change this list in place, and the adapter is only told about the move,
     * not handed a new list.
     */
    private final ArrayList<PublishResourceBean> data;
    private final LinearLayout deleteArea;
    private final int topViewHeight;
    private final int statusBarHeight;
    private OnLongPressMoveListener listener;
    /**
     * True while the dragged item's bottom is inside the delete area; while it is true, no swaps
     * happen.
     */
    private boolean inDeleteArea;

    public interface OnLongPressMoveListener {
        void onNormalView();

        void onMoveView(boolean isInDeleteArea);

        void onOperation(int position);
    }

    public RecycleViewLongPressMove(RecyclerView recyclerView, ArrayList<PublishResourceBean> data, LinearLayout deleteArea,
                                   int topViewHeight, int statusBarHeight) {
        this.data = data;
        this.deleteArea = deleteArea;
        this.topViewHeight = topViewHeight;
        this.statusBarHeight = statusBarHeight;
        new ItemTouchHelper(new Callback()).attachToRecyclerView(recyclerView);
    }

    public void setOnLongPressMoveListener(OnLongPressMoveListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range positions, including the -1 of a holder that is no longer bound, count as not a
     * picture.
     */
    private boolean isPicture(int position) {
        return position >= 0 && position < data.size() && !TextUtils.isEmpty(data.get(position).getLocal_path());
    }

    private void setScrollEnabled(RecyclerView recyclerView, boolean enabled) {
        if (recyclerView.getLayoutManager() instanceof MoveLayoutManager) {
            ((MoveLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(enabled);
        }
    }

    private class Callback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            // Returning 0 makes items with an empty local path impossible to drag.
            if (!isPicture(holder.getAdapterPosition())) {
                return 0;
            }
            // Swipe flags are 0, which is why onSwiped is empty.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // Moves are refused while the item is over the delete area, so the order stays fixed,
            // and items that are not pictures are never swap targets.
            if (inDeleteArea || !isPicture(toPosition)) {
                return false;
            }
            Collections.swap(data, fromPosition, toPosition);
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            // When a drag starts, it clears any flag left over from an earlier drag and stops the
            // list from scrolling while the item moves.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                inDeleteArea = false;
                setScrollEnabled((RecyclerView) holder.itemView.getParent(), false);
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
            if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) {
                return;
            }
            // Adds the status bar and top bar heights to the item's bottom inside the list to get
            // a screen coordinate. For example, 60 + 120 + 900 + dY 500 = 1580, which is still
            // outside when the root is 1920px and the delete area is 300px (threshold 1620).
            float itemBottom = statusBarHeight + topViewHeight + holder.itemView.getBottom() + dY;
            boolean inside = itemBottom >= recyclerView.getRootView().getHeight() - deleteArea.getHeight();
            // The listener is called only when the state changes, not on every frame.
            if (inside != inDeleteArea) {
                inDeleteArea = inside;
                if (listener != null) {
                    listener.onMoveView(inside);
                }
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            setScrollEnabled(recyclerView, true);
            if (listener == null) {
                return;
            }
            // The flag is reset here only when a listener is set; otherwise the next drag start
            // clears it.
            if (inDeleteArea) {
                inDeleteArea = false;
                listener.onOperation(holder.getAdapterPosition());
            } else {
                listener.onNormalView();
            }
        }
    }
}
