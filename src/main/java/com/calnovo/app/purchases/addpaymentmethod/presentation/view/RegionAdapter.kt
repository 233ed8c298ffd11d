/*
 * Shows Region objects in an ArrayAdapter, such as a spinner, and uses one layout for both the
 * closed view and the drop-down rows. Both paths call one binder, which reuses or inflates a row
 * and writes the region's name into it.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import model.Region

class RegionAdapter(context: Context, private val resource: Int, private val regions:
List<Region>) : ArrayAdapter<Region>(context, resource, regions) {

    private fun bindView(region: Region, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        // The layout resource must have a TextView at its root, or this cast throws.
        val textView = view as TextView
        textView.text = region.name
        return textView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(regions[position], convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(regions[position], convertView, parent)
    }
}
