package com.calnovo.core.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.calnovo.sdk.R

/**
 * Typed references to the calnovo_toolbar layout that CalnovoToolbar inflates into itself: the
 * title and the share, follow and sort actions.
 */
class CalnovoToolbarBinding private constructor(
    private val rootView: View,
    val toolbarTitle: TextView,
    val toolbarActionShare: ImageView,
    val toolbarActionFollowPublication: ImageView,
    val toolbarActionSort: ImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CalnovoToolbarBinding {
            val root = inflater.inflate(R.layout.calnovo_toolbar, parent, false)
            parent.addView(root)
            return CalnovoToolbarBinding(
                root,
                root.findViewById(R.id.toolbar_title),
                root.findViewById(R.id.toolbar_action_share),
                root.findViewById(R.id.toolbar_action_follow_publication),
                root.findViewById(R.id.toolbar_action_sort)
            )
        }
    }
}
