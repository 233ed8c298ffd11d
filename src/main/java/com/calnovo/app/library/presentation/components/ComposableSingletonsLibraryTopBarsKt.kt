/*
 * Supplies seven composable lambdas for the library top bars: back arrow icons, the library title,
 * a search icon and a sort icon. Lambdas 1, 5 and 6 draw the same back arrow, and 2 and 7 the same
 * title. Each is a separate field holding its own object, so a change to one copy does not reach
 * the others.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dennis.theweek.us.R
import com.calnovo.styles.CalnovoTheme

object `ComposableSingletons$LibraryTopBarsKt` {
    /**
     * The back arrow reuses the search back-button string as its accessibility description.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(id = R.string.a11y_back_button_search),
        )
    }

    /**
     * The title uses the theme's titleLarge style.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.my_library_title),
            style = CalnovoTheme.typography.titleLarge,
        )
    }

    /**
     * The search and sort icons are tinted with onSurface explicitly, while the back arrows keep
     * the default tint.
     */
    @JvmField
    var lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_filled),
            contentDescription = stringResource(
                R.string.search,
            ),
            tint = CalnovoTheme.colors.onSurface,
        )
    }

    /**
     * The sort drawable comes from com.calnovo.sdk.R, while the description uses the app's edit
     * string. Both resource ids must stay present.
     */
    @JvmField
    var lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_icon_filled_sort),
            contentDescription = stringResource(
                R.string.edit,
            ),
            tint = CalnovoTheme.colors.onSurface,
        )
    }

    /**
     * Same back arrow as lambda_1 and lambda_6. An edit to one of them must be repeated in the
     * others to keep them matching.
     */
    @JvmField
    var lambda_5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(id = R.string.a11y_back_button_search),
        )
    }

    /**
     * Same back arrow as lambda_1 and lambda_5.
     */
    @JvmField
    var lambda_6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(id = R.string.a11y_back_button_search),
        )
    }

    /**
     * Same title as lambda_2. To keep both bars showing the same heading, edit both.
     */
    @JvmField
    var lambda_7: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.my_library_title),
            style = CalnovoTheme.typography.titleLarge,
        )
    }
}
