/*
 * Pairs a Compose ScrollState with the CoroutineScope used alongside it, both required to be
 * non-null, and carries a mutable pendingIndex that starts as null.
 */
package app.view;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollStateHolder {
    public final CoroutineScope coroutineScope;
    public Integer pendingIndex;
    public final ScrollState scrollState;

    public ScrollStateHolder(ScrollState scrollState, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(scrollState, "scrollState");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scrollState = scrollState;
        this.coroutineScope = coroutineScope;
    }
}
