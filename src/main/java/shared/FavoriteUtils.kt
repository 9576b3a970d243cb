package shared

import app.account.CollectionType
import com.galterel.shufa.data.CollectionItem

object FavoriteUtils {
    /** Whether the collections hold the page image or single of this type and id. */
    @JvmStatic
    fun isFavorite(items: List<CollectionItem>?, type: CollectionType, id: Int): Boolean =
        items.orEmpty().any { it.type == type && it.collectionId == id }
}
