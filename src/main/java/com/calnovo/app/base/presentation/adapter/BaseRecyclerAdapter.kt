package com.calnovo.app.base.presentation.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list adapters; each gives the context its rows are built in. */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract fun getContext(): Context
}
