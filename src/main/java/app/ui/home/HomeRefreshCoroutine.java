/*
 * Picks a random work and a random single for the home screen and publishes both to the view
 * model, keeping a short history to avoid repeats. Works are filtered, one is chosen with a
 * time-seeded generator, its single ids are fetched from the DAO, and a pick is drawn until it
 * passes the history check. Any exception ends the body quietly, with nothing updated or only the
 * work updated.
 */
package app.ui.home;

import kotlin.ResultKt;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.home.HomeViewModel;

import app.account.LanrotiaDao;
import app.account.LanrotiaDaoImpl;
import app.account.WorkRepository;
import app.calligraphy.DateFormats;
import app.random.XorWowRandom;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class HomeRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public HomeRefreshCoroutine(HomeViewModel model, Continuation completion) {
        super(2, completion);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new HomeRefreshCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        HomeRefreshCoroutine copy = (HomeRefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HomeViewModel viewModel = this.viewModel;

        ResultKt.throwOnFailure(result);
        try {
            // Works on a copy of the saved recent ids, so the view model's list is not changed in
            // place.
            ArrayList recentIds = new ArrayList<>(HomeViewModel.getRecentSingleIds(viewModel));
            Lazy pinyinKey = DateFormats.dateSeconds;
            long currentTimeMillis = System.currentTimeMillis();
            // Seeds from the low and high 32 bits of the current time, so two refreshes in the
            // same millisecond draw the same sequence.
            XorWowRandom xorWowRandom = new XorWowRandom((int) currentTimeMillis, (int) (currentTimeMillis >> 32));

            WorkRepository repository = WorkRepository.instance;
            Iterable allWorks = WorkRepository.getAllWorks();
            ArrayList filteredWorks = new ArrayList<>();
            for (Object item : allWorks) {
                Object element = item;
                LanrotiaWork work = (LanrotiaWork) element;
                // Keeps only works that have singles, pass isTrue and whose author equals the
                // fixed name string.
                if (work.hasSingle() && work.isTrue() && Intrinsics.areEqual(work.getAuthor(), "王羲之")) {
                    filteredWorks.add(element);
                }
            }

            // An empty filtered list makes nextIntUntil throw, and the catch turns that into a
            // silent return with nothing published.
            int randomIndex = xorWowRandom.nextIntUntil(filteredWorks.size());
            LanrotiaWork randomWork = (LanrotiaWork) filteredWorks.get(randomIndex);

            viewModel.randomWork.setValue(randomWork);

            LanrotiaDao dao = WorkRepository.instance.getDao();
            List workIds = CollectionsKt.listOf(new Integer(randomWork.getId()));
            ArrayList singleIds = ((LanrotiaDaoImpl) dao).getSingleIdsByWorkIds(workIds);

            // Once the history passes 30 ids it is emptied, so at most 30 ids are in it when
            // drawing starts.
            if (recentIds.size() > 30) {
                recentIds.clear();
            }
            while (true) {
                int nextSingleId = ((Number) singleIds.get(xorWowRandom.nextIntUntil(singleIds.size()))).intValue();
                // A recent id is redrawn only when the work has at least 40 singles; with fewer,
                // repeats are accepted and the first draw ends the loop. With 40 or more distinct
                // ids, at least 10 fall outside a history of 30.
                if (recentIds.contains(new Integer(nextSingleId)) && singleIds.size() >= 40) {
                    // retry
                } else {
                    recentIds.add(new Integer(nextSingleId));
                    WorkRepository workRepository = WorkRepository.instance;
                    Object singleById = ((LanrotiaDaoImpl) workRepository.getDao()).getSingleById(nextSingleId);
                    viewModel.randomSingle.setValue(singleById);
                    // The history is saved only after the single is published, and it includes the
                    // id just picked.
                    HomeViewModel.saveRecentSingleIds(viewModel, recentIds);
                    return Unit.INSTANCE;
                }
            }
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
    }
}
