/*
 * Checks that OnboardingStepProvider turns AppConfig's card count into that many steps with their
 * titles and colours. OnboardingPagerAdapter must make one page per step, and the page's view must
 * show the step's title and subtitle. A count of zero must yield no steps at all.
 */
package onboarding

import adapter.OnboardingPagerAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dennis.theweek.us.R
import config.AppConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class OnboardingPagesTest {

    /**
     * A dynamic proxy of AppConfig that answers only getOnboardingCardCount; any other call throws
     * AssertionError, so the test fails if the provider starts reading more of the configuration.
     */
    private fun config(cards: Int) = Proxy.newProxyInstance(
        AppConfig::class.java.classLoader, arrayOf(AppConfig::class.java)
    ) { _, method, _ ->
        if (method.name == "getOnboardingCardCount") cards else throw AssertionError("unexpected call ${method.name}")
    } as AppConfig

    @Test
    fun configuredStepsArePagesShowingTheirTexts() {
        // setup() takes the activity through create, start and resume, so a fragment added to it
        // gets its view built.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val steps = OnboardingStepProvider(config(cards = 2), ResourceProvider(activity.resources)).getOnboardingData()

        assertEquals(listOf("Welcome", "Read anywhere"), steps.map { it.title })
        assertEquals(R.color.onboarding_step2_bg_start, steps[1].colorResStart)

        val adapter = OnboardingPagerAdapter(activity.supportFragmentManager, steps)
        assertEquals(2, adapter.count)
        val page = adapter.getItem(1)
        // commitNow runs the transaction at once, so the page's view exists on the next line and
        // requireView does not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val view = page.requireView()
        assertEquals("Read anywhere", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(
            "Download issues and read them offline.",
            view.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString(),
        )
    }

    @Test
    fun noCardsMeansNoOnboarding() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertTrue(OnboardingStepProvider(config(cards = 0), ResourceProvider(activity.resources)).getOnboardingData().isEmpty())
    }
}
