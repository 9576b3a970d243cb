/*
 * Holds an integer page index in snapshot state, starting at 0, so Compose readers recompose when
 * it changes. It also holds two replaceable Function0 fields that start as
 * LazyThemeValue.defaultPlan and CharTables.defaultChars.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.LazyThemeValue;

import com.galterel.shufa.model.AppViewModel;

import kotlin.jvm.functions.Function0;

import app.dashboard.CharTables;

@StabilityInferred(parameters = 0)
public final class VipViewModel extends AppViewModel {
   public final MutableIntState pageIndex;
   public Function0 plan;
   public Function0 alternatePlan;

   public VipViewModel() {
      this.pageIndex = SnapshotIntStateKt.mutableIntStateOf(0);
      this.plan = LazyThemeValue.defaultPlan;
      this.alternatePlan = CharTables.defaultChars;
   }
}
