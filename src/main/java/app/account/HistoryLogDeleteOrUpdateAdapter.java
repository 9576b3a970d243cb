/*
 * Binds a HistoryLog entity either to a delete-by-id statement or to a full-row update, with kind
 * fixed at construction. Room's adapter compiles createQuery and calls bind for each entity
 * handled. bindLog branches on kind again: the update stores time as dateSeconds text and converts
 * page through the DAO.
 */
package app.account;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.HistoryLog;

import app.calligraphy.DateFormats;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HistoryLogDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, any other value updates the whole row
    public final int kind;
    /**
     * Supplies the date parser and the page-to-text conversion that the update binding uses.
     */
    public final HistoryLogDao dao;

    public HistoryLogDeleteOrUpdateAdapter(HistoryLogDao historyLogDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = historyLogDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `HistoryLog` WHERE `id` = ?";
            default:
                // The five SET placeholders are followed by the id in WHERE, six in all; OR ABORT
                // cancels the statement on a constraint violation.
                return "UPDATE OR ABORT `HistoryLog` SET `id` = ?,`text` = ?,`time` = ?,`page` = ?,`extra` = ? WHERE `id` = ?";
        }
    }

    public final void bindLog(SupportSQLiteStatement supportSQLiteStatement, HistoryLog historyLog) {
        switch (this.kind) {
            case 0:
                // The delete has a single placeholder, the row id.
                supportSQLiteStatement.bindLong(1, historyLog.getId());
                return;
            default:
                // The id is bound both as the new value and, at position 6, as the WHERE key, so
                // the row keeps its id.
                supportSQLiteStatement.bindLong(1, historyLog.getId());
                if (historyLog.getText() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, historyLog.getText());
                }
                HistoryLogDao historyLogDao = this.dao;
                DateParser dateParser = historyLogDao.getDateParser();
                Date date = historyLog.getTime();
                dateParser.getClass();
                // The time must be non-null; a log without one throws before anything else is
                // bound.
                Intrinsics.checkNotNullParameter(date, "date");
                String formattedDate = ((SimpleDateFormat) DateFormats.dateSeconds.getValue()).format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                supportSQLiteStatement.bindString(3, formattedDate);
                if (historyLog.getPage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    // Page is stored as the text produced by HistoryLogDao.toPageString; a null
                    // page is stored as NULL.
                    supportSQLiteStatement.bindString(4, HistoryLogDao.toPageString(historyLogDao, historyLog.getPage()));
                }
                if (historyLog.getExtra() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, historyLog.getExtra());
                }
                supportSQLiteStatement.bindLong(6, historyLog.getId());
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // Both kinds go to bindLog, which chooses the columns from kind.
        switch (this.kind) {
            case 0:
                bindLog(supportSQLiteStatement, (HistoryLog) object);
                return;
            default:
                bindLog(supportSQLiteStatement, (HistoryLog) object);
                return;
        }
    }
}
