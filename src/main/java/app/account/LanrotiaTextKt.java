/*
 * Helpers for calligraphy singles and works: they find the work a single or image belongs to,
 * build HTML title strings, decide VIP access, filter lists of singles, and query the Room
 * databases for the singles of a character and its variants. A work is looked up in WorkRepository
 * first. If that fails, the code falls back to the two lazily built works, the componentWorks map,
 * or the work open in PdfActivity. The character helpers read the maps in CharVariantMapper and
 * the Chinese version in AppSettings, so their output follows that setting. The inline queries run
 * synchronously on the calling thread, and each one closes its cursor and releases its pooled
 * query in a finally block.
 */
package app.account;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.calligraphy.CharVariantMapper;

import com.galterel.shufa.data.LanrotiaDatabase;
import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.data.ChineseChar;
import com.galterel.shufa.data.ChineseCharRoomDatabase;
import com.galterel.shufa.model.ChineseVersion;
import com.galterel.shufa.ui.article.PdfActivity;

import app.drawable2.DataSupplier;
import app.helpers.LocaleText;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Holds only static members and is abstract, so it is never instantiated. In each method the first
 * parameter acts as the receiver, and checkNotNullParameter throws if it is null.
 */
public abstract class LanrotiaTextKt {

    /** Stand-in works for singles of the printed font (id 123512) and of the recent list (id 123510). */
    public static final Lazy primaryLoader = LazyKt.lazy(DataSupplier.printedWorkInfo);

    /**
     * Built on the first getValue call in workOfSingle; Kotlin's default lazy is synchronized, so
     * DataSupplier.recentWorkInfo is evaluated at most once.
     */
    public static final Lazy secondaryLoader = LazyKt.lazy(DataSupplier.recentWorkInfo);

    /** Jizi's stand-in works for component singles, one per component character. */
    public static final HashMap<Character, LanrotiaWork> componentWorks = new HashMap<>();

    /**
     * Returns true when the effective VIP flag is false or when UserSession.isVip() is true. It
     * returns false only for a VIP-marked single seen by a non-VIP user.
     */
    public static final boolean isVipOnly(LanrotiaSingle lanrotiaSingle) {
        Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        // The single's own flag wins; otherwise the flag of its work decides
        Boolean vip = lanrotiaSingle.getVip();
        // workOfSingle is reached only when the single's own flag is null, so a single that
        // carries its own flag never triggers that method's NoSuchElementException for an unknown
        // work id.
        return (vip != null ? !vip.booleanValue() : !workOfSingle(lanrotiaSingle).getVip())
                || UserSession.isVip();
    }

    /**
     * True only when the effective VIP flag is true and the current user is not VIP.
     */
    public static final boolean isFree(LanrotiaSingle lanrotiaSingle) {
        Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        return !isVipOnly(lanrotiaSingle);
    }

    /**
     * Builds the label for a single from the first of its chars: the character, an alternative
     * form in brackets, and a detail text in parentheses, with the parts chosen by the variant
     * maps and the Chinese version setting.
     */
    public static final String displayChars(LanrotiaSingle lanrotiaSingle) {
        Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");

        // StringsKt.first throws NoSuchElementException when chars is empty; any characters after
        // the first are ignored.
        final char c = StringsKt.first(lanrotiaSingle.getChars());
        // When traditionalMap has no entry for c, alias is null and ch stays equal to c.
        final Character alias = (Character) ((HashMap) CharVariantMapper.traditionalMap.getValue()).get(c);
        final char ch = alias == null ? c : alias;

        // The detail defaults to ch itself, so a character without looked-up details ends in a
        // detail equal to part of the version, and the contains check below drops it.
        String details = String.valueOf(ch);
        // Details are looked up only when ch is not a key of the variant map; for a key the detail
        // stays ch.
        if (!CharVariantMapper.getVariantMap().containsKey(ch)) {
            Character detailsKey = null;
            if (CharVariantMapper.getCharacterDetails().containsKey(ch)) {
                detailsKey = ch;
            } else {
                // Look for a variant group that contains the character and has details of its own
                for (Object item : CharVariantMapper.variantCache.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    char variant = (Character) entry.getKey();
                    // The first entry met while iterating the cache whose set holds ch and whose
                    // key has details wins.
                    if (((Set) entry.getValue()).contains(ch)
                            && CharVariantMapper.getCharacterDetails().containsKey(variant)) {
                        detailsKey = variant;
                        break;
                    }
                }
            }
            if (detailsKey != null) {
                Object detail = CharVariantMapper.getCharacterDetails().get(detailsKey);
                Intrinsics.checkNotNull(detail);
                details = (String) detail;
            }
        }

        final String version;
        // Example: c 'A' maps to 'B', 'B' is not a variant-map key and has no details. Then
        // details is "B" and version is "A[B]". If ch is a variant-map key, or equals c, only c is
        // shown.
        if (ch != c) {
            version = !CharVariantMapper.getVariantMap().containsKey(ch)
                    ? c + "[" + ch + "]"
                    : String.valueOf(c);
        } else {
            version = String.valueOf(c);
        }

        // Traditional mode shows the version alone and never appends details.
        if (AppSettings.getChineseVersion().isTraditional()) {
            return version;
        }
        // Continuing the example, "A[B]" already contains "B", so it returns "A[B]". With details
        // "xyz" it would return "A[B](xyz)".
        if (StringsKt.contains(version, details, false)) {
            return version;
        }
        return version + "(" + details + ")";
    }

    /**
     * A null or empty version both give an empty string, so callers can always concatenate the
     * result.
     */
    public static final String versionTag(LanrotiaWork lanrotiaWork) {
        Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        String chineseVersion = lanrotiaWork.chineseVersion();
        boolean hasVersion = chineseVersion != null && chineseVersion.length() > 0;

        return hasVersion
            ? " <small>" + lanrotiaWork.chineseVersion() + "</small>"
            : "";
    }

    /**
     * Falls back to the work currently held by PdfActivity when the repository has no work for the
     * image's work id. checkNotNull throws if that is also null.
     */
    public static final LanrotiaWork workOfImage(LanrotiaImage lanrotiaImage) {
        Intrinsics.checkNotNullParameter(lanrotiaImage, "<this>");
        LanrotiaWork work = WorkRepository.getWorkById(lanrotiaImage.getWorkId());
        if (work == null) {
            work = PdfActivity.currentWork;
            Intrinsics.checkNotNull(work);
        }
        return work;
    }

    public static final LanrotiaWork workOfSingle(LanrotiaSingle lanrotiaSingle) {
        Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        LanrotiaWork workById =
            WorkRepository.getWorkById(lanrotiaSingle.getWorkId());

        if (workById == null) {
            int workId = lanrotiaSingle.getWorkId();
            // Only the two fixed ids map to the lazily built works; any other unknown id is
            // searched among the component works.
            switch (workId) {
                case 123510:
                    workById = (LanrotiaWork) secondaryLoader.getValue();
                    break;
                case 123512:
                    workById = (LanrotiaWork) primaryLoader.getValue();
                    break;
                default:
                    // A linear scan over the map values; the first work met with a matching id is
                    // used.
                    Collection works = componentWorks.values();
                    for (Object work : works) {
                        if (((LanrotiaWork) work).getId() == workId) {
                            workById = (LanrotiaWork) work;
                            break;
                        }
                    }
                    if (workById == null) {
                        // Thrown when no source knows the work id, so every caller, isVipOnly
                        // included, can fail with this exception.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
            }
        }

        return workById;
    }

    /**
     * Example: a work with name N, version V and a non-exempt author gives "N <small>V</small>
     * <small>[C]</small>", where C is chineseAuthor(). The exemption test compares getAuthor(), a
     * different getter, against one hard-coded name.
     */
    public static final String fullTitle(LanrotiaWork lanrotiaWork) {
        Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        String fullTitle = lanrotiaWork.chineseName() + versionTag(lanrotiaWork) +
            (!Intrinsics.areEqual(lanrotiaWork.getAuthor(), "王羲之")
                 ? " <small>[" + lanrotiaWork.chineseAuthor() +
                     "]</small>"
                 : "");
        return fullTitle;
    }

    /**
     * Example: name N with version V gives "《N》 <small>V</small>". Without a version it gives just
     * "《N》".
     */
    public static final String bookTitle(LanrotiaWork lanrotiaWork) {
        Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        String bookTitle =
            "《" + lanrotiaWork.chineseName() + "》" + versionTag(lanrotiaWork);
        return bookTitle;
    }

    /**
     * Keeps the singles whose broken level is 0 to 2 and whose work id is in
     * WorkRepository.imageWorkIds, preserving input order. The list must hold only LanrotiaSingle,
     * or the cast throws ClassCastException.
     */
    public static final ArrayList keepReadableSingles(ArrayList list) {
        ArrayList readable = new ArrayList();
        for (Object item : list) {
            if (((LanrotiaSingle) item).getBrokenLevel() < 3) {
                readable.add(item);
            }
        }
        ArrayList result = new ArrayList();
        for (Object item : readable) {
            LanrotiaSingle single = (LanrotiaSingle) item;
            // Membership in imageWorkIds is checked after the level filter, so a single must pass
            // both tests to survive.
            if (WorkRepository.imageWorkIds.contains(single.getWorkId())) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Keeps the singles whose broken level is below 4, a looser bound than keepReadableSingles,
     * and whose work id is in WorkRepository.singleWorkIds, preserving input order.
     */
    public static final ArrayList keepMostlyIntact(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList intact = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((LanrotiaSingle) item).getBrokenLevel() < 4) {
                intact.add(item);
            }
        }
        ArrayList result = new ArrayList();
        for (Object item : intact) {
            LanrotiaSingle single = (LanrotiaSingle) item;
            if (WorkRepository.singleWorkIds.contains(single.getWorkId())) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Collects the non-repeat singles whose chars equal any variant of c and returns them without
     * duplicate ids. The order follows the variant iteration order, then the cursor order inside
     * each query.
     */
    public static final ArrayList singlesForChar(char c) throws IOException {
        WorkRepository workRepository = WorkRepository.INSTANCE;
        ArrayList result = new ArrayList();

        // Runs one query per variant returned by CharVariantMapper.getVariants, so the number of
        // database round trips grows with the number of variants.
        Iterator variants = CharVariantMapper.getVariants(c).iterator();
        while (variants.hasNext()) {
            char variant = (Character) variants.next();
            LanrotiaDao dao = ((LanrotiaDatabase) workRepository.getDatabase()).lanrotiaDao();
            String chars = String.valueOf(variant);
            LanrotiaDaoImpl daoImpl = (LanrotiaDaoImpl) dao;
            // The query comes from Room's shared pool; the release call in the finally block below
            // returns it, even when mapping throws.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from LanrotiaSingle where chars = ? and repeat = 0",
                    1);
            if (chars == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, chars);
            }
            RoomDatabase db = daoImpl.__db;
            // Throws if the call runs inside a suspending transaction, because this blocking query
            // would otherwise bypass the transaction's thread.
            db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(db, query, false, null);
            ArrayList singles;
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any of
                // these columns, which aborts the whole lookup.
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int imageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
                int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                int charsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chars");
                int imageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int workIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workId");
                int brokenLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brokenLevel");
                int repeatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeat");
                int lianColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lian");
                int radicalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "radical");
                int structureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "structure");
                int strokeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "strokeCount");
                int strokesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "strokes");
                int componentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "components");
                int mainComponentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mainComponents");
                int boxColumn = CursorUtil.getColumnIndexOrThrow(cursor, "box");
                int fontColumn = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                // Presizes the list to the row count so it does not grow while rows are added.
                singles = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    LanrotiaSingle single = new LanrotiaSingle();
                    single.setId(cursor.getInt(idColumn));
                    single.setIndex(cursor.getInt(indexColumn));
                    single.setFileName(cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn));
                    single.setImageName(cursor.isNull(imageNameColumn) ? null : cursor.getString(imageNameColumn));
                    single.setPath(cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn));
                    single.setChars(cursor.isNull(charsColumn) ? null : cursor.getString(charsColumn));
                    single.setImageId(cursor.getInt(imageIdColumn));
                    single.setWorkId(cursor.getInt(workIdColumn));
                    single.setBrokenLevel(cursor.getInt(brokenLevelColumn));
                    // Integer columns become booleans by comparing with zero; repeat is always
                    // false here because the query selects repeat = 0.
                    single.setRepeat(cursor.getInt(repeatColumn) != 0);
                    single.setLian(cursor.getInt(lianColumn) != 0);
                    single.setRadical(cursor.isNull(radicalColumn) ? null : cursor.getString(radicalColumn));
                    single.setStructure(cursor.isNull(structureColumn) ? null : cursor.getString(structureColumn));
                    single.setStrokeCount(cursor.getInt(strokeCountColumn));
                    single.setStrokes(cursor.isNull(strokesColumn) ? null : cursor.getString(strokesColumn));
                    single.setComponents(cursor.isNull(componentsColumn) ? null : cursor.getString(componentsColumn));
                    single.setMainComponents(cursor.isNull(mainComponentsColumn) ? null
                            : cursor.getString(mainComponentsColumn));
                    single.setBox(cursor.isNull(boxColumn) ? null : cursor.getString(boxColumn));
                    single.setFont(LanrotiaDaoImpl.parseStyle(cursor.getString(fontColumn)));
                    singles.add(single);
                }
            } finally {
                // Closing the cursor and releasing the query happen even when an exception leaves
                // the loop, so neither leaks.
                cursor.close();
                query.release();
            }
            result.addAll(singles);
        }

        // Keep only the first single per id
        HashSet seenIds = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object item : result) {
            // HashSet.add returns false for an id already seen. For example, if two variants both
            // return single 7, only its first occurrence is kept, at its first position.
            if (seenIds.add(((LanrotiaSingle) item).getId())) {
                distinct.add(item);
            }
        }
        return distinct;
    }

    /**
     * Returns singles whose chars contain c. In simplified mode it also adds singles for the
     * variants of c that do not already have c among their main components.
     */
    public static final ArrayList searchByCharVariants(char c) {
        WorkRepository workRepository = WorkRepository.INSTANCE;
        // The LIKE pattern matches any chars string that contains c anywhere. The DAO result is
        // copied into a new ArrayList.
        ArrayList list = new ArrayList(
                ((LanrotiaDatabase) workRepository.getDatabase()).lanrotiaDao().searchByLike("%" + c + "%"));
        // Only the simplified version extends the search; traditional mode returns the plain
        // match.
        if (AppSettings.getChineseVersion() == ChineseVersion.Simplified) {
            String variants;
            // A character that has its own details is treated as having no variants, so variants
            // equals c and no extension happens.
            if (!CharVariantMapper.getCharacterDetails().containsKey(c)) {
                if (CharVariantMapper.getVariantMap().containsKey(c)) {
                    Object obj = CharVariantMapper.getVariantMap().get(c);
                    Intrinsics.checkNotNull(obj);
                    Set variantSet = (Set) obj;
                    StringBuilder builder = new StringBuilder();
                    // Concatenates each variant followed by its cached set. For example, the set
                    // {X, Y} with cache X→{Z} gives "XZY" or "YXZ", depending on the set's
                    // iteration order.
                    for (Character element : (Set<Character>) variantSet) {
                        char variant = element;
                        builder.append(variant);
                        if (CharVariantMapper.variantCache.containsKey(variant)) {
                            Object cached = CharVariantMapper.variantCache.get(variant);
                            Intrinsics.checkNotNull(cached);
                            StringBuilder joined = new StringBuilder();
                            for (Character cachedChar : (Set<Character>) cached) {
                                joined.append(cachedChar.charValue());
                            }
                            builder.append(joined.toString());
                        }
                    }
                    variants = builder.toString();
                } else {
                    variants = String.valueOf(c);
                    // Otherwise variants becomes the key of the first cache entry whose set holds
                    // c, or stays c when none does.
                    for (Object item : CharVariantMapper.variantCache.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        char key = (Character) entry.getKey();
                        if (((Set) entry.getValue()).contains(c)) {
                            variants = String.valueOf(key);
                            break;
                        }
                    }
                }
            } else {
                variants = String.valueOf(c);
            }

            String nonSymbol = null;
            // When variants equals c, nonSymbol stays null and only the first search result is
            // returned.
            if (!Intrinsics.areEqual(variants, String.valueOf(c))) {
                // Keep the variants whose main components do not already contain the searched character
                StringBuilder builder = new StringBuilder();
                int length = variants.length();
                for (int i = 0; i < length; i++) {
                    char variant = variants.charAt(i);
                    ChineseCharDao daoImpl =
                        ((ChineseCharRoomDatabase) ChineseCharDbHolder.databaseLazy.getValue())
                            .chineseCharDao();
                    // Formats the code unit as uppercase hex padded to at least four digits. For
                    // example, 0x4E00 gives "4E00"; a char never needs more than four digits.
                    String unicode = String.format("%04X", Arrays.copyOf(new Object[]{Integer.valueOf(variant)}, 1));
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ChineseChar where unicode = ?", 1);
                    query.bindString(1, unicode);
                    RoomDatabase db = (RoomDatabase) daoImpl.db;
                    db.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ChineseChar chineseChar;
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int unicodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unicode");
                        int characterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "character");
                        int radicalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "radical");
                        int structureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "structure");
                        int strokeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "strokeCount");
                        int strokesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "strokes");
                        int componentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "components");
                        int mainComponentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mainComponents");
                        int monogramColumn = CursorUtil.getColumnIndexOrThrow(cursor, "monogram");
                        int checkedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
                        int lastUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdate");
                        int examplesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "examples");
                        // Only the first matching row is read; with no row, chineseChar is null
                        // and the variant is skipped.
                        if (cursor.moveToFirst()) {
                            chineseChar = new ChineseChar();
                            chineseChar.setId(cursor.getInt(idColumn));
                            chineseChar.setUnicode(cursor.isNull(unicodeColumn) ? null
                                    : cursor.getString(unicodeColumn));
                            chineseChar.setCharacter(cursor.isNull(characterColumn) ? null
                                    : cursor.getString(characterColumn));
                            chineseChar.setRadical(cursor.isNull(radicalColumn) ? null
                                    : cursor.getString(radicalColumn));
                            chineseChar.setStructure(cursor.isNull(structureColumn) ? null
                                    : cursor.getString(structureColumn));
                            chineseChar.setStrokeCount(cursor.getInt(strokeCountColumn));
                            chineseChar.setStrokes(cursor.isNull(strokesColumn) ? null
                                    : cursor.getString(strokesColumn));
                            chineseChar.setComponents(cursor.isNull(componentsColumn) ? null
                                    : cursor.getString(componentsColumn));
                            chineseChar.setMainComponents(cursor.isNull(mainComponentsColumn) ? null
                                    : cursor.getString(mainComponentsColumn));
                            chineseChar.setMonogram(cursor.getInt(monogramColumn));
                            chineseChar.setChecked(cursor.getInt(checkedColumn));
                            chineseChar.setLastUpdate(cursor.isNull(lastUpdateColumn) ? null
                                    : cursor.getString(lastUpdateColumn));
                            chineseChar.setExamples(cursor.isNull(examplesColumn) ? null
                                    : cursor.getString(examplesColumn));
                        } else {
                            chineseChar = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    if (chineseChar != null) {
                        String mainComponents = chineseChar.getMainComponents();
                        // The variant is kept when its main components are null or do not contain
                        // c.
                        if (!(mainComponents != null
                                && StringsKt.contains(mainComponents, String.valueOf(c), false))) {
                            builder.append(variant);
                        }
                    }
                }
                nonSymbol = builder.toString();
            }

            // An empty nonSymbol is still non-null, so the result is then a copy of the first
            // search only.
            if (nonSymbol != null) {
                ArrayList combined = new ArrayList();
                combined.addAll(list);
                int length = nonSymbol.length();
                for (int i = 0; i < length; i++) {
                    char variant = nonSymbol.charAt(i);
                    // Results are appended without removing duplicates, so the same single can
                    // appear more than once, for instance when variants include c itself.
                    combined.addAll(
                            ((LanrotiaDatabase) workRepository.getDatabase()).lanrotiaDao().searchByLike(
                            "%" + variant + "%"));
                }
                return combined;
            }
        }
        return list;
    }

    /**
     * Builds a two-line HTML notice: the book title with a VIP prefix, then a message that
     * LocaleText.select picks from its simplified and traditional forms.
     */
    public static final String vipTitleHtml(LanrotiaWork lanrotiaWork) {
        Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        return "VIP碑帖：" + bookTitle(lanrotiaWork) + "<br />" +
            LocaleText.select("不支持当前米字格", "不支持當前米字格");
    }
}
