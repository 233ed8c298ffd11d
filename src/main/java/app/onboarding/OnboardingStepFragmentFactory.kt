/*
 * Creates an OnboardingStepFragment with its page and step in the arguments bundle; ARG_STEP must
 * keep matching the "ARG_STEP" literal that the fragment reads.
 */
package app.onboarding

import android.os.Bundle
import app.onboarding.model.OnboardingStep

private const val ARG_PAGE = "ARG_PAGE"
private const val ARG_STEP = "ARG_STEP"

fun newInstanceOfOnboardingStepFragment(page: Int, step: OnboardingStep): OnboardingStepFragment {
    return OnboardingStepFragment().apply {
        arguments = Bundle().apply {
            putInt(ARG_PAGE, page)
            putParcelable(ARG_STEP, step)
        }
    }
}
