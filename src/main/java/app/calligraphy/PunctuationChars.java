package app.calligraphy;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.dashboard.CharTables;

import java.util.List;

/**
 * Lazily loaded punctuation tables.
 */
public abstract class PunctuationChars {
    /** Common punctuation, full-width and ASCII. */
    public static final Lazy<List<Character>> sentenceEndMap;
    /** Marks that end a sentence, line breaks included. */
    public static final Lazy<char[]> sentenceEnds;
    public static final Lazy<char[]> openingMap;
    /** The common punctuation plus line breaks: an excerpt ending in one needs no ellipsis. */
    public static final Lazy<List<Character>> pauseMap;

    static {
        // One lazy value is created but not kept
        sentenceEndMap = (Lazy) LazyKt.lazy(CharTables.punctuationList);
        sentenceEnds = (Lazy) LazyKt.lazy(CharTables.sentenceEnders);
        LazyKt.lazy(CharTables.closingQuoteChars);
        openingMap = (Lazy) LazyKt.lazy(CharTables.bookTitleMarks);
        pauseMap = (Lazy) LazyKt.lazy(CharTables.extraChars);
    }

    public static List<Character> getPunctuations() {
        return sentenceEndMap.getValue();
    }

    public static char[] getSentenceEnds() {
        return sentenceEnds.getValue();
    }

    public static List<Character> getPauseMap() {
        return pauseMap.getValue();
    }

    /**
     * Pairs of full-width and ASCII forms of the same mark, e.g. 65292 is the full-width comma.
     */
    public static final Character[] sentencePunctuation = {(char) 65292, ',', (char) 65307, ';', (char) 12290, '.', (char) 65311, '?', (char) 65281, '!'};
}
