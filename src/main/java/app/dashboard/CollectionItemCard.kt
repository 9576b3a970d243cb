/*
 * Renders one collection entry as a fixed-width card with a one-line subtitle, a clickable
 * bordered thumbnail and a one-line title, stacked from top to bottom. The card keeps the
 * CollectionActivity it was built with and passes it, together with the clicked item, to the
 * image's click handler. Both texts are cut to a single line with an ellipsis, so long titles
 * never add height to the card.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.account.CollectionType
import app.calligraphy.painterResource
import app.calligraphy.rememberAsyncImagePainter
import app.theme.AppTheme
import app.ui.home.SearchResultItems
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.wangxz.shufa.R

/**
 * Built once per activity and then called like a function for each item; it keeps no per-item
 * state.
 */
class CollectionItemCard(
        private val activity: CollectionActivity
)
{

  @Composable
  operator fun invoke(
          item: CollectionItem
  ) {


    // Width is shared with SearchResultItems.ItemWidth, while height wraps the content;
    // SpaceAround spreads any spare height evenly around the three children.
    Column(
      modifier = Modifier.width(SearchResultItems.ItemWidth)
        .wrapContentHeight(),
      verticalArrangement = Arrangement.SpaceAround,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The subtitle sits above the image in smaller 10.sp type, against the title's 12.sp.
        Text(
          text = item.subTitle,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          fontSize = 10.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
        // Falls back to the bundled placeholder when toImageUrl() returns null, so the card keeps
        // its shape without a remote image. Lanrotia items fill the 80.dp height and may be cropped
        // sideways by clipToBounds, while other types fit whole.
        Image(
          painter = item.toImageUrl()?.let {
            // Only a non-null URL reaches the async painter. In the modifier chain below, order
            // matters: the outer 2.dp padding lies outside the tappable and bordered area, and the
            // border is drawn on the tappable area. The inner 4.dp padding plus clipToBounds keep
            // the picture inside the border. Width is capped at 100.dp and height is set to 80.dp.
            rememberAsyncImagePainter(it)
          } ?: painterResource(R.drawable.placeholder),
          contentDescription = null,
          modifier = Modifier.padding(2.dp)
            .wrapContentWidth()
            .widthIn(max = 100.dp)
            .wrapContentHeight()
            .height(80.dp)
            .clickable(
              onClick = ActionLambda(
                type = 9,
                context = item,
                arg1 = activity
              )
            )
            .border(
              0.5.dp,
              AppTheme.getImageBorder(MaterialTheme.colorScheme),
              MaterialTheme.shapes.large
            )
            .padding(4.dp)
            .clipToBounds(),
          contentScale =  if (item.type == CollectionType.Lanrotia) ContentScale.FillHeight else ContentScale.Fit,
        )
        // The title goes last, so the image sits between the two texts.
        Text(
          text = item.title,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          fontSize = 12.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }


  }
}
