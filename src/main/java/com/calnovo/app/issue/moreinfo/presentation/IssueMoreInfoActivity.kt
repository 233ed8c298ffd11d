package com.calnovo.app.issue.moreinfo.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.styles.setContentWithCalnovoTheme
import issue.IssueDetail

class IssueMoreInfoActivity : IssueMoreInfoBaseActivity() {
    companion object {
        fun getCallingIntent(
            context: Context,
            issueDetail: IssueDetail
        ): Intent {
            val intent = Intent(context, IssueMoreInfoActivity::class.java)
            // Extras come from IssueMoreInfoViewModel.getBundle, so the keys for the issue detail
            // are defined in one place.
            intent.putExtras(IssueMoreInfoViewModel.getBundle(issueDetail))
            return intent
        }
    }

    /**
     * Created lazily and kept across configuration changes, so the screen state survives rotation.
     */
    private val viewModel: IssueMoreInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            IssueMoreInfoScreen(
                viewModel = viewModel,
                ::onBackPressed
            )
        }
    }

}
