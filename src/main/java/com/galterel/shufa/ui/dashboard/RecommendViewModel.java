/*
 * Gives each instance a MutableLiveData whose starting value is ListUtils.toList applied to the
 * static recommendItems list, which is one list shared class-wide by all instances.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.galterel.shufa.model.AppViewModel;

import java.util.ArrayList;

import app.collections.ListUtils;

@StabilityInferred(parameters = 0)
public final class RecommendViewModel extends AppViewModel {
   public static final ArrayList recommendItems = new ArrayList<>();
   public final MutableLiveData recommendations;

   public RecommendViewModel() {
      this.recommendations = new MutableLiveData<>(ListUtils.toList(recommendItems));
   }
}
