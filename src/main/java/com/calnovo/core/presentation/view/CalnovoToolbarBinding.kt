/*
 * Inflates the toolbar layout into a given parent and looks up its four child views once, so the
 * toolbar reaches them as plain properties instead of searching its view tree on each use.
 */
package com.calnovo.core.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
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
            // The layout is inflated with attachToRoot false and then added by hand, so root is
            // the layout's own top view rather than the parent that inflate would otherwise
            // return.
            val root = inflater.inflate(R.layout.calnovo_toolbar, parent, false)
            parent.addView(root)
            // requireViewById throws when an id is missing, so a layout that lacks one of these
            // views fails here, at inflation, rather than later at first use.
            return CalnovoToolbarBinding(
                root,
                ViewCompat.requireViewById<TextView>(root, R.id.toolbar_title),
                ViewCompat.requireViewById<ImageView>(root, R.id.toolbar_action_share),
                ViewCompat.requireViewById<ImageView>(root, R.id.toolbar_action_follow_publication),
                ViewCompat.requireViewById<ImageView>(root, R.id.toolbar_action_sort)
            )
        }
    }
}
