// Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry): a list adapter with an optional header row and a load-more footer row.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x7ff10001, FOOTER_VIEW = 0x7ff10002;
    private static final int READY = 0, LOADING = 1, FAIL = 2, END = 3;

    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout headerLayout;
    private RecyclerView recyclerView;
    private boolean firstOnly = true;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private int loadStatus = READY;
    private boolean endGone;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.layoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at a data index, or null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(getHeaderLayoutCount() + position);
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(getHeaderLayoutCount() + position, newData.size());
    }

    /** Replaces the list (null = empty) and starts paging afresh. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadStatus = READY;
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(getHeaderLayoutCount() + index);
    }

    public void replaceData(Collection<? extends T> data) {
        List<T> copy = new ArrayList<T>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        int pos = getHeaderLayoutCount() + position;
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, mData.size() - position);
    }

    /** Shows the view as a row above the data; a second call replaces it. */
    public void setHeaderView(View header) {
        boolean added = headerLayout == null;
        if (added) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.removeAllViews();
        if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
        headerLayout.addView(header);
        if (added) notifyItemInserted(0);
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Animation flag; stored only, rows are not animated. */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Adds the footer row; showing it while data exists asks the listener for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        boolean had = hasFooter();
        loadMoreListener = listener;
        loadStatus = READY;
        if (recyclerView != null) this.recyclerView = recyclerView;
        if (!had) notifyDataSetChanged();
    }

    /** The page arrived; the footer may ask for the next one. A failure or end reported meanwhile stays. */
    public void loadMoreComplete() {
        if (loadStatus == LOADING) setLoadStatus(READY, endGone);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the footer shows an end text, or disappears when gone is true. */
    public void loadMoreEnd(boolean gone) {
        setLoadStatus(END, gone);
    }

    /** The footer shows a retry text; tapping it asks again. */
    public void loadMoreFail() {
        setLoadStatus(FAIL, endGone);
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !(loadStatus == END && endGone);
    }

    private void setLoadStatus(int status, boolean gone) {
        boolean had = hasFooter();
        loadStatus = status;
        endGone = gone;
        int pos = getHeaderLayoutCount() + mData.size();
        if (had && hasFooter()) notifyItemChanged(pos);
        else if (had) notifyItemRemoved(pos);
        else if (hasFooter()) notifyItemInserted(pos);
    }

    private void requestMore() {
        loadStatus = LOADING;
        final RequestLoadMoreListener l = loadMoreListener;
        Runnable r = () -> { if (l == loadMoreListener && loadStatus == LOADING) l.onLoadMoreRequested(); };
        if (recyclerView != null) recyclerView.post(r);
        else r.run();
    }

    @Override
    public int getItemCount() {
        // A load-more listener alone gives a footer row here, even while the list is empty (bound
        // with empty text and hidden), whereas the library counts no load-more row until there is
        // data.
        return getHeaderLayoutCount() + mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        return p < mData.size() ? getDefItemViewType(p) : FOOTER_VIEW;
    }

    protected int getDefItemViewType(int dataPosition) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == FOOTER_VIEW) {
            // The footer is a plain TextView with fixed texts, where the library inflates a
            // LoadMoreView that setLoadMoreView can replace.
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setOnClickListener(v -> {
                if (loadStatus == FAIL && loadMoreListener != null) {
                    footer.setText("正在加载…");
                    requestMore();
                }
            });
            return createBaseViewHolder(footer);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, pos - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    /** Makes K through its (View) constructor, or a plain BaseViewHolder when that is not possible. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        BaseViewHolder holder = null;
        for (Class<?> c = getClass(); holder == null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) {
                    try {
                        // Only a (View) constructor is tried, so a non-static inner holder class
                        // ends up as a plain BaseViewHolder in this stub; the library also tries
                        // that class's (outer adapter, View) constructor.
                        java.lang.reflect.Constructor<?> k = ((Class<?>) a).getDeclaredConstructor(View.class);
                        k.setAccessible(true);
                        holder = (BaseViewHolder) k.newInstance(view);
                    } catch (Exception ignored) {
                    }
                    break;
                }
            }
        }
        if (holder == null) holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW) return;
        if (type != FOOTER_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
            return;
        }
        if (loadStatus == READY && !mData.isEmpty()) requestMore();
        String text = loadStatus == LOADING ? "正在加载…" : loadStatus == FAIL ? "加载失败，点击重试" : loadStatus == END ? "没有更多数据了" : "";
        TextView footer = (TextView) holder.itemView;
        footer.setText(text);
        footer.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
