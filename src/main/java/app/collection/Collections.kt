package app.collection

import app.account.CollectionType
import com.galterel.shufa.data.CollectionItem
import shared.FavoriteUtils

/** Whether the collections hold the item of this type and id. */
fun List<CollectionItem>?.contains(type: CollectionType, id: Int) = FavoriteUtils.isFavorite(this, type, id)
