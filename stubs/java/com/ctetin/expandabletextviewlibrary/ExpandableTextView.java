/* Stand-in for MZCretin ExpandableTextView (JitPack, not served): shows its content cut to a few lines with a
   "展开" link, or whole with a "收起" link; with setNeedSelf(true) every "[text](content)" becomes a coloured
   SELF link. Collapsed height is android:maxLines when the layout sets it, else 4 lines. */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {
    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public interface OnGetLineCountListener {
        void onGetLineCount(int lineCount, boolean canExpand);
    }

    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");

    private final int maxLine;
    private String content = "";
    private boolean needSelf;
    private int selfTextColor = 0xFF6699CC;
    private StatusType status = StatusType.STATUS_CONTRACT;
    private int lineCount;
    private OnLinkClickListener linkClickListener;
    private OnExpandOrContractClickListener expandOrContractClickListener;
    private OnGetLineCountListener onGetLineCountListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library takes the collapsed line limit from its own ep_max_line attribute, which
        // this stub does not read; here it comes from android:maxLines instead.
        int lines = getMaxLines();
        maxLine = lines > 0 && lines != Integer.MAX_VALUE ? lines : 4;
        setMaxLines(Integer.MAX_VALUE);
        setMovementMethod(LinkMovementMethod.getInstance());
        // taps outside the links go to the parent
        setClickable(false);
        setLongClickable(false);
        setFocusable(false);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        status = StatusType.STATUS_CONTRACT;
        render();
        post(this::notifyLineCount);
    }

    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
    }

    public void setSelfTextColor(int selfTextColor) {
        this.selfTextColor = selfTextColor;
    }

    /**
     * This stub switches state by setting the new text at once, with no height animation, unlike
     * the library, which can animate expanding and collapsing.
     */
    public void setCurrStatus(StatusType status) {
        this.status = status;
        render();
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }

    public OnExpandOrContractClickListener getExpandOrContractClickListener() {
        return expandOrContractClickListener;
    }

    public void setOnGetLineCountListener(OnGetLineCountListener listener) {
        onGetLineCountListener = listener;
    }

    private SpannableStringBuilder parse() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!needSelf) {
            return text.append(content);
        }
        Matcher matcher = SELF_LINK.matcher(content);
        int last = 0;
        while (matcher.find()) {
            text.append(content, last, matcher.start());
            final String shown = matcher.group(1);
            final String selfContent = matcher.group(2);
            int start = text.length();
            text.append(shown);
            text.setSpan(new ColoredSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.SELF, shown, selfContent);
                    }
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        return text.append(content, last, content.length());
    }

    private void render() {
        SpannableStringBuilder full = parse();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            lineCount = 0;
            setText(full);
            return;
        }
        StaticLayout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        lineCount = layout.getLineCount();
        if (lineCount <= maxLine) {
            setText(full);
            return;
        }
        SpannableStringBuilder shown;
        if (status == StatusType.STATUS_EXPAND) {
            shown = new SpannableStringBuilder(full).append(" ");
            appendToggle(shown, "收起", StatusType.STATUS_CONTRACT);
        } else {
            // The ellipsis and the toggle labels are fixed in this stub, unlike the library, which
            // lets the expand and collapse texts and their colours be set through its ep_
            // attributes.
            String suffix = "…展开";
            int lineStart = layout.getLineStart(maxLine - 1);
            int cut = layout.getLineEnd(maxLine - 1);
            while (cut > lineStart && (Character.isWhitespace(full.charAt(cut - 1))
                    || getPaint().measureText(full, lineStart, cut) + getPaint().measureText(suffix) > width)) {
                cut--;
            }
            shown = new SpannableStringBuilder(full, 0, cut).append("…");
            appendToggle(shown, "展开", StatusType.STATUS_EXPAND);
        }
        setText(shown);
    }

    private void appendToggle(SpannableStringBuilder text, String label, final StatusType target) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ColoredSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                setCurrStatus(target);
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(target);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void notifyLineCount() {
        if (onGetLineCountListener != null && getWidth() > 0) {
            onGetLineCountListener.onGetLineCount(lineCount, lineCount > maxLine);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(() -> {
                render();
                notifyLineCount();
            });
        }
    }

    private abstract class ColoredSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(selfTextColor);
            ds.setUnderlineText(false);
        }
    }
}
