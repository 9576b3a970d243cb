/*
 * Holds a reusable statement that deletes every HistoryLog row whose page equals the one bound
 * argument.
 */
package app.account;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryByPageStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from HistoryLog where page = ?";
    }

    public DeleteHistoryByPageStatement(RoomDatabase database) {
        super(database);
    }
}
