package licenses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import com.dennis.theweek.us.R
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow

/**
 * The third-party libraries that the app is built with, one row each: the library's name with
 * its licence below it. Names and licences are parallel arrays of the resources.
 */
@Composable
fun ThirdPartyLibraries() {
    val names = stringArrayResource(R.array.third_party_library_names)
    val licenses = stringArrayResource(R.array.third_party_library_licenses)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        names.zip(licenses).forEach { (name, license) ->
            ProfileItemRow(title = name, subtitle = license)
        }
    }
}
