package com.calnovo.app.storefront.presentation.view.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitledRecyclerViewBinding
import app.ui.util.hide
import app.ui.util.show

/**
 * A titled horizontal list with a "view all" button: the rows of the storefront and of a
 * magazine's profile. The button shows only while someone listens to it.
 */
abstract class BaseTitledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** A tap on "view all": the list's code, title and type, and how many items it shows. */
    interface OnViewAllClickedListener {
        fun onViewAllClicked(code: String, listTitle: String, listType: String, itemCount: Int)
    }

    protected val binding: TitledRecyclerViewBinding =
        TitledRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    val recyclerView: RecyclerView get() = binding.recyclerView

    protected var listCode: String = ""
    protected var listTitle: String = ""
    protected var listType: String = ""

    private var onViewAllClickedListener: OnViewAllClickedListener? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.viewAllButton.hide()
        binding.viewAllButton.setOnClickListener {
            onViewAllClickedListener?.onViewAllClicked(listCode, listTitle, listType, binding.recyclerView.adapter?.itemCount ?: 0)
        }
    }

    fun setTitle(title: String?) {
        listTitle = title.orEmpty()
        binding.title.text = listTitle
    }

    fun setOnViewAllClickedListener(listener: OnViewAllClickedListener?) {
        onViewAllClickedListener = listener
        if (listener == null) binding.viewAllButton.hide() else binding.viewAllButton.show()
    }
}
