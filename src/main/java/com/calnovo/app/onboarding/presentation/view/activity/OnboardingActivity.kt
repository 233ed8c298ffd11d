/*
 * Shows onboarding steps in a swipeable ViewPager whose background gradient and status bar colour
 * blend between neighbouring steps as the user drags. Steps come from the view model's observed
 * list. Each list builds a pager adapter, links the tab indicator and registers this activity as
 * page listener. Selecting a page then shows or hides the tabs and the start button, which is
 * visible only on the last step. Tapping the button informs the view model and closes the screen,
 * while back from a deep link opens the home screen on its shop menu.
 */
package com.calnovo.app.onboarding.presentation.view.activity

import adapter.OnboardingPagerAdapter
import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.extension.isAccessibilityEnabled
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel
import app.binding.OnboardingActivityBinding
import onboarding.OnboardingStepProvider
import javax.inject.Inject
import app.onboarding.model.OnboardingStep
import app.ui.util.applyStatusBarColor
import app.ui.util.isTablet

class OnboardingActivity :
    OnboardingActivityBase(),
    ViewPager.OnPageChangeListener {

    @Inject
    lateinit var interactor: OnboardingStepProvider

    private val viewModel by viewModels<OnboardingViewModel>()
    private lateinit var onboardingActivity: OnboardingActivityBinding

    /**
     * One evaluator is reused on every scroll callback to blend packed ARGB colours channel by
     * channel.
     */
    private val argbEvaluator = ArgbEvaluator()

    /**
     * Stays null until the first step list arrives, so scroll callbacks before then do nothing.
     */
    private var adapter: OnboardingPagerAdapter? = null
    /**
     * Starts at 0 so the first step delivery sets control visibility for page 0; it is then set to
     * -1 so later deliveries skip that step.
     */
    private var lastPage: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.localNightMode = 1
        onboardingActivity = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(onboardingActivity.root)
        lockOrientationOnPhone()
        setupViewListeners()
        viewModel.steps.observe(this, ::loadOnboardingSteps)
    }

    override fun onBackPressed() {
        // The deep-link flag is read from the launching intent and defaults to false.
        if (intent.getBooleanExtra("IS_DEEPLINK", false)) {
            val mainActivity = HomeActivity.getCallingIntent(this, R.id.menu_shop)
            // CLEAR_TOP with NEW_TASK drops activities above an existing home instance instead of
            // stacking a new one on top.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mainActivity)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        adapter?.let { adapter ->
            val maxPosition = adapter.count - 1
            // With four steps, position 1 at offset 0.25 blends a quarter of the way from step 1's
            // colours to step 2's. On the last position there is no next step, so that step's own
            // gradient is used.
            if (position < maxPosition) {
                val stepCurrent = adapter.getOnboardingStep(position)
                val resStart = ContextCompat.getColor(this, stepCurrent.colorResStart)
                val resEnd = ContextCompat.getColor(this, stepCurrent.colorResEnd)
                val stepNext = adapter.getOnboardingStep(position + 1)
                val resNextStart = ContextCompat.getColor(this, stepNext.colorResStart)
                val resNextEnd = ContextCompat.getColor(this, stepNext.colorResEnd)
                // positionOffset runs from 0 to just under 1, the fraction of the way toward the
                // next page.
                val colorUpdate = argbEvaluator.evaluate(
                    positionOffset,
                    resStart,
                    resNextStart
                ) as Int
                val colorEnd = argbEvaluator.evaluate(
                    positionOffset,
                    resEnd,
                    resNextEnd
                ) as Int
                val colors = intArrayOf(colorUpdate, colorEnd)
                applyStatusBarColor(colorUpdate)
                val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                onboardingActivity.viewPager.background = gradient
            } else {
                val step = adapter.getOnboardingStep(position)
                val resStart = ContextCompat.getColor(this, step.colorResStart)
                val resEnd = ContextCompat.getColor(this, step.colorResEnd)
                val colors = intArrayOf(resStart, resEnd)
                val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                onboardingActivity.viewPager.background = gradient
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        changeComponentsVisibilityByPosition(position)
    }

    private fun changeComponentsVisibilityByPosition(position: Int) {
        val isLastPosition = isLastPosition(position)

        // On the last page the tabs are hidden unless accessibility is enabled, in which case they
        // stay visible.
        onboardingActivity.tabLayout.visibility =
            if (isLastPosition && !isAccessibilityEnabled()) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's layout space, so the layout does not shift
        // when it appears.
        onboardingActivity.startButton.visibility =
            if (!isLastPosition(position)) View.INVISIBLE else View.VISIBLE
    }

    private fun isLastPosition(position: Int): Boolean {
        // With three steps the last index is 2. Without an adapter, only position 0 counts as
        // last.
        return position == (adapter?.let { it.count - 1 } ?: 0)
    }

    private fun loadOnboardingSteps(steps: List<OnboardingStep>) {
        adapter = OnboardingPagerAdapter(supportFragmentManager, steps)
        onboardingActivity.viewPager.adapter = adapter
        onboardingActivity.viewPager.addOnPageChangeListener(this)
        onboardingActivity.tabLayout.setupWithViewPager(onboardingActivity.viewPager, true)
        if (lastPage >= 0) {
            changeComponentsVisibilityByPosition(lastPage)
            lastPage = -1
        }
    }

    private fun lockOrientationOnPhone() {
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setupViewListeners() {
        onboardingActivity.startButton.setOnClickListener {
            // The view model is notified before the activity finishes.
            viewModel.onStartApp()
            finish()
        }
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, OnboardingActivity::class.java)
    }
}
