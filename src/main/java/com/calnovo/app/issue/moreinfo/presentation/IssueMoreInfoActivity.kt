/*
 * Shows the details of one issue in a single screen. The activity is started through an intent
 * whose extras come from IssueMoreInfoViewModel.getBundle, gets its view model with viewModels(),
 * and composes IssueMoreInfoScreen with it. The screen only reads view model properties, plus one
 * click callback on the category row, and shows them as headings, an optional category row, a
 * description and four labelled detail lines.
 */
package com.calnovo.app.issue.moreinfo.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.styles.setContentWithCalnovoTheme
import issue.IssueDetail
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.mapper.CategoryIconMapper
import com.calnovo.styles.CalnovoTheme

class IssueMoreInfoActivity : IssueMoreInfoBaseActivity() {
    companion object {
        /**
         * Builds the launch intent with the extras produced by IssueMoreInfoViewModel.getBundle
         * for the given issue, so the activity and its view model receive the issue through this
         * one entry point.
         */
        fun getCallingIntent(
            context: Context,
            issueDetail: IssueDetail
        ): Intent {
            val intent = Intent(context, IssueMoreInfoActivity::class.java)
            intent.putExtras(IssueMoreInfoViewModel.getBundle(issueDetail))
            return intent
        }
    }

    /**
     * Created lazily on first access and scoped to this activity, so the same instance is reused
     * when onCreate runs again after a configuration change.
     */
    private val viewModel: IssueMoreInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            // Passing ::onBackPressed as goBack makes the toolbar back arrow behave like the
            // system back button.
            IssueMoreInfoScreen(
                viewModel = viewModel,
                ::onBackPressed
            )
        }
    }

}

@Composable
fun IssueMoreInfoScreen(viewModel: IssueMoreInfoViewModel, goBack: () -> Unit) {
    Scaffold(
        topBar = {
            ToolbarWithBack(title = viewModel.publicationName, onBack = { goBack() })
        }
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = viewModel.publicationName,
                style = CalnovoTheme.typography.titleLarge
            )
            Text(
                text = viewModel.issueName,
                style = CalnovoTheme.typography.headlineSmall
            )
            // The row is tested on category but draws from categoryId and categoryName, so the row
            // is left out entirely when category is null.
            if (viewModel.category != null) {
                Row(
                    modifier = Modifier
                        .clickable { viewModel.onClickIssueCategory() }
                        .padding(vertical = 12.dp)
                        .semantics(mergeDescendants = true) { contentDescription = viewModel.categoryName },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The icon lookup can return null, in which case the row shows only the text.
                    CategoryIconMapper.getCategoryIcon(viewModel.categoryId)?.let {
                        Image(painter = painterResource(id = it), contentDescription = null)
                    }
                    Text(text = viewModel.categoryName, style = CalnovoTheme.typography.bodySmall)
                }
            }
            Text(
                text = viewModel.issueDescription,
                modifier = Modifier.padding(vertical = 22.dp),
                style = CalnovoTheme.typography.bodyMedium
            )
            Divider(modifier = Modifier.padding(horizontal = 16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Each entry pairs a string resource with one view model value, so the wording of
                // the label stays in resources.
                MoreInfoTextItem(stringId = R.string.country_with_value, value = viewModel.country)
                MoreInfoTextItem(stringId = R.string.language_with_value, value = viewModel.language)
                MoreInfoTextItem(stringId = R.string.frequency_with_value, value = viewModel.frequency)
                MoreInfoTextItem(stringId = R.string.publisher_with_value, value = viewModel.publisher)
            }
        }
    }
}

@Composable
private fun MoreInfoTextItem(
    @StringRes stringId: Int,
    value: String
) {
    // stringResource formats the resource with value as its format argument.
    Text(
        text = stringResource(id = stringId, value),
        style = CalnovoTheme.typography.bodyMedium
    )
}
