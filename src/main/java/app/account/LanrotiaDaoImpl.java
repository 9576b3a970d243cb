/*
 * Reads work, single and image records from a Room database and turns them into LanrotiaWork,
 * LanrotiaSingle and LanrotiaImage objects. getAllWorks, getSingleById and getSingleIdsByWorkIds
 * acquire a pooled RoomSQLiteQuery, bind their arguments, run it through DBUtil and release the
 * statement in a finally block. The other lookups pass SQL text and arguments through query(),
 * which wraps them in a SimpleSQLiteQuery, and map rows in queryImages or querySingles, whose
 * try-with-resources closes the cursor. Each query first asserts on the shared __db that no
 * suspending transaction is running. Enum columns hold constant names, and an unrecognised name
 * throws IllegalArgumentException and aborts the whole read.
 */
package app.account;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for LanrotiaWork and LanrotiaSingle rows: each query reads a cursor column by
 * column into objects and maps stored enum names back to enum constants.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanrotiaDaoImpl implements LanrotiaDao {
  // Database that every query in this class runs on; nothing here closes or replaces it, so its
  // lifetime belongs to whoever built this DAO.
  public final RoomDatabase __db;

  public LanrotiaDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Loads the whole LanrotiaWork table with no WHERE or ORDER BY, so row order is whatever SQLite
  // returns; an empty table yields an empty list, and a single row with an unknown enum name makes
  // the whole call throw.
  @Override
  public ArrayList<LanrotiaWork> getAllWorks() {
    final String _sql = "select * from LanrotiaWork";
    // Zero bind arguments; the statement comes from Room's shared pool and must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running a blocking query while a suspending transaction is active on
    // this database; it throws in that case, before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory and null passes no cancellation signal,
    // so the live cursor is read directly and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every listed column must exist in the result set or getColumnIndexOrThrow throws, so
      // renaming or dropping a LanrotiaWork column breaks this method before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
      final int _cursorIndexOfDetailDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDynasty");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfArticleAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "articleAuthor");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfUrlPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPrefix");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfDetailFont = CursorUtil.getColumnIndexOrThrow(_cursor, "detailFont");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
      final int _cursorIndexOfSingleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "singleCount");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfAuthenticity = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticity");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfNameCht = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCht");
      final int _cursorIndexOfTextCht = CursorUtil.getColumnIndexOrThrow(_cursor, "textCht");
      final int _cursorIndexOfVersionCht = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCht");
      final int _cursorIndexOfIntroCht = CursorUtil.getColumnIndexOrThrow(_cursor, "introCht");
      final int _cursorIndexOfYearCht = CursorUtil.getColumnIndexOrThrow(_cursor, "yearCht");
      final int _cursorIndexOfAuthorCht = CursorUtil.getColumnIndexOrThrow(_cursor, "authorCht");
      final int _cursorIndexOfCeYear = CursorUtil.getColumnIndexOrThrow(_cursor, "ceYear");
      final int _cursorIndexOfShuType = CursorUtil.getColumnIndexOrThrow(_cursor, "shuType");
      // getCount gives the row total up front, so the list is sized once; an empty result
      // allocates a zero-capacity list.
      final ArrayList<LanrotiaWork> _result = new ArrayList<LanrotiaWork>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while (_cursor.moveToNext()) {
        final LanrotiaWork _item;
        final int _tmpId;
        // Integer columns such as id, imageCount and ceYear are read with getInt and no isNull
        // check, so the constructed objects never receive null for them.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each nullable text column is checked with isNull first, so a SQL NULL reaches the
        // constructor as null rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final Dynasty _tmpDynasty;
        // Unlike the plain text columns, dynasty skips the isNull check and goes straight to
        // parseDynasty, which maps null to null and throws for any name it does not list.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDynasty);
        _tmpDynasty = parseDynasty(_tmp);
        // _tmpDynasty_1 carries the detailDynasty text column and is passed right after the parsed
        // Dynasty in the constructor call.
        final String _tmpDynasty_1;
        if (_cursor.isNull(_cursorIndexOfDetailDynasty)) {
          _tmpDynasty_1 = null;
        } else {
          _tmpDynasty_1 = _cursor.getString(_cursorIndexOfDetailDynasty);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpArticleAuthor;
        if (_cursor.isNull(_cursorIndexOfArticleAuthor)) {
          _tmpArticleAuthor = null;
        } else {
          _tmpArticleAuthor = _cursor.getString(_cursorIndexOfArticleAuthor);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpUrlPrefix;
        if (_cursor.isNull(_cursorIndexOfUrlPrefix)) {
          _tmpUrlPrefix = null;
        } else {
          _tmpUrlPrefix = _cursor.getString(_cursorIndexOfUrlPrefix);
        }
        final CalligraphyStyle _tmpFont;
        // font goes through the same parseStyle used by the single-character queries, so the
        // stored text must be one of the eight names listed there.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFont);
        _tmpFont = parseStyle(_tmp_1);
        final String _tmpDetailFont;
        if (_cursor.isNull(_cursorIndexOfDetailFont)) {
          _tmpDetailFont = null;
        } else {
          _tmpDetailFont = _cursor.getString(_cursorIndexOfDetailFont);
        }
        final ListFilter _tmpType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfType);
        if (_tmp_2 == null) {
          _tmpType = null;
        } else {
          // Matching is exact and case-sensitive: a stored "Bei" gives ListFilter.Bei, while "bei"
          // or "BEI" reaches the default branch and throws.
          switch (_tmp_2) {
            case "Bei":
              _tmpType = ListFilter.Bei;
              break;
            case "Hua":
              _tmpType = ListFilter.Hua;
              break;
            case "Tie":
              _tmpType = ListFilter.Tie;
              break;
            case "Juan":
              _tmpType = ListFilter.Juan;
              break;
            case "Ling":
              _tmpType = ListFilter.Ling;
              break;
            case "Unknown":
              _tmpType = ListFilter.Unknown;
              break;
            default:
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_2);
          }
        }
        final boolean _tmpPrimary;
        // Booleans are stored as integers; any non-zero value counts as true, so 1 and 2 both give
        // true and only 0 gives false. vip below follows the same rule.
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrimary);
        _tmpPrimary = _tmp_3 != 0;
        final int _tmpImageCount;
        _tmpImageCount = _cursor.getInt(_cursorIndexOfImageCount);
        final int _tmpSingleCount;
        _tmpSingleCount = _cursor.getInt(_cursorIndexOfSingleCount);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final Authenticity _tmpAuthenticity;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAuthenticity);
        // authenticity accepts four names; a null value gives null, and anything else unlisted
        // throws with the offending text in the message.
        if (_tmp_4 == null) {
          _tmpAuthenticity = null;
        } else {
          switch (_tmp_4) {
            case "GenerallyRecognized":
              _tmpAuthenticity = Authenticity.GenerallyRecognized;
              break;
            case "Fake":
              _tmpAuthenticity = Authenticity.Fake;
              break;
            case "Unknown":
              _tmpAuthenticity = Authenticity.Unknown;
              break;
            case "Doubtful":
              _tmpAuthenticity = Authenticity.Doubtful;
              break;
            default:
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_4);
          }
        }
        final boolean _tmpVip;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVip);
        _tmpVip = _tmp_5 != 0;
        final String _tmpNameCht;
        if (_cursor.isNull(_cursorIndexOfNameCht)) {
          _tmpNameCht = null;
        } else {
          _tmpNameCht = _cursor.getString(_cursorIndexOfNameCht);
        }
        final String _tmpTextCht;
        if (_cursor.isNull(_cursorIndexOfTextCht)) {
          _tmpTextCht = null;
        } else {
          _tmpTextCht = _cursor.getString(_cursorIndexOfTextCht);
        }
        final String _tmpVersionCht;
        if (_cursor.isNull(_cursorIndexOfVersionCht)) {
          _tmpVersionCht = null;
        } else {
          _tmpVersionCht = _cursor.getString(_cursorIndexOfVersionCht);
        }
        final String _tmpIntroCht;
        if (_cursor.isNull(_cursorIndexOfIntroCht)) {
          _tmpIntroCht = null;
        } else {
          _tmpIntroCht = _cursor.getString(_cursorIndexOfIntroCht);
        }
        final String _tmpYearCht;
        if (_cursor.isNull(_cursorIndexOfYearCht)) {
          _tmpYearCht = null;
        } else {
          _tmpYearCht = _cursor.getString(_cursorIndexOfYearCht);
        }
        final String _tmpAuthorCht;
        if (_cursor.isNull(_cursorIndexOfAuthorCht)) {
          _tmpAuthorCht = null;
        } else {
          _tmpAuthorCht = _cursor.getString(_cursorIndexOfAuthorCht);
        }
        final int _tmpCeYear;
        _tmpCeYear = _cursor.getInt(_cursorIndexOfCeYear);
        final ShuSize _tmpShuType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfShuType);
        // shuType accepts only "Long" and "Short"; a stored "Medium", for example, would throw and
        // the call would return no works at all.
        if (_tmp_6 == null) {
          _tmpShuType = null;
        } else {
          switch (_tmp_6) {
            case "Long":
              _tmpShuType = ShuSize.Long;
              break;
            case "Short":
              _tmpShuType = ShuSize.Short;
              break;
            default:
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_6);
          }
        }
        // The constructor arguments follow the order of the LanrotiaWork constructor, not the column
        // order, so adding a column means updating both the index lookups and this call.
        _item = new LanrotiaWork(_tmpId,_tmpName,_tmpVersion,_tmpShortName,_tmpAuthor,_tmpDynasty,_tmpDynasty_1,_tmpYear,_tmpArticleAuthor,_tmpFolder,_tmpCoverUrl,_tmpUrlPrefix,_tmpFont,_tmpDetailFont,_tmpType,_tmpPrimary,_tmpImageCount,_tmpSingleCount,_tmpText,_tmpIntro,_tmpAuthenticity,_tmpVip,_tmpNameCht,_tmpTextCht,_tmpVersionCht,_tmpIntroCht,_tmpYearCht,_tmpAuthorCht,_tmpCeYear,_tmpShuType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one LanrotiaSingle by id and returns null when no row matches; if several rows were
  // returned, only the first one the cursor yields is mapped.
  @Override
  public LanrotiaSingle getSingleById(final int id) {
    final String _sql = "select * from LanrotiaSingle where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, so the single ? in the query is index 1; the int id is
    // widened to a long for bindLong.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfChars = CursorUtil.getColumnIndexOrThrow(_cursor, "chars");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
      final int _cursorIndexOfBrokenLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "brokenLevel");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfLian = CursorUtil.getColumnIndexOrThrow(_cursor, "lian");
      final int _cursorIndexOfRadical = CursorUtil.getColumnIndexOrThrow(_cursor, "radical");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfStrokeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeCount");
      final int _cursorIndexOfStrokes = CursorUtil.getColumnIndexOrThrow(_cursor, "strokes");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfMainComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "mainComponents");
      final int _cursorIndexOfBox = CursorUtil.getColumnIndexOrThrow(_cursor, "box");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final LanrotiaSingle _result;
      // moveToFirst returns false on an empty result, which is how a missing row turns into a null
      // return.
      if(_cursor.moveToFirst()) {
        // LanrotiaSingle is filled through setters after a no-argument constructor, unlike
        // LanrotiaWork, so a new column needs one index lookup and one setter call here.
        _result = new LanrotiaSingle();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpChars;
        if (_cursor.isNull(_cursorIndexOfChars)) {
          _tmpChars = null;
        } else {
          _tmpChars = _cursor.getString(_cursorIndexOfChars);
        }
        _result.setChars(_tmpChars);
        final int _tmpImageId;
        _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        _result.setImageId(_tmpImageId);
        final int _tmpWorkId;
        _tmpWorkId = _cursor.getInt(_cursorIndexOfWorkId);
        _result.setWorkId(_tmpWorkId);
        final int _tmpBrokenLevel;
        _tmpBrokenLevel = _cursor.getInt(_cursorIndexOfBrokenLevel);
        _result.setBrokenLevel(_tmpBrokenLevel);
        final boolean _tmpRepeat;
        final int _tmp;
        // repeat and lian are stored as integers; any non-zero value means true.
        _tmp = _cursor.getInt(_cursorIndexOfRepeat);
        _tmpRepeat = _tmp != 0;
        _result.setRepeat(_tmpRepeat);
        final boolean _tmpLian;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLian);
        _tmpLian = _tmp_1 != 0;
        _result.setLian(_tmpLian);
        final String _tmpRadical;
        if (_cursor.isNull(_cursorIndexOfRadical)) {
          _tmpRadical = null;
        } else {
          _tmpRadical = _cursor.getString(_cursorIndexOfRadical);
        }
        _result.setRadical(_tmpRadical);
        final String _tmpStructure;
        if (_cursor.isNull(_cursorIndexOfStructure)) {
          _tmpStructure = null;
        } else {
          _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        }
        _result.setStructure(_tmpStructure);
        final int _tmpStrokeCount;
        _tmpStrokeCount = _cursor.getInt(_cursorIndexOfStrokeCount);
        _result.setStrokeCount(_tmpStrokeCount);
        final String _tmpStrokes;
        if (_cursor.isNull(_cursorIndexOfStrokes)) {
          _tmpStrokes = null;
        } else {
          _tmpStrokes = _cursor.getString(_cursorIndexOfStrokes);
        }
        _result.setStrokes(_tmpStrokes);
        final String _tmpComponents;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmpComponents = null;
        } else {
          _tmpComponents = _cursor.getString(_cursorIndexOfComponents);
        }
        _result.setComponents(_tmpComponents);
        final String _tmpMainComponents;
        if (_cursor.isNull(_cursorIndexOfMainComponents)) {
          _tmpMainComponents = null;
        } else {
          _tmpMainComponents = _cursor.getString(_cursorIndexOfMainComponents);
        }
        _result.setMainComponents(_tmpMainComponents);
        final String _tmpBox;
        if (_cursor.isNull(_cursorIndexOfBox)) {
          _tmpBox = null;
        } else {
          _tmpBox = _cursor.getString(_cursorIndexOfBox);
        }
        _result.setBox(_tmpBox);
        final CalligraphyStyle _tmpFont;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFont);
        // As in getAllWorks, font has no isNull guard and parseStyle turns a null value into null.
        _tmpFont = parseStyle(_tmp_2);
        _result.setFont(_tmpFont);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns ids of singles belonging to the given works, keeping only rows with repeat = 0, lian =
  // 0 and brokenLevel below 3. For workIds [4, 9] the SQL reads "... workId in (?,?) and repeat =
  // 0 ..." with 4 bound at index 1 and 9 at index 2.
  @Override
  public ArrayList<Integer> getSingleIdsByWorkIds(final List<Integer> workIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select id from LanrotiaSingle where workId in (");
    final int _inputSize = workIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and repeat = 0 and lian = 0 and brokenLevel < 3");
    final String _sql = _stringBuilder.toString();
    // Must equal the number of placeholders appended above, because the loop below binds exactly
    // one value per element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : workIds) {
      // A null element is bound as SQL NULL; NULL never compares equal inside IN, so it matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the id column is selected, so each row yields one entry and the list is sized from
      // the row count.
      final ArrayList<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item_1;
        // Column 0 is id because it is the only selected column; a NULL id would be kept in the
        // list as null.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanrotiaImage getImageById(final int id) {
    // Reuses queryImages and returns the first mapped image, or null when no row has this id.
    final List<LanrotiaImage> images = queryImages("select * from LanrotiaImage where id = ?", id);
    return images.isEmpty() ? null : images.get(0);
  }

  @Override
  public List<LanrotiaImage> getImagesByWorkId(final int workId) {
    // index is an SQL keyword, hence the backticks; images come back in ascending index order
    // within the work.
    return queryImages("select * from LanrotiaImage where workId = ? order by `index`", workId);
  }

  @Override
  public List<LanrotiaImage> getImagesMatchedByText(final String pattern) {
    // The same pattern is bound to both placeholders, so an image matches when either text or
    // textCht fits it. Wildcards must already be in pattern: "abc" matches only that exact text,
    // "%abc%" matches any text containing it. SQLite LIKE ignores case only for ASCII letters.
    return queryImages("select * from LanrotiaImage where text like ? or textCht like ?", pattern, pattern);
  }

  @Override
  public List<LanrotiaSingle> getSinglesByImageId(final int imageId) {
    // Singles of one image, in ascending index order; backticks are needed because index is an SQL
    // keyword.
    return querySingles("select * from LanrotiaSingle where imageId = ? order by `index`", imageId);
  }

  @Override
  public List<LanrotiaSingle> searchByLike(final String pattern) {
    // components is matched with LIKE against the caller's pattern exactly as given; no wildcards
    // are added here.
    return querySingles("select * from LanrotiaSingle where components like ?", pattern);
  }

  // strokes holds the stroke codes of the character separated by commas; a code matches whole.
  @Override
  public List<LanrotiaSingle> getByStroke(final String code) {
    // Example: with code "3", a row whose strokes is "1,3,12" becomes ",1,3,12," and matches
    // "%,3,%", while "13,2" becomes ",13,2," and does not. A "%" or "_" inside code still acts as
    // a LIKE wildcard.
    return querySingles("select * from LanrotiaSingle where (',' || strokes || ',') like ('%,' || ? || ',%')", code);
  }

  @Override
  public List<LanrotiaSingle> getByStructures(final List<String> structures) {
    // toArray yields an Object[] that is handed on as the varargs array itself, so each list
    // element binds to its own ?; a list ["A", "B"] gives "structure in (?,?)".
    return querySingles("select * from LanrotiaSingle where structure in (" + placeholders(structures.size()) + ")", structures.toArray());
  }

  @Override
  public List<LanrotiaSingle> getByRadicals(final List<String> radicals) {
    // Same IN construction as getByStructures, applied to the radical column.
    return querySingles("select * from LanrotiaSingle where radical in (" + placeholders(radicals.size()) + ")", radicals.toArray());
  }

  // Builds the comma-separated ? list for an IN clause: count 3 gives "?,?,?", count 0 gives an
  // empty string.
  private static String placeholders(final int count) {
    final StringBuilder builder = StringUtil.newStringBuilder();
    StringUtil.appendPlaceholders(builder, count);
    return builder.toString();
  }

  // Shared entry for the short lookups: runs the transaction guard, then lets SimpleSQLiteQuery
  // bind args by Java type, an Integer as a long and a String as text. The caller owns the
  // returned cursor and must close it.
  private Cursor query(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    return __db.query(new SimpleSQLiteQuery(sql, args));
  }

  private List<LanrotiaImage> queryImages(final String sql, final Object... args) {
    // try-with-resources closes the cursor even if a column lookup or constructor throws partway
    // through.
    try (Cursor c = query(sql, args)) {
      final ArrayList<LanrotiaImage> result = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        // Column indexes are looked up by name on every row and text is read without isNull
        // checks; the constructor takes id, fileName, path, text, index, workFolder, workId,
        // singleCount and textCht in that order, and a missing column throws
        // IllegalArgumentException.
        result.add(new LanrotiaImage(c.getInt(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("fileName")),
            c.getString(c.getColumnIndexOrThrow("path")), c.getString(c.getColumnIndexOrThrow("text")),
            c.getInt(c.getColumnIndexOrThrow("index")), c.getString(c.getColumnIndexOrThrow("workFolder")),
            c.getInt(c.getColumnIndexOrThrow("workId")), c.getInt(c.getColumnIndexOrThrow("singleCount")),
            c.getString(c.getColumnIndexOrThrow("textCht"))));
      }
      return result;
    }
  }

  // Maps rows to the same fields, in the same setter order, as getSingleById, but looks each
  // column up by name per row and reads text columns without isNull checks.
  private List<LanrotiaSingle> querySingles(final String sql, final Object... args) {
    try (Cursor c = query(sql, args)) {
      final ArrayList<LanrotiaSingle> result = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        final LanrotiaSingle single = new LanrotiaSingle();
        single.setId(c.getInt(c.getColumnIndexOrThrow("id")));
        single.setIndex(c.getInt(c.getColumnIndexOrThrow("index")));
        single.setFileName(c.getString(c.getColumnIndexOrThrow("fileName")));
        single.setImageName(c.getString(c.getColumnIndexOrThrow("imageName")));
        single.setPath(c.getString(c.getColumnIndexOrThrow("path")));
        single.setChars(c.getString(c.getColumnIndexOrThrow("chars")));
        single.setImageId(c.getInt(c.getColumnIndexOrThrow("imageId")));
        single.setWorkId(c.getInt(c.getColumnIndexOrThrow("workId")));
        single.setBrokenLevel(c.getInt(c.getColumnIndexOrThrow("brokenLevel")));
        // repeat and lian use the same non-zero-means-true rule as getSingleById.
        single.setRepeat(c.getInt(c.getColumnIndexOrThrow("repeat")) != 0);
        single.setLian(c.getInt(c.getColumnIndexOrThrow("lian")) != 0);
        single.setRadical(c.getString(c.getColumnIndexOrThrow("radical")));
        single.setStructure(c.getString(c.getColumnIndexOrThrow("structure")));
        single.setStrokeCount(c.getInt(c.getColumnIndexOrThrow("strokeCount")));
        single.setStrokes(c.getString(c.getColumnIndexOrThrow("strokes")));
        single.setComponents(c.getString(c.getColumnIndexOrThrow("components")));
        single.setMainComponents(c.getString(c.getColumnIndexOrThrow("mainComponents")));
        single.setBox(c.getString(c.getColumnIndexOrThrow("box")));
        // font maps through parseStyle, so one unknown style name in any row aborts the whole
        // list.
        single.setFont(parseStyle(c.getString(c.getColumnIndexOrThrow("font"))));
        result.add(single);
      }
      return result;
    }
  }

  // Turns a stored Dynasty name back into its constant: null gives null, and names must match
  // exactly, so "Tang" gives Dynasty.Tang while "tang" throws IllegalArgumentException.
  // getAllWorks relies on it for the dynasty column.
  public static Dynasty parseDynasty(final String _value) {
    String _status = _value;
    if (_status == null) {
      return null;
    }
    else {
      switch(_status) {
        case "Current": {
          return Dynasty.Current;
        }
        case "Recent": {
          return Dynasty.Recent;
        }
        case "Han": {
          return Dynasty.Han;
        }
        case "NanBeiChao": {
          return Dynasty.NanBeiChao;
        }
        case "Jin": {
          return Dynasty.Jin;
        }
        case "Ming": {
          return Dynasty.Ming;
        }
        case "PreQin": {
          return Dynasty.PreQin;
        }
        case "Qin": {
          return Dynasty.Qin;
        }
        case "Qing": {
          return Dynasty.Qing;
        }
        case "SanGuo": {
          return Dynasty.SanGuo;
        }
        case "Song": {
          return Dynasty.Song;
        }
        case "Sui": {
          return Dynasty.Sui;
        }
        case "Tang": {
          return Dynasty.Tang;
        }
        case "WuDai": {
          return Dynasty.WuDai;
        }
        case "Yuan": {
          return Dynasty.Yuan;
        }
        case "Unknown": {
          return Dynasty.Unknown;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // Turns a stored CalligraphyStyle name into its constant; null gives null, and any unlisted or
  // differently cased name, such as "kai", throws. Both the work and the single mappings use it
  // for font.
  public static CalligraphyStyle parseStyle(final String _value) {
    String _status = _value;
    if (_status == null) {
      return null;
    }
    else {
      switch(_status) {
        case "Kai": {
          return CalligraphyStyle.Kai;
        }
        case "Xing": {
          return CalligraphyStyle.Xing;
        }
        case "Cao": {
          return CalligraphyStyle.Cao;
        }
        case "Li": {
          return CalligraphyStyle.Li;
        }
        case "Zhuan": {
          return CalligraphyStyle.Zhuan;
        }
        case "XingKai": {
          return CalligraphyStyle.XingKai;
        }
        case "XingCao": {
          return CalligraphyStyle.XingCao;
        }
        case "Others": {
          return CalligraphyStyle.Others;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // Inverse of parseStyle for the eight listed constants: each maps to the exact name parseStyle
  // accepts, so parseStyle(styleToName(dao, s)) gives back s, and null maps to null.
  public static String styleToName(final LanrotiaDaoImpl dao, final CalligraphyStyle _value) {
    final String _result;
    if (_value == null) {
      _result = null;
    } else {
      switch (_value) {
        case Others:
        _result = "Others";
        break;
        case Kai:
        _result = "Kai";
        break;
        case Xing:
        _result = "Xing";
        break;
        case XingKai:
        _result = "XingKai";
        break;
        case XingCao:
        _result = "XingCao";
        break;
        case Cao:
        _result = "Cao";
        break;
        case Li:
        _result = "Li";
        break;
        case Zhuan:
        _result = "Zhuan";
        break;
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }
}
