package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galterel.shufa.model.AppViewModel;

import app.ui2.DialogState;

/**
 * View model that owns one DialogState for the dashboard.
 */
@StabilityInferred(parameters = 0)
public final class DashboardViewModel extends AppViewModel {
   public final DialogState store = new DialogState();
}
