/*
 * Shows a static information screen with a titled toolbar that has a back button, and logs one
 * analytics screen view when it is created. onCreate inflates the binding and sets it as content
 * before setToolbar runs. That order matters because findViewById only searches the content that
 * is already set, and the non-null assertion would throw on a null result. No presenter is
 * attached, and other screens open this one through the intent built in the companion object.
 */
package com.calnovo.app.purchases.main.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dennis.theweek.us.R
import com.calnovo.core.presentation.presenter.BasePresenter2
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.binding.GiapMigrationInfoBinding
import app.analytics3.AnalyticsTracker

class GiapMigrationInfoActivity : BaseGiapMigrationInfoActivity() {
    private lateinit var rootView: View
    private lateinit var giapMigrationInfoActivity: GiapMigrationInfoBinding
    private lateinit var toolbar: CalnovoToolbar

    private fun setToolbar() {
        toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)!!.apply {
            withActivity(this@GiapMigrationInfoActivity)
            withBackButton(true)
            withTitleVisible(true)
            withTitle(getString(R.string.payment_info_title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById<View>(android.R.id.content)!!
        giapMigrationInfoActivity = GiapMigrationInfoBinding.inflate(layoutInflater)
        setContentView(giapMigrationInfoActivity.root)
        setToolbar()
        trackScreen()
    }

    override val presenter: BasePresenter2?
        get() = null

    companion object {
        fun getCallingIntent(context: Context): Intent =
            Intent(context, GiapMigrationInfoActivity::class.java)
    }

    /**
     * Logs the section and screen names read from string resources, so the logged values come from
     * the resources for the current locale.
     */
    fun trackScreen(vararg params: String) {
        AnalyticsTracker.logScreen(
            getString(R.string.an_more),
            getString(R.string.an_giap_migration_info)
        )
    }
}
