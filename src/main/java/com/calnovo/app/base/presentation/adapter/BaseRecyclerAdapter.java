package com.calnovo.app.base.presentation.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters; each gives the context its rows are built in, which Kotlin
 * callers read as {@code context}.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract Context getContext();
}
