/*
 * Holds LiveData state for a loading step: progress starts at 0.1, the text starts as the local
 * variant of the loading_data key, and each instance gets its own DialogState.
 */
package com.galterel.shufa;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.galterel.shufa.model.AppViewModel;

import app.calligraphy.UiHelper;

import app.ui2.DialogState;

@StabilityInferred(parameters = 0)
public final class InitViewModel extends AppViewModel{
    public final MutableLiveData<Float> progress = new MutableLiveData<>(0.1f);
    public final MutableLiveData<String> loadingText;
    public final DialogState loader;

    public InitViewModel(){
        this.loadingText = new MutableLiveData(UiHelper.toLocalVariant("loading_data"));
        this.loader = new DialogState();
    }
}
