package app.onboarding.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One onboarding page: its texts, its image and the two colours of its background gradient (top
 * and bottom), both as colour resource ids.
 */
@Parcelize
data class OnboardingStep(
    val title: String,
    val subtitle: String,
    val imageRes: Int,
    val colorResStart: Int,
    val colorResEnd: Int,
) : Parcelable
