/*
 * Coroutine body that publishes an article list. When it runs, it copies the list into the static
 * ArticleViewModel.articleCache and then posts the same list to the view model's articles holder.
 * create makes a fresh instance for each run, carrying over the list and view model, and invoke
 * goes through create before running the body once.
 */
package app.ui.compose;

import kotlin.ResultKt;
import com.galterel.shufa.ui.article.ArticleViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class ArticleListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List articles;
    public final ArticleViewModel viewModel;

    public ArticleListUpdateCoroutine(List articles, ArticleViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.articles = articles;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArticleListUpdateCoroutine(this.articles, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ArticleListUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cache gets its own ArrayList copy, so later changes to the passed list don't reach
        // it. A non-empty cache makes ArticleLoadCoroutine skip its fetch.
        ArticleViewModel.articleCache = new ArrayList(this.articles);
        this.viewModel.articles.setValue(this.articles);

        return Unit.INSTANCE;
    }
}
