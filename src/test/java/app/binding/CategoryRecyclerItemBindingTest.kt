/*
 * Inflates the category item binding into a FrameLayout with attachment on. It checks that the
 * root became the parent's first child, that the root is its container view, and that the two view
 * fields carry the iv_category and tv_category ids.
 */
package app.binding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dennis.theweek.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryRecyclerItemBindingTest {

  @Test
  fun inflatesItsLayoutAndBindsItsViews() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val parent = FrameLayout(context)

    val binding = CategoryRecyclerItemBinding.inflate(LayoutInflater.from(context), parent, true)

    assertSame(binding.root, parent.getChildAt(0))
    assertSame(binding.root, binding.container)
    assertEquals(R.id.iv_category, binding.ivCategory.id)
    assertEquals(R.id.tv_category, binding.tvCategory.id)
  }
}
