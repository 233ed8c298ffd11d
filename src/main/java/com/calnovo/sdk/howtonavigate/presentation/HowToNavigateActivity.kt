/*
 * Shows a scrollable list of navigation tips inside a toolbar scaffold. One boolean intent extra,
 * read through getFromReader, drives three choices: the activity's window theme, the isFullscreen
 * value and whether reader colors are applied to the composable screen. The intent builders in the
 * companion write or omit that extra. The toolbar's back button calls back into the activity to
 * finish it.
 */
package com.calnovo.sdk.howtonavigate.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.calnovo.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemRow
import com.calnovo.styles.CalnovoTheme

@AndroidEntryPoint
class HowToNavigateActivity : Hilt_HowToNavigateActivity() {

    /**
     * The lazy delegate defers reading the intent until first access, so it reads the intent the
     * activity was launched with.
     */
    override val isFullscreen by lazy { intent.getFromReader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fromReader = intent.getFromReader()
        // The theme must be set before super.onCreate so the window is created with it; a call
        // outside the reader gets the translucent variant.
        setTheme(if (fromReader) R.style.Theme_Calnovo else R.style.Theme_Calnovo_Translucent)
        super.onCreate(savedInstanceState)
        setContent {
            // Finishing the activity here is what makes the toolbar's back arrow close the screen.
            HowToNavigateScreen(fromReader) { finish() }
        }
    }

    companion object {
        private const val EXTRA_FROM_READER = "FROM_READER"

        fun Intent.getFromReader(): Boolean {
            // The default is true when the extra is absent, so an intent from
            // getCallingIntentNewTask, which sets no extra, is treated as coming from the reader.
            return getBooleanExtra(EXTRA_FROM_READER, true)
        }

        fun getCallingIntent(context: Context, fromReader: Boolean = true): Intent {
            return Intent(context, HowToNavigateActivity::class.java).apply {
                putExtra(EXTRA_FROM_READER, fromReader)
            }
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
         */
        fun getCallingIntentNewTask(context: Context): Intent {
            return Intent(context, HowToNavigateActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        }
    }

}

@Composable
fun HowToNavigateScreen(
    isFromReader: Boolean,
    goBack: () -> Unit,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model is reused across recompositions.
    val vm: HowToNavigateViewModel = viewModel()

    // Built once so both theme branches below wrap the same Scaffold; only the colors passed to
    // CalnovoTheme differ.
    val content = @Composable {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(id = R.string.zsdk_toolbox_how_to_navigate)) },
                    navigationIcon = {
                        IconButton(onClick = goBack) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = CalnovoTheme.colors.background,
                    elevation = 2.dp
                )
            },
            content = {
                LazyColumn {
                    // Each option is destructured by position into title, description and icon
                    // resource IDs, so this depends on the component order of the option type.
                    items(vm.options) { (title, description, icon) ->
                        HowToNavigateItemRow(
                            title = stringResource(id = title),
                            subtitle = stringResource(id = description),
                            icon = painterResource(id = icon)
                        )
                    }
                }
            }
        )
    }

    // Reader colors are only applied when the screen is opened from the reader
    if (isFromReader) {
        // Passing reader colors here overrides the theme's default palette for the whole Scaffold.
        CalnovoTheme(colors = vm.readerColors.colors, content = content)
    } else {
        CalnovoTheme(content = content)
    }
}
