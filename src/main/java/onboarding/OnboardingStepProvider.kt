/*
 * Assembles the onboarding step list from the configured card count. Each step's resources become
 * an OnboardingStep with resolved text and a device-specific image.
 */
package onboarding

import com.dennis.theweek.us.R
import config.AppConfig
import app.onboarding.model.OnboardingStep
import resources.ResourceProvider
import javax.inject.Inject

/**
 * Builds the onboarding steps. The configured count decides how many of the steps are shown.
 */
class OnboardingStepProvider @Inject constructor(
    private val configurationRepository: AppConfig,
    private val resourcesRepository: ResourceProvider
) {

    /**
     * Only the title and subtitle are resolved to text; the two color ids are passed through
     * unresolved.
     */
    private fun getStep(
        tabletImage: Int,
        phoneImage: Int,
        titleStringRes: Int,
        subtitleStringRes: Int,
        startColorRes: Int,
        endColorRes: Int
    ): OnboardingStep {
        // The isTablet boolean resource picks the first image argument on tablets and the second
        // otherwise.
        val image = if (resourcesRepository.getBoolean(R.bool.isTablet)) tabletImage else phoneImage
        val title = resourcesRepository.getString(titleStringRes)
        val subtitle = resourcesRepository.getString(subtitleStringRes)
        return OnboardingStep(title, subtitle, image, startColorRes, endColorRes)
    }

    /**
     * The count is read once. The ifs are not chained, so every step up to the count is added in
     * order. A count of 2 gives steps 1 and 2, a count of 0 or less gives an empty list, and any
     * count above 4 still gives four steps.
     */
    fun getOnboardingData(): List<OnboardingStep> {
        val onboarding = arrayListOf<OnboardingStep>()
        configurationRepository.getOnboardingCardCount().let {
            if (it >= 1) onboarding.add(
                getStep(
                    2131231251,
                    2131231250,
                    R.string.onboarding_step1_title, R.string.onboarding_step1_subtitle,
                    R.color.onboarding_step1_bg_start, R.color.onboarding_step1_bg_end
                )
            )
            if (it >= 2) onboarding.add(
                getStep(
                    2131231253,
                    2131231252,
                    R.string.onboarding_step2_title, R.string.onboarding_step2_subtitle,
                    R.color.onboarding_step2_bg_start, R.color.onboarding_step2_bg_end
                )
            )
            if (it >= 3) onboarding.add(
                getStep(
                    2131231255,
                    2131231254,
                    R.string.onboarding_step3_title, R.string.onboarding_step3_subtitle,
                    R.color.onboarding_step3_bg_start, R.color.onboarding_step3_bg_end
                )
            )
            if (it >= 4) onboarding.add(
                getStep(
                    2131231257,
                    2131231256,
                    R.string.onboarding_step4_title, R.string.onboarding_step4_subtitle,
                    R.color.onboarding_step4_bg_start, R.color.onboarding_step4_bg_end
                )
            )
        }
        // A new list is built on each call.
        return onboarding
    }
}
