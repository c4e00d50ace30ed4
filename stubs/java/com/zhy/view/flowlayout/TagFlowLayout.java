/* Stand-in for hongyang FlowLayout (JCenter, not served): a FlowLayout of the adapter's tags, each wrapped in a
   frame; a click selects the tag (and clears the others) or clears it when already selected, then tells the
   listener. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            FrameLayout frame = new FrameLayout(getContext());
            LayoutParams tagParams = tag.getLayoutParams();
            MarginLayoutParams frameParams = tagParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagParams)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (tagParams instanceof MarginLayoutParams) {
                ((MarginLayoutParams) tagParams).setMargins(0, 0, 0, 0);
            }
            frame.addView(tag);
            addView(frame, frameParams);
            final int position = i;
            // Only one tag stays selected here. The library takes its limit from max_select, which
            // defaults to no limit, so several tags can be selected at once.
            frame.setOnClickListener(v -> {
                boolean wasSelected = selected.contains(position);
                for (Integer other : selected) {
                    getChildAt(other).setSelected(false);
                }
                selected.clear();
                if (!wasSelected) {
                    selected.add(position);
                    v.setSelected(true);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }
}
