package app.storefront.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.StorefrontListViewHolderBinding

/**
 * Custom {@link ViewHolder} for the  StoreFront items
 */
class ItemViewHolder (
    val binding: StorefrontListViewHolderBinding
) : RecyclerView.ViewHolder(binding.root)
