package com.calnovo.app.profile.main.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.styles.createComposeViewWithCalnovoTheme

/**
 * Fragment that is used as the main profile screen.
 */
class ProfileFragment : BaseProfileFragment() {
  private val viewModel: ProfileViewModel by viewModels()

  /**
   * Refreshes after any result, whatever its code, so changes made in a launched screen show up.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    refresh()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    return createComposeViewWithCalnovoTheme {
      ProfileScreen(viewModel)
    }
  }

  /**
   * Tracking and refresh run on every resume, including returns from other screens, not only on
   * first creation.
   */
  override fun onResume() {
    super.onResume()
    viewModel.trackProfileScreen()
    refresh()
  }

  fun refresh() {
    viewModel.refresh()
  }
}
