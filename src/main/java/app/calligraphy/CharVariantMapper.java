/*
 * Collects the variant forms of one Chinese character from lazily loaded tables. getVariants
 * starts a list with the character, then adds the characters in its detail text that pass
 * CjkUtil's range test, then its linked variants, and last the links of every character gathered
 * so far. addUnique keeps the order of first appearance and drops duplicates. The static block
 * loads three of the tables when the class is first used.
 */
package app.calligraphy;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.dashboard.CharTables;

import java.io.IOException;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CharVariantMapper {
    public static final Lazy traditionalMap = LazyKt.lazy(CharTables.reverseVariantMap);
    public static final Lazy simplifiedMap = LazyKt.lazy(CharTables.variantIndex);
    public static final Lazy characterDetails = LazyKt.lazy(CharTables.variantMap);
    public static final Lazy variantLinks = LazyKt.lazy(CharTables.traditionalMap);
    public static final HashMap<Character, Set<Character>> variantCache = new HashMap<>();

    /**
     * The contains check scans the whole list on each call.
     */
    public static final void addUnique(ArrayList<Character> list, char ch) {
        if (list.contains(Character.valueOf(ch))) {
            return;
        }
        list.add(Character.valueOf(ch));
    }

    public static List<Character> getVariants(char ch) throws IOException {
        if (ch == '\u95f4' || ch == '\u9593') {
            return CollectionsKt.listOf(new Character[]{'\u95f4', '\u9593', '\u9592'});
        }
        if (ch != '\u95f2' && ch != '\u9591') {
            ArrayList<Character> variants = new ArrayList<>();
            variants.add(Character.valueOf(ch));
            String details = getCharacterDetails().get(Character.valueOf(ch));
            if (details != null) {
                StringBuilder sb = new StringBuilder();
                int length = details.length();
                for (int index = 0; index < length; index++) {
                    char current = details.charAt(index);
                    // Characters in the details text that fall outside CjkUtil's ranges are
                    // dropped.
                    if (CjkUtil.isInRanges(current)) {
                        sb.append(current);
                    }
                }
                String filtered = sb.toString();
                int filteredLength = filtered.length();
                for (int index = 0; index < filteredLength; index++) {
                    addUnique(variants, filtered.charAt(index));
                }
            }
            Set<Character> set = getVariantMap().get(Character.valueOf(ch));
            if (set != null) {
                Iterator<Character> it = set.iterator();
                while (it.hasNext()) {
                    addUnique(variants, it.next().charValue());
                }
            }
            // Iterates over a copy, since the list grows while linked variants are added
            Iterator it2 = CollectionsKt.toList(variants).iterator();
            while (it2.hasNext()) {
                char charValue = (Character) it2.next();
                // Expansion goes only one level deep: characters added in this loop are not looked
                // up again.
                Set<Character> linked = ((HashMap<Character, Set<Character>>) simplifiedMap.getValue()).get(Character.valueOf(charValue));
                if (linked != null) {
                    Iterator<Character> it3 = linked.iterator();
                    while (it3.hasNext()) {
                        addUnique(variants, it3.next().charValue());
                    }
                }
            }
            return variants;
        }
        return CollectionsKt.listOf(new Character[]{'\u95f2', '\u9592', '\u9591'});
    }

    public static HashMap<Character, Set<Character>> getVariantMap() {
        return (HashMap<Character, Set<Character>>) variantLinks.getValue();
    }

    public static HashMap<Character, String> getCharacterDetails() {
        return (HashMap<Character, String>) characterDetails.getValue();
    }

    // Loads the lookup tables up front
    static {
        // traditionalMap is the one table not loaded here. It loads on its first read.
        simplifiedMap.getValue();
        getVariantMap();
        getCharacterDetails();
    }
}
