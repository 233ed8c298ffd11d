/*
 * Wraps any item view in a plain RecyclerView holder that adds no behaviour.
 */
package com.calnovo.app.base.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewItemHolder(view: View) : RecyclerView.ViewHolder(view)
