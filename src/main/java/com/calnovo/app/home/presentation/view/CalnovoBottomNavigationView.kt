/*
 * Adds tab lookup and selection to BottomNavigationView by walking the items held in its first
 * child, the BottomNavigationMenuView. getMenuItem finds an item by id and backs both selection
 * and the visibility check, while getTabIds collects every item id in child order.
 */
package com.calnovo.app.home.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Extend this class only for getting access to actions on the [BottomNavigationMenuView] presented in
 * the [CalnovoBottomNavigationView].
 */
internal class CalnovoBottomNavigationView : BottomNavigationView {

    constructor (context: Context) : super(context) {}

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs
        , defStyleAttr) {
    }

    private fun getMenuItem(actionId: Int): BottomNavigationItemView? {
        // The menu view must be the child at index 0; any other type there makes this cast throw.
        val menuView: BottomNavigationMenuView = getChildAt(0) as BottomNavigationMenuView
        for (child in menuView.children) {
            val item: BottomNavigationItemView = child as BottomNavigationItemView
            if (item.id == actionId) {
                return item
            }
        }

        // Null when no item carries the id, so callers treat unknown ids as absent.
        return null
    }

    val currentTabMenuId: Int
        get() = selectedItemId

    fun selectTabByMenuId(menuId: Int) {
        getMenuItem(menuId)?.let {
            // The click runs the view's normal selection handling first; an unknown id does
            // nothing at all.
            it.performClick()
            it.isSelected = true
        }
    }

    fun actionIsShownInBottomBar(menuId: Int): Boolean {
        val item = getMenuItem(menuId)
        // An item that exists but is GONE or INVISIBLE counts as not shown.
        return item != null && item.visibility == View.VISIBLE
    }

    fun getTabIds() : List<Int> {
        val menuView: BottomNavigationMenuView = getChildAt(0) as BottomNavigationMenuView
        val tabIds = mutableListOf<Int>()
        for (child in menuView.children) {
            val item: BottomNavigationItemView = child as BottomNavigationItemView
            tabIds.add(item.id)
        }
        return tabIds
    }

}
