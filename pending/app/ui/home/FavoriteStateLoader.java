package app.ui.home;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads the favorite flag from the view model and publishes it to the given
 * Compose state.
 */
public final class FavoriteStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel $viewModel;
    public final MutableState $favoriteState;

    public FavoriteStateLoader(HomeViewModel homeViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
        this.$favoriteState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that shares the same view model and state.
        return new FavoriteStateLoader(this.$viewModel, this.$favoriteState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object queryAsync) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(queryAsync);
        // Runs in a single step with no suspension point, so the state is set on the thread that
        // runs this body.
        Boolean favorite = this.$viewModel.favoriteRepository.isFavorite();
        this.$favoriteState.setValue(favorite);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The whole body runs synchronously here, and the return value is always Unit.
        FavoriteStateLoader favoriteStateLoader = (FavoriteStateLoader) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        favoriteStateLoader.invokeSuspend(unit);
        return unit;
    }
}
