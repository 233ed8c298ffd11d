/*
 * Wraps an item view for a RecyclerView without adding state or behavior.
 */
package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
