/*
 * Keeps a Room database of collected entries (calligraphers, works, images and single characters)
 * and exposes them as LiveData. toggleCollection reduces any supported item to an id, a title and
 * a subtitle. It then searches the LiveData's current list for an entry with the same id and type.
 * It deletes the entry when found and inserts a new one otherwise, each write in its own
 * transaction, and then shows a toast on the main dispatcher. Writes run synchronously on the
 * calling thread, which the builder's main-thread allowance permits.
 */
package app.account;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.context.AppContextProvider;

import com.galterel.shufa.App;
import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.data.Calligrapher;
import com.galterel.shufa.data.CollectionItem;
import com.galterel.shufa.data.CollectionRoomDatabase;
import com.galterel.shufa.view.BasePermissionActivity;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.helpers.LocaleText;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class CollectionStore extends DatabaseProvider {
  public static final CollectionStore instance = new CollectionStore();
  /**
   * Kotlin's lazy computes the value once, on first access, and returns the same object
   * afterwards.
   */
  public static final Lazy items = LazyKt.lazy(WorkIdFilters.instance);

  @SuppressWarnings("unchecked")
  public static LiveData<List<CollectionItem>> getItems() {
    // Unchecked cast: the lazy value must be a LiveData of CollectionItem lists or callers fail at
    // use.
    return (LiveData<List<CollectionItem>>) items.getValue();
  }

  @Override
  public final RoomDatabase createDatabase() {
    Context appContext = App.instance;
    // Main-thread queries are allowed because toggleCollection runs its DAO writes directly on the
    // caller's thread; DateParser handles the Date stored in each new entry.
    RoomDatabase database =
        Room.databaseBuilder(
                AppContextProvider.getContext(), CollectionRoomDatabase.class, "collection.db")
            .allowMainThreadQueries()
            .addTypeConverter(new DateParser())
            .build();
    Intrinsics.checkNotNullExpressionValue(database, "build(...)");
    return (CollectionRoomDatabase) database;
  }

  // Removes the matching collection entry if it exists, otherwise adds a new one.
  public final Object toggleCollection(
      BasePermissionActivity activity, CollectionType type, Object item, Continuation continuation) {
    String subTitle;
    int id;
    String title;
    // Calligrapher: title is the name localized between its two spellings, and the subtitle is the
    // dynasty detail.
    if (item instanceof Calligrapher) {
      Calligrapher calligrapher = (Calligrapher) item;
      id = calligrapher.getId();
      Lazy loader = LanrotiaTextKt.primaryLoader;
      title = LocaleText.localize(calligrapher.getName(), calligrapher.getNameCht());
      subTitle = calligrapher.getDetailDynasty();
    } else if (item instanceof LanrotiaWork) {
      LanrotiaWork work = (LanrotiaWork) item;
      id = work.getId();
      title = work.getName();
      Dynasty dynasty = work.getDynasty();
      subTitle = LocaleText.localize(dynasty.getLabel(), dynasty.getAltLabel());
    } else {
      // Image: the subtitle is position over total, e.g. index 3 in a work of 12 images gives
      // "3/12".
      if (item instanceof LanrotiaImage) {
        LanrotiaImage image = (LanrotiaImage) item;
        id = image.getId();
        title = LanrotiaTextKt.workOfImage(image).baseChineseName();
        StringBuilder builder = new StringBuilder();
        builder.append(image.getIndex());
        builder.append('/');
        builder.append(LanrotiaTextKt.workOfImage(image).getImageCount());
        subTitle = builder.toString();
      } else {
        // Any other type throws before the database is touched, so no partial write occurs.
        if (!(item instanceof LanrotiaSingle)) {
          StringBuilder message = new StringBuilder();
          message.append("Not support item ");
          message.append(item);
          throw new RuntimeException(message.toString());
        }

        LanrotiaSingle single = (LanrotiaSingle) item;
        id = single.getId();
        // Title is the first character of the string; an empty string makes first throw
        // NoSuchElementException.
        title = String.valueOf(StringsKt.first(single.getChars()));
        // Work name wrapped in Chinese title brackets.
        StringBuilder builder = new StringBuilder("\u300a");
        builder.append(LanrotiaTextKt.workOfSingle(single).baseChineseName());
        builder.append('\u300b');
        subTitle = builder.toString();
      }
    }

    // Matching uses the in-memory LiveData value, not a query; if it holds no list yet, no match
    // is found and a new entry is inserted.
    Iterable entries = (List) getItems().getValue();
    Object found;
    if (entries != null) {
      Iterator iterator = entries.iterator();
      boolean matches;

      do {
        if (!iterator.hasNext()) {
          found = null;
          break;
        }

        found = iterator.next();
        CollectionItem candidate = (CollectionItem) found;
        // Both collectionId and type must match, so a calligrapher and a work sharing id 7 are
        // kept as separate entries.
        matches = candidate.getCollectionId() == id && candidate.getType() == type;
      } while (!matches);
    } else {
      found = null;
    }

    CollectionItem existing = (CollectionItem) found;
    Unit unit = Unit.INSTANCE;
    if (existing != null) {
      // The delete runs inside a transaction that commits only if handle returns; endTransaction
      // in finally rolls back otherwise.
      CollectionDao dao = ((CollectionRoomDatabase) this.getDatabase()).getCollectionDao();
      ((RoomDatabase) dao.__db).assertNotSuspendingTransaction();
      ((RoomDatabase) dao.__db).beginTransaction();

      try {
        ((EntityDeletionOrUpdateAdapter) dao.lock).handle(existing);
        ((RoomDatabase) dao.__db).setTransactionSuccessful();
      } finally {
        ((RoomDatabase) dao.__db).endTransaction();
      }

      // The toast runs on the main dispatcher; if the coroutine suspends, the suspension marker is
      // returned to the caller as coroutine code requires.
      Object result =
          BuildersKt.withContext(Dispatchers.getMain(), new CanceledCollectionToast(activity, null), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return result;
      }

      return unit;
    }

    // Id 0 lets AUTOINCREMENT assign the key; description and imageUrl start null, which their
    // columns allow.
    CollectionItem newItem =
        new CollectionItem(
            0, type, new Date(), title, subTitle, id, (String) null, (String) null);
    CollectionDao dao = ((CollectionRoomDatabase) this.getDatabase()).getCollectionDao();
    ((RoomDatabase) dao.__db).assertNotSuspendingTransaction();
    ((RoomDatabase) dao.__db).beginTransaction();

    try {
      ((EntityInsertionAdapter) dao.packageName).insert(newItem);
      ((RoomDatabase) dao.__db).setTransactionSuccessful();
    } finally {
      ((RoomDatabase) dao.__db).endTransaction();
    }

    // Same main-dispatcher toast pattern as the delete path, with the suspension marker passed
    // through.
    Object result = BuildersKt.withContext(Dispatchers.getMain(), new AddedCollectionToast(activity, null), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }

    return unit;
  }
}
