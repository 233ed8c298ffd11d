/*
 * Base RecyclerView adapter that shows a list of data rows followed by an optional loading footer.
 * Subclasses create and bind the data rows; this class picks the view type by position, inflates
 * and binds the footer itself, and adds or removes the footer when setLoading changes the loading
 * flag, posting that change notification through its handler.
 */
package com.calnovo.app.base.presentation.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dennis.theweek.us.R;
import com.calnovo.app.base.presentation.view.ViewItemHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoadMoreDataAdapter<T, H extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    protected static final int DATA_ITEM = 1000;
    protected static final int LOADING_ITEM = 1001;

    private List<T> data;

    private Context context;

    private AtomicBoolean isLoading = new AtomicBoolean();
    private final Handler handler = new Handler();

    public LoadMoreDataAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract H onCreateDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataViewHolder(H holder, int position);

    @Override
    public int getItemCount() {
        // Null or empty data reports zero items even while loading, so the footer never appears on
        // its own; otherwise a loading list of 10 items reports 11, with position 10 as the
        // footer.
        return data == null || data.isEmpty() ? 0 : data.size() + (isLoading.get() ? 1 : 0);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null) {
            return DATA_ITEM;
        }

        // Any position at or past the data size is the footer; with null data every position
        // counts as a data row.
        return position >= data.size() ? LOADING_ITEM : DATA_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == LOADING_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_recycler_item, parent, false);
            holder = new ViewItemHolder(itemView);
        } else {
            holder = onCreateDataViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == LOADING_ITEM) {
            bindLoadingView((ViewItemHolder) holder);
        } else {
            onBindDataViewHolder((H) holder, position);
        }
    }

    private void bindLoadingView(ViewItemHolder holder) {
        if (isLoading.get()) {
            holder.itemView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public boolean isLoadingFooter(int position) {
        return getItemViewType(position) == LOADING_ITEM;
    }

    public void clearDataSet() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setDataSet(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        boolean old = isLoading.get();
        // The flag changes only when it differs from the requested value; asking for the current
        // state leaves it as it is, and the check below then sends no notification.
        isLoading.compareAndSet(!loading, loading);

        // The footer sits after the data, and only a non-empty list shows it.
        if (!(isLoading.get() == old) && data != null && !data.isEmpty()) {
            int footer = data.size();
            // The footer index is captured now, for example 10 for ten items, and the insert or
            // remove notification runs later on the handler's looper rather than inside the
            // caller.
            handler.post(() -> {
                if (loading) notifyItemInserted(footer); else notifyItemRemoved(footer);
            });
        }

    }

    public boolean isLoading() {
        return isLoading.get();
    }

    public int getIndexOf(T data) {
        return this.data.contains(data) ? this.data.indexOf(data) : -1;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
