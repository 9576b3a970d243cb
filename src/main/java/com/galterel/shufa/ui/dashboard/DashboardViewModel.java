package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galterel.shufa.model.AppViewModel;

import app.calligraphy.UiHelper;
import app.ui2.DialogState;

/**
 * View model that owns one DialogState for the dashboard.
 */
@StabilityInferred(parameters = 0)
public final class DashboardViewModel extends AppViewModel {
   public final DialogState store = new DialogState();
   /** The same dialog, under the name the rate prompt shows it by. */
   public final DialogState dialogController = store;
   /** The loading dialog shown while a row's action waits. */
   public final DialogState loading = new DialogState();

   public final void startLoading() {
      DialogState.show(loading, UiHelper.toLocalVariant("loading_progress"), null, null, null, null, null, false, null, null, 0);
   }

   public final void stopLoading() {
      loading.hide();
   }
}
