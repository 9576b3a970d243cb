/*
 * Binds JiziHistory rows into Room's shared delete or update statement. Mode 0 deletes by id with
 * one placeholder; any other mode updates all five columns and binds the id a sixth time for the
 * WHERE clause.
 */
package app.account;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class JiziHistoryAdapter extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public JiziHistoryAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
    }

    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, JiziHistory jiziHistory) {
        switch (this.mode) {
            case 0:
                supportSQLiteStatement.bindLong(1, jiziHistory.id);
                return;
            default:
                supportSQLiteStatement.bindLong(1, jiziHistory.id);
                supportSQLiteStatement.bindLong(2, jiziHistory.time);
                // The char is bound as its numeric code, matching the INTEGER column c.
                supportSQLiteStatement.bindLong(3, jiziHistory.c);
                String selected = jiziHistory.selected;
                // The constructor already rejects a null selected, so column 4 gets a string in
                // practice.
                if (selected == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, selected);
                }
                supportSQLiteStatement.bindLong(5, jiziHistory.logId);
                // Index 6 is the WHERE id, so the row is matched by the same id it is set to and
                // ids never change.
                supportSQLiteStatement.bindLong(6, jiziHistory.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                bindValues(supportSQLiteStatement, (JiziHistory) obj);
                return;
            default:
                bindValues(supportSQLiteStatement, (JiziHistory) obj);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `JiziHistory` WHERE `id` = ?";
            default:
                // OR ABORT ends only this statement on a constraint failure, such as a NOT NULL
                // column.
                return "UPDATE OR ABORT `JiziHistory` SET `id` = ?,`time` = ?,`c` = ?,`selected` = ?,`logId` = ? WHERE `id` = ?";
        }
    }
}
