/*
 * Open RecyclerView.ViewHolder base that the category and issue holders extend.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseIssueViewHolder(view: View) : RecyclerView.ViewHolder(view)
