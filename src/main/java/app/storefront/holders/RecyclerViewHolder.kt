/*
 * Wraps a storefront category row and exposes its nested RecyclerView, so the caller can attach
 * its own adapter.
 */
package app.storefront.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.StorefrontCategoryHolderBinding

/**
 * Custom ViewHolder for categories on Storefront.
 */
class RecyclerViewHolder(
    val binding: StorefrontCategoryHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    val recyclerView: RecyclerView
        get() = binding.recyclerView
}
