/*
 * Room adapter that binds one SearchHistory row to a delete or an update statement, chosen by the
 * mode given at construction. createQuery and bindValues must agree on parameter positions for
 * each mode. The update binds ID twice, first as the new value and then in the WHERE clause, so a
 * row with ID 5 gets 5 at positions 1 and 8 and keeps its key.
 */
package app.account;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.SearchHistory;

// Mode 0 deletes a SearchHistory row, any other mode updates it.
public final class SearchHistoryWriter extends EntityDeletionOrUpdateAdapter {
  /**
   * Mode selector fixed at construction; only 0 means delete.
   */
  public final int value;

  public SearchHistoryWriter(RoomDatabase database, int value) {
    super(database);
    this.value = value;
  }

  public final void bindValues(SupportSQLiteStatement sqLiteStatement, SearchHistory history) {
    switch (this.value) {
      case 0:
        // The delete statement has one parameter, the row key.
        sqLiteStatement.bindLong(1, (long) history.getID());
        return;
      default:
        sqLiteStatement.bindLong(1, (long) history.getID());
        // Null strings go through bindNull, since the nullable TEXT columns accept NULL.
        if (history.getTime() == null) {
          sqLiteStatement.bindNull(2);
        } else {
          sqLiteStatement.bindString(2, history.getTime());
        }

        if (history.getDevice() == null) {
          sqLiteStatement.bindNull(3);
        } else {
          sqLiteStatement.bindString(3, history.getDevice());
        }

        if (history.getUser() == null) {
          sqLiteStatement.bindNull(4);
        } else {
          sqLiteStatement.bindString(4, history.getUser());
        }

        if (history.getSearchLine() == null) {
          sqLiteStatement.bindNull(5);
        } else {
          sqLiteStatement.bindString(5, history.getSearchLine());
        }

        if (history.getOsVersion() == null) {
          sqLiteStatement.bindNull(6);
        } else {
          sqLiteStatement.bindString(6, history.getOsVersion());
        }

        if (history.getAppVersion() == null) {
          sqLiteStatement.bindNull(7);
        } else {
          sqLiteStatement.bindString(7, history.getAppVersion());
        }

        // Position 8 is the WHERE key; it uses the same ID as position 1.
        sqLiteStatement.bindLong(8, (long) history.getID());
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement sqLiteStatement, Object entity) {
    // Both branches delegate to bindValues, which does the mode switch itself.
    switch (this.value) {
      case 0:
        this.bindValues(sqLiteStatement, (SearchHistory) entity);
        return;
      default:
        this.bindValues(sqLiteStatement, (SearchHistory) entity);
    }
  }

  @Override
  public final String createQuery() {
    switch (this.value) {
      case 0:
        return "DELETE FROM `SearchHistory` WHERE `ID` = ?";
      default:
        // OR ABORT stops the statement on a constraint violation and keeps earlier changes in the
        // transaction.
        return "UPDATE OR ABORT `SearchHistory` SET `ID` = ?,`Time` = ?,`Device` = "
            + "?,`User` = ?,`SearchLine` = ?,`OsVersion` = ?,`AppVersion` = ? WHERE `ID"
            + "` = ?";
    }
  }
}
