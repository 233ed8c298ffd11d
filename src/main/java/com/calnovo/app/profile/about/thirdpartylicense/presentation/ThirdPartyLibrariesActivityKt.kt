/*
 * `JvmName` fixes the Java class name for this file's top-level functions. The screen places a
 * back-enabled toolbar above the license list and hands the back action to its caller.
 */
@file:JvmName("ThirdPartyLibrariesActivityKt")

package com.calnovo.app.profile.about.thirdpartylicense.presentation

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import licenses.ThirdPartyLibraries

@Composable
internal fun ThirdPartyLibrariesScreen(onBack: () -> Unit) {
    // The toolbar title is passed as a string resource id.
    Scaffold(
        topBar = {
            ToolbarWithBack(
                title = R.string.title_activity_third_party_libraries,
                onBack = onBack
            )
        },
        content = { ThirdPartyLibraries() }
    )
}
