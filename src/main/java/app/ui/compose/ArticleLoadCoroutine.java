/*
 * Coroutine body that the article page's LaunchedEffect uses to start the first article fetch.
 * invoke goes through create to get a fresh instance and then runs invokeSuspend. invokeSuspend
 * checks the static article cache and, only when it is empty, launches ArticleFetchCoroutine on
 * the view model's scope with the IO dispatcher.
 */
package app.ui.compose;

import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;

import com.galterel.shufa.ui.article.ArticleViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.helpers.CoroutineLauncher;

public final class ArticleLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleViewModel viewModel;

    public ArticleLoadCoroutine(ArticleViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArticleLoadCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ArticleLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        ArticleViewModel viewModel = this.viewModel;

        // only fetch when nothing has been cached yet
        if (ArticleViewModel.articleCache.isEmpty()) {
            // Launching on viewModelScope ties the fetch to the view model's lifetime rather than
            // the composition, so the fetch outlives this short effect coroutine.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null,
                    new ArticleFetchCoroutine(viewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
