package app.ui.home;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import app.account.LanrotiaTextKt;
import app.account.BitmapFilter;
import app.calligraphy.UiHelper;

import com.galterel.shufa.data.LanrotiaSingle;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the VIP toast for a free single when a filtered view is shown, and otherwise dismisses any
 * toast that is open.
 */
public final class PopupDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final MutableState $selectedState;
    public final List<LanrotiaSingle> $singles;
    public final PagerState $viewerPagerState;
    public final MutableState $isPopupPlaying$delegate;

    public PopupDismissEffect(MutableState state, List list, PagerState pagerState, Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$selectedState = state;
        this.$singles = list;
        this.$viewerPagerState = pagerState;
        this.$context = context;
        this.$isPopupPlaying$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopupDismissEffect(this.$selectedState, this.$singles, this.$viewerPagerState, this.$context, this.$isPopupPlaying$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads the popup state once, so both checks use the same value.
        boolean popupVisible = SearchResultView.isPreviewVisible(this.$isPopupPlaying$delegate);
        Unit unit = Unit.INSTANCE;
        if (popupVisible && this.$selectedState.getValue() != BitmapFilter.Original) {
            // Assumes the current pager page is a valid index into singles; if it is not, get
            // throws.
            LanrotiaSingle lanrotiaSingle = this.$singles.get(this.$viewerPagerState.getCurrentPage());
            if (LanrotiaTextKt.isFree(lanrotiaSingle)) {
                // The returned text is passed straight to the toast helper as the message.
                String strVipTitleHtml = LanrotiaTextKt.vipTitleHtml(LanrotiaTextKt.workOfSingle(lanrotiaSingle));
                UiHelper.showToastBottom(this.$context, strVipTitleHtml);
                // Returns early so that the toast just shown is not dismissed again below.
                return unit;
            }
        }
        // Otherwise close the toast that is currently shown
        PopupWindow popupWindow = (PopupWindow) UiHelper.currentToastRef.get();
        // The reference can be empty when no toast has been shown yet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupDismissEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
