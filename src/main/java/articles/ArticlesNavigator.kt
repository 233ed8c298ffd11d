package articles

import android.content.Context
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.ArticlesActivity
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

/** Opens the articles of Explore: one featured list on its own page, or an article from home. */
class ArticlesNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher,
) : BaseNavigator(dispatcher) {

    fun navigateToFeaturedArticlesList(tab: ArticlesTab) {
        dispatcher.navigate(ArticlesActivity.getCallingIntent(context, tab))
    }

    /** Home opens the article of [issueId] in the reader once it is shown. */
    fun navigateToHomeAndOpenFeaturedArticle(issueId: Int, articleId: Int) {
        dispatcher.navigate(HomeActivity.getCallingIntentFeaturedArticle(context, issueId, articleId))
    }
}
