/*
 * Navigates to the tab whose index is held in a shared MutableIntState. When it runs, it reads the
 * index, takes the matching entry from tabBarItems and asks the activity to navigate there through
 * the given NavHostController, passing the index as well. The body does not suspend, so each run
 * does one navigation and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavHostController;

import com.galterel.shufa.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class SelectedTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity mainActivity;

    public final NavHostController navController;

    public final List tabBarItems;

    /**
     * Read only when the body runs, so the index used is the value at that moment, not the value
     * at construction.
     */
    public final MutableIntState selectedIndexState;

    public SelectedTabCoroutine(MainActivity mainActivity, NavHostController navHostController, List list, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.mainActivity = mainActivity;
        this.navController = navHostController;
        this.tabBarItems = list;
        this.selectedIndexState = mutableIntState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, because the body launches nothing and needs only the
        // captured fields.
        return new SelectedTabCoroutine(this.mainActivity, this.navController, this.tabBarItems, this.selectedIndexState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedTabCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MainActivity mainActivity = this.mainActivity;
        NavHostController navHostController = this.navController;
        MutableIntState mutableIntState = this.selectedIndexState;
        // The index must be a valid position in tabBarItems, or List.get throws before any
        // navigation happens. Example: with three items and an index of 1, the second item is
        // passed along with 1.
        mainActivity.navigateToTab(navHostController, (TabBarItem) this.tabBarItems.get(mutableIntState.getIntValue()), mutableIntState.getIntValue());
        return Unit.INSTANCE;
    }
}
