package app.calligraphy;

import app.dashboard.CharTables;

/**
 * Lazily loaded punctuation tables.
 */
public abstract class PunctuationChars {
    public static final p3.l_2 pauseMap;
    public static final p3.l_2 traditionalMap;
    public static final p3.l_2 simplifiedMap;

    static {
        // Some lazy values are created but not kept
        n4.e0_2.u(CharTables.punctuationList);
        pauseMap = n4.e0_2.u(CharTables.sentenceEnders);
        n4.e0_2.u(CharTables.closingQuoteChars);
        traditionalMap = n4.e0_2.u(CharTables.bookTitleMarks);
        simplifiedMap = n4.e0_2.u(CharTables.extraChars);
    }

    /**
     * Pairs of full-width and ASCII forms of the same mark, e.g. 65292 is the full-width comma.
     */
    public static final Character[] sentencePunctuation = {(char) 65292, ',', (char) 65307, ';', (char) 12290, '.', (char) 65311, '?', (char) 65281, '!'};
}
