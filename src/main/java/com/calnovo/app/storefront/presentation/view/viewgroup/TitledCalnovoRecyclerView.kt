package com.calnovo.app.storefront.presentation.view.viewgroup

import android.content.Context
import android.util.AttributeSet
import com.calnovo.app.base.domain.model.BaseItemList
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import com.calnovo.app.base.presentation.adapter.ContentListAdapter

/**
 * A titled list of issue, story or table-of-contents cards. The list type picks the cards when
 * the list names no type itself: 4 recommendations, 5 table-of-contents stories, otherwise issues.
 */
class TitledCalnovoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseTitledRecyclerView(context, attrs, defStyleAttr) {

    private val dataset = ArrayList<BaseRecyclerItem>()
    private var onItemClickListener: ContentListAdapter.OnClickItemListener? = null
    private var adapter: ContentListAdapter? = null

    fun setOnItemClickListener(listener: ContentListAdapter.OnClickItemListener?) {
        onItemClickListener = listener
        adapter?.setOnClickItemListener(listener)
    }

    /** Shows [list]'s items; the cards are rebuilt, so a changed type takes effect. */
    fun updateDataset(list: BaseItemList, listType: Int) {
        listCode = list.code.orEmpty()
        listTitle = list.name ?: listTitle
        this.listType = list.type ?: typeOf(listType)
        dataset.clear()
        dataset.addAll(list.items.filterNotNull())
        adapter = ContentListAdapter(context, dataset, onItemClickListener, listCode, this.listType, listTitle)
        recyclerView.adapter = adapter
    }

    private fun typeOf(listType: Int): String = when (listType) {
        4 -> "recommendation"
        5 -> "toc_article"
        else -> "issue"
    }
}
