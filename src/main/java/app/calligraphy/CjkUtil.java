/*
 * Classifies characters and formats numbers from lazily loaded tables. isInRanges uses inclusive
 * start-to-end character ranges, digitAt uses a list of digit characters, and toChineseNumber uses
 * unit values paired with unit characters and builds its text with digitAt.
 */
package app.calligraphy;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.dashboard.CharTables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class CjkUtil {
    public static final Lazy digitChars = LazyKt.lazy(CharTables.chineseNumerals);
    public static final Lazy unitMap = LazyKt.lazy(CharTables.numeralValues);
    public static final Lazy rangeMap = LazyKt.lazy(CharTables.numeralMapAlt);

    /**
     * Linear scan over every range, with both ends inclusive. An empty table gives false.
     */
    public static boolean isInRanges(char ch) {
        Set<Map.Entry<Character, Character>> entries = ((LinkedHashMap<Character, Character>) rangeMap.getValue()).entrySet();
        if (!entries.isEmpty()) {
            Iterator<Map.Entry<Character, Character>> it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry<Character, Character> entry = it.next();
                char start = entry.getKey().charValue();
                char end = entry.getValue().charValue();
                if (start <= ch && ch <= end) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean isCjk(char ch) {
        return isInRanges(ch);
    }

    public static boolean isChineseChar(char ch) {
        return isInRanges(ch);
    }

    /**
     * Units are appended in table order, so the digits come out in reading order only when larger
     * units come first. If 10 is a unit, 15 gives digit 1 for ten, which is left unwritten because
     * nothing precedes it, then digitAt(5). 25 writes digitAt(2) before the ten character. Zero
     * digits add nothing, so 0 returns an empty string.
     */
    public static String toChineseNumber(int number) {
        int ones = number % 10;
        StringBuilder sb = new StringBuilder();
        Iterator it = ((LinkedHashMap) unitMap.getValue()).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int unit = ((Number) entry.getKey()).intValue();
            char unitChar = (Character) entry.getValue();
            int digit = (number % (unit * 10)) / unit;
            if (digit > 0) {
                // A leading one before the tens unit is not written
                boolean withDigit = true;
                if (unit == 10 && sb.length() <= 0 && digit <= 1) {
                    withDigit = false;
                }
                if (withDigit) {
                    sb.append(digitAt(digit));
                }
                sb.append(unitChar);
            }
        }
        if (ones != 0) {
            sb.append(digitAt(ones));
        }
        return sb.toString();
    }

    /**
     * Digits are 1-based, so digit 1 reads index 0. Both callers pass only nonzero digits.
     */
    public static char digitAt(int digit) {
        Object obj = ((ArrayList) digitChars.getValue()).get(digit - 1);
        return ((Character) obj).charValue();
    }
}
