/*
 * Renders one section's articles as a vertical column of text rows inside a lazy list item,
 * styling each row by whether its article has a URL and whether it is already in the
 * clicked-article set. Rows with a URL get link or clicked colouring, a larger font, an underline
 * and a click handler that delegates to ClickActionLambda case 0, which records the click and
 * opens the article; rows without a URL are plain, inert text.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.TextDefaults
import app.theme.ThemeColors
import com.galterel.shufa.theme.clicked
import theme.linkColor
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.util.Article
import com.galterel.shufa.util.ArticleSection

/**
 * Lists the articles of one section; articles with a URL are underlined and clickable.
 */
class ArticleItemContent(
    val section: ArticleSection,
    val articleSetState: State<Set<Article>?>,
    val viewModel: ArticleViewModel,
    val context: Context
) {

    /**
     * Called once per section item by ScreenEventLambda case 0; reading articleSetState.value
     * while composing subscribes this content to the set, so a click that assigns a new set
     * recolours the row.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (i in this@ArticleItemContent.section.articles.indices) {
                val currentArticle = this@ArticleItemContent.section.articles[i]
                // The set must be non-null here, since the !! throws otherwise; an article counts
                // as selected when the set contains an equal article.
                val isSelected = this@ArticleItemContent.articleSetState.value!!.contains(currentArticle)
                // Example: an empty url gives hasUrl false, so the row gets onSurfaceVariant
                // colour, 16.sp, no underline and no click handler.
                val hasUrl = currentArticle.url.length > 0

                val textColor = if (hasUrl) {
                    if (isSelected) MaterialTheme.colorScheme.clicked else MaterialTheme.colorScheme.linkColor
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }

                val title = currentArticle.title
                val fontSize = if (hasUrl) 18.sp else 16.sp
                val textStyle = TextDefaults.bodyTextStyle
                val textDecoration = if (hasUrl) TextDecoration.Underline else TextDecoration.None

                val baseModifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 12.dp, end = 10.dp)
                    .clip(MaterialTheme.shapes.small)

                val modifier = if (hasUrl) {
                    // Each click builds a fresh ClickActionLambda with index 0, passing the view
                    // model as owner, this row's article as state and the context as arg, the
                    // slots that case 0 casts them from.
                    baseModifier.clickable {
                        ClickActionLambda(
                            this@ArticleItemContent.viewModel,
                            currentArticle,
                            this@ArticleItemContent.context,
                            0
                        ).invoke()
                    }
                } else {
                    baseModifier
                }

                Text(
                    text = title,
                    modifier = modifier
                        .padding(start = 3.dp, end = 3.dp)
                        .padding(vertical = 5.dp),
                    color = textColor,
                    fontSize = fontSize,
                    textDecoration = textDecoration,
                    style = textStyle
                )
            }
        }
    }
}
