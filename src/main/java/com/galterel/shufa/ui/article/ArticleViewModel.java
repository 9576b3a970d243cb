package com.galterel.shufa.ui.article;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.galterel.shufa.model.AppViewModel;

import app.helpers.CoroutineLauncher;

import app.ui.compose.ArticleFetchCoroutine;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.HashSet;

@StabilityInferred(parameters = 0)
public final class ArticleViewModel extends AppViewModel {
    /**
     * Static, so one list outlives each view model and every instance starts from it.
     */
    public static ArrayList articleCache = new ArrayList();

    public final MutableLiveData selectedIds = new MutableLiveData(new HashSet());
    public final MutableLiveData articles = new MutableLiveData(articleCache);

    /** The title of the page's card (MainActivity prints it at start; nothing sets it). */
    public String cardTitle;

    public ArticleViewModel() {
        // The cache is shared between instances, so articles are loaded only once
        if (articleCache.isEmpty()) {
            // Runs the load on the IO dispatcher only when the shared cache is still empty.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new ArticleFetchCoroutine(this, null), 2);
        }
    }
}
