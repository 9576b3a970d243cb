/*
 * Publishes a grouped map of works to the view model's author-works LiveData and then clears its
 * loading flag. Entries of the captured map are copied in order into a new LinkedHashMap, so
 * adding or removing entries in the captured map later does not reach observers. invoke creates a
 * fresh copy and runs it at once without suspending.
 */
package app.ui.home;

import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

import com.galterel.shufa.data.GalterelUser;
import com.galterel.shufa.ui.home.HomeViewModel;

import app.account.UserSession;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PublishMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final LinkedHashMap resultMap;

    public PublishMapCoroutine(HomeViewModel homeViewModel, LinkedHashMap linkedHashMap, Continuation completion) {
        super(2, completion);
        this.viewModel = homeViewModel;
        this.resultMap = linkedHashMap;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PublishMapCoroutine(this.viewModel, this.resultMap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PublishMapCoroutine copy = (PublishMapCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HomeViewModel viewModel = this.viewModel;
        MutableLiveData authorWorksLiveData = viewModel.getAuthorWorks();
        LinkedHashMap authorWorksMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap = this.resultMap;
        Set resultEntries = linkedHashMap.entrySet();
        Intrinsics.checkNotNullExpressionValue(resultEntries, "<get-entries>(...)");
        // Each key and value is checked for null, so a null key or list throws before anything is
        // published and loading stays unchanged.
        for (Object element : resultEntries) {
            Object key = ((Map.Entry) element).getKey();
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            GalterelUser currentUser = UserSession.currentUser;
            boolean vipFlag = UserSession.isVipFlag;
            List list = (List) ((Map.Entry) element).getValue();
            Intrinsics.checkNotNull(list);
            // The lists are shared by reference; only the map itself is new.
            authorWorksMap.put(key, list);
        }
        // The map is set before loading is turned off, so observers see the data first.
        authorWorksLiveData.setValue(authorWorksMap);
        viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
