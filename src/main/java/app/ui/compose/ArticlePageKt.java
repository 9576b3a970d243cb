/*
 * Composes the article page. It remembers a closed navigation drawer and a list scroll state,
 * observes the view model's articles and selected ids as Compose state, and starts the initial
 * load once. It then passes two remembered composable lambdas to Scaffold_TvnljyQ:
 * ArticlePageContent with the drawer and a composition-bound coroutine scope, and ArticlePageBody
 * wrapping ArticlePageContent2. The restart group registers ComposeLambdaWrapper so that Compose
 * can re-run this function.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import com.galterel.shufa.ui.article.ArticleViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArticlePageKt {
    public static final void articlePage(ArticleViewModel viewModel, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = $composer.startRestartGroup(1677213826);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1677213826, $changed, -1, "com.galterel.shufa.ui.article.ArticlePage (ArticlePage.kt:136)");
        }

        // The confirm callback accepts every state change, so the drawer can always open and
        // close.
        DrawerState drawerState = NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed,
                value -> true, composer, 54, 0);

        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

        // Reading the values of these State objects inside the lambdas makes those readers
        // recompose when the underlying LiveData changes.
        State articles = LiveDataAdapterKt.observeAsState(viewModel.articles, composer, 8);
        State selectedIds = LiveDataAdapterKt.observeAsState(viewModel.selectedIds, composer, 8);

        LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);

        // The constant key true starts the effect on first composition and never restarts it on
        // recomposition. The effect is cancelled only when the page leaves the composition.
        EffectsKt.LaunchedEffect(Boolean.valueOf(true), new ArticleLoadCoroutine(
                viewModel,
                (Continuation) null), composer, 70);

        Object $rememberedValue = composer.rememberedValue();

        // The scope is created only on first composition and kept in the slot table, so
        // recompositions reuse the same scope. The canceller wrapper cancels the scope when the
        // composition forgets this value.
        if ($rememberedValue == Composer.Companion.getEmpty()) {
            $rememberedValue = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(
                    EmptyCoroutineContext.INSTANCE, composer));
            composer.updateRememberedValue($rememberedValue);
        }

        CoroutineScope coroutineScope =
                ((CompositionScopedCoroutineScopeCanceller) $rememberedValue).getCoroutineScope();

        // Rebuilt on every composition from the current state objects and handed to
        // ArticlePageBody.
        ArticlePageContent2 contentLambda = new ArticlePageContent2(drawerState, articles,
                coroutineScope, lazyListState, selectedIds, viewModel, context);

        ScaffoldKt.Scaffold_TvnljyQ(
                null,
                ComposableLambdaKt.rememberComposableLambda(-344674498, true,
                        new ArticlePageContent(drawerState, coroutineScope), composer, 54),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdaKt.rememberComposableLambda(-1692564461, true,
                        new ArticlePageBody(contentLambda), composer, 54),
                composer,
                805306416, 509);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup returns null when nothing in the group can invalidate it. Otherwise
        // ComposeLambdaWrapper, given the view model and the same $changed, re-invokes this
        // function.
        ScopeUpdateScope scope = composer.endRestartGroup();

        if (scope != null) {
            scope.updateScope(new ComposeLambdaWrapper(viewModel, $changed, 0));
        }
    }
}
