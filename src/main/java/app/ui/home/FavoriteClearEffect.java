package app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.MutableLiveData;

import app.account.CalligraphyStyle;
import app.collections.ListUtils;

import com.galterel.shufa.ui.home.HomeViewModel;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ends loading, publishes the offered styles, and clears the selected style if it is no longer
 * offered.
 */
public final class FavoriteClearEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel $viewModel;
    public final Set $keys;

    public FavoriteClearEffect(HomeViewModel homeViewModel, Set set, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
        this.$keys = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteClearEffect(this.$viewModel, this.$keys, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Loading is cleared before the list is published.
        this.$viewModel.isLoading().setValue(Boolean.FALSE);
        ((MutableLiveData) this.$viewModel.availableStyles.getValue()).setValue(ListUtils.toList((Iterable) this.$keys));
        MutableState selectedStyle = this.$viewModel.selectedStyle;
        CalligraphyStyle calligraphyStyle = (CalligraphyStyle) selectedStyle.getValue();
        Unit unit = Unit.INSTANCE;
        // A null selection is left as it is, since there is nothing to check.
        if (calligraphyStyle == null) {
            return unit;
        }
        // Drop the selection when it is no longer offered
        if (!this.$keys.contains(calligraphyStyle)) {
            selectedStyle.setValue(null);
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteClearEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
