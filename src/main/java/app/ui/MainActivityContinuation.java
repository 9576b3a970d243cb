/*
 * Continuation frame for MainActivity.deleteSearchHistory. Its fields let that function keep a
 * step label, a SearchHistory, an iterator and a NameTranslator across a suspension. On resume,
 * invokeSuspend stores the incoming value in result and calls deleteSearchHistory again with this
 * same frame.
 */
package app.ui;

import app.naming.NameTranslator;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.data.SearchHistory;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public SearchHistory history;
    public int label;
    public Iterator iterator;
    public NameTranslator flowCollector;
    public Object result;

    public MainActivityContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        MainActivity mainActivity = this.activity;
        // Passing this frame rather than a new one lets the call see the flagged label and the
        // stored result.
        return MainActivity.deleteSearchHistory(mainActivity, this);
    }
}
