package com.calnovo.app.profile.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.dennis.theweek.us.R
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * Hosts the correct profile/preference fragments based on the screen
 * that is selected in the navigation list.
 */
class ProfileActivity : BaseProfileActivity() {

  /**
   * The extra must hold an enum constant name; valueOf throws IllegalArgumentException for an
   * empty or unknown string.
   */
  private val navigationListScreen: NavigationListScreen by lazy {
    NavigationListScreen.valueOf(intent.extras?.getString(EXTRA_NAV_LIST_SCREEN).orEmpty())
  }
  private val screenTitle: String by lazy {
    intent.extras?.getString(EXTRA_TITLE).orEmpty()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every hosted fragment gets the result, whatever requestCode it carries.
    supportFragmentManager.fragments.forEach { fragment ->
      fragment.onActivityResult(requestCode, resultCode, data)
    }
    // Only a successful result is passed back to the caller; other codes leave this activity's
    // result unset.
    if (resultCode == RESULT_OK) setResult(resultCode)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_navigation_list)
    findViewById<CalnovoToolbar>(R.id.toolbar)?.apply {
      withActivity(this@ProfileActivity)
      withTitle(screenTitle)
      withBackButton(true)
    }

    val fragmentManager = supportFragmentManager
    // After recreation the restored fragment is reused, so a second one is never stacked in the
    // container.
    fragmentManager.findFragmentById(R.id.fragment_container)
        ?: navigationListScreen?.let {
          fragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, newInstanceOfFragment(navigationListScreen))
            commit()
          }
        } ?: finish()
  }

  companion object {
    const val EXTRA_NAV_LIST_SCREEN: String = "PREFS_SCREEN"
    private const val EXTRA_TITLE: String = "TITLE"

    /**
     * Returns the calling intent based on the Navigation List Screen.
     *
     * @param context Used to construct the actual intent object.
     * @param titleRes String resource of the screen title.
     * @param navigationList The navigation list screen to be shown.
     * @return The calling intent based on the Navigation List Screen.
     */
    fun getCallingIntent(
        context: Context,
        @StringRes titleRes: Int,
        navigationList: NavigationListScreen,
    ): Intent {
      val intent = Intent(context, ProfileActivity::class.java)
      // Stored by constant name, which the lazy valueOf lookup turns back into the enum.
      intent.putExtra(EXTRA_NAV_LIST_SCREEN, navigationList.name)
      intent.putExtra(EXTRA_TITLE, context.getString(titleRes))
      return intent
    }
  }
}
