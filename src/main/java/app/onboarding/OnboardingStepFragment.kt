/*
 * Shows one onboarding step. The binding is inflated in onCreateView, filled in onActivityCreated
 * from the OnboardingStep parcelable under "ARG_STEP", and released in onDestroyView. The views
 * therefore exist before they are filled.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OnboardingStepBinding
import app.onboarding.model.OnboardingStep
import app.ui.util.TextUtils
import com.calnovo.core.presentation.presenter.BasePresenter2

class OnboardingStepFragment : Fragment() {

    private var _binding: OnboardingStepBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: OnboardingStepBinding get() = _binding!!
    var presenter: BasePresenter2? = null
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // If the arguments or the step are missing, the views keep their layout defaults.
        arguments?.getParcelable<OnboardingStep>("ARG_STEP")?.apply {
            binding.icon.setImageResource(imageRes)
            binding.title.text = title
            // An empty subtitle gets GONE so it takes no space. Otherwise it is set back to
            // VISIBLE explicitly.
            if (TextUtils.isEmpty(subtitle)) {
                binding.subtitle.visibility = View.GONE
            } else {
                binding.subtitle.text = subtitle
                binding.subtitle.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnboardingStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy while the
        // instance lives on.
        _binding = null
    }
}
