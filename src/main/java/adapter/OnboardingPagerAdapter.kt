/*
 * Supplies the pager with one fragment per onboarding step, each built new from the step's index
 * and data; only the page on screen is resumed.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.onboarding.model.OnboardingStep
import app.onboarding.newInstanceOfOnboardingStepFragment

/**
 * One page per onboarding step, in the order given.
 */
class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    private val steps: List<OnboardingStep>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = steps.size

    override fun getItem(position: Int): Fragment =
        newInstanceOfOnboardingStepFragment(position, steps[position])

    /**
     * Reads a page's step by its position, which must lie within the list.
     */
    fun getOnboardingStep(position: Int): OnboardingStep = steps[position]
}
