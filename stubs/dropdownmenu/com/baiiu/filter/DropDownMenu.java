// Stand-in for baiiu DropDownMenu (not served by any registry): a tab row above the content; a tab opens its filter view over the content.
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baiiu.filter.adapter.MenuAdapter;

public class DropDownMenu extends LinearLayout {
    private LinearLayout tabs;
    private FrameLayout frame;
    private MenuAdapter adapter;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    /** Moves the content child (@id/mFilterContentView, else the first child) under the tab row, with the filter frame over it. */
    private void setUp() {
        if (tabs != null) return;
        int id = getResources().getIdentifier("mFilterContentView", "id", getContext().getPackageName());
        View content = id != 0 ? findViewById(id) : null;
        if (content == null || content.getParent() != this) content = getChildAt(0);
        if (content != null) removeView(content);
        tabs = new LinearLayout(getContext());
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(getContext());
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (content != null) body.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame = new FrameLayout(getContext());
        frame.setBackgroundColor(0x88000000);
        frame.setVisibility(GONE);
        frame.setOnClickListener(v -> close());
        body.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per menu, titled getMenuTitle(i). */
    public void setMenuAdapter(MenuAdapter adapter) {
        setUp();
        close();
        this.adapter = adapter;
        tabs.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (current == position) close();
                else open(position);
            });
            tabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void open(int position) {
        close();
        View v = adapter.getView(position, frame);
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                v.getLayoutParams() != null ? v.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = adapter.getBottomMargin(position);
        frame.addView(v, lp);
        frame.setVisibility(VISIBLE);
        current = position;
        ((TextView) tabs.getChildAt(position)).setTextColor(0xFF1E88E5);
    }

    /** Closes the open filter view, if any. */
    public void close() {
        if (current < 0) return;
        ((TextView) tabs.getChildAt(current)).setTextColor(0xFF333333);
        frame.removeAllViews();
        frame.setVisibility(GONE);
        current = -1;
    }

    public boolean isShowing() {
        return current >= 0;
    }

    /** Changes a tab's title, e.g. to the chosen value. */
    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabs.getChildAt(position)).setText(text);
    }
}
