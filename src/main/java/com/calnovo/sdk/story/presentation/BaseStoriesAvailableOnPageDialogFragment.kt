/*
 * Serves as the base for dialogs that list the stories on a page. Callers build the arguments with
 * createBaseBundle. onCreate reads the story list back into mDataset, and onCreateView then
 * inflates the subclass layout and attaches the current adapter to its recycler_view. The dialog
 * closes itself whenever it pauses.
 */
package com.calnovo.sdk.story.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.custom.OnClickStoryItemListener
import com.calnovo.sdk.texttools.presentation.ImmersiveDialogFragment

internal abstract class BaseStoriesAvailableOnPageDialogFragment : ImmersiveDialogFragment() {

  companion object {
    protected const val ARG_STORIES = "arg_stories"
    protected const val ARG_LAYOUT = "arg_layout"
    val TAG: String = BaseStoriesAvailableOnPageDialogFragment::class.java.simpleName

    @JvmStatic
    protected fun createBaseBundle(
      stories: List<StoriesAvailableOnPageViewItem>,
      @LayoutRes layout: Int
    ): Bundle {
      val bundle = Bundle()
      bundle.putInt(ARG_LAYOUT, layout)
      // The list is copied because putParcelableArrayList accepts only an ArrayList.
      bundle.putParcelableArrayList(ARG_STORIES, ArrayList(stories))
      return bundle
    }
  }

  protected lateinit var mDataset: ArrayList<StoriesAvailableOnPageViewItem>
  @LayoutRes protected abstract fun getLayout(): Int
  var onClickStoryItemListener: OnClickStoryItemListener? = null
  open var adapter: BaseStoriesAvailableOnPageAdapter? = null

  protected var recyclerView: RecyclerView? = null

  fun initializeOnClickStoryItemListener(onClickStoryItemListener: OnClickStoryItemListener?) {
    this.onClickStoryItemListener = onClickStoryItemListener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bundle = arguments!!
    // The fragment must be created with arguments holding ARG_STORIES, or the non-null assertions
    // throw here.
    mDataset = bundle.getParcelableArrayList(ARG_STORIES)!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(getLayout(), container, false).also {
      recyclerView = it.findViewById(R.id.recycler_view)
      // The adapter is read only at this moment, so a subclass must assign it before the view is
      // created for the list to show anything.
      recyclerView?.adapter = adapter
    }
  }

  override fun onPause() {
    super.onPause()
    // Any pause closes the dialog, including the app going to the background.
    dismiss()
  }
}
