/*
 * Holds one dialog state and one integer Compose state that starts at 0.
 */
package com.galterel.shufa.model;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import app.ui2.DialogState;

@StabilityInferred(parameters = 0)
public final class MainViewModel extends AppViewModel {
    public final DialogState appDialogData = new DialogState();
    public final MutableIntState counter = SnapshotIntStateKt.mutableIntStateOf(0);
    // Other names the callers use for the two fields above.
    public final DialogState dialogState = appDialogData;
    /**
     * These three names and counter share one state object, so writing through any of them changes
     * what all four read.
     */
    public final MutableIntState lastSelectedPage = counter;
    public final MutableIntState selectedTabIndex = counter;
    public final MutableIntState selectedTabState = counter;
}
