/*
 * Builds a screen whose theme slots get DashboardBars title and action content plus a remembered
 * page lambda from DashboardScreensKt.collectionPage(this). AllCollections lays a given map out as
 * a LazyColumn sized to the display width. The activity also keeps a lazily built map from
 * CollectionType to boolean MutableState, created on first access by
 * LazyThemeValue.collectionInitializer, so those flags live as long as the activity does.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.LazyThemeValue;

import com.galterel.shufa.view.BaseComposeActivity;

import app.ui.compose.ComposeLambdaWrapper;

import dashboard.DashboardBars;

import app.ui.carousel.TextRecomposer;

import app.dashboard.CollectionContent;

import java.util.Map;

import androidx.compose.runtime.MutableState;

import app.account.CollectionType;

import app.calligraphy.ComposeExtensionsKt;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.lanrotia.compose.LanrotiaListContent2;

import app.theme.AppTheme;

@StabilityInferred(parameters = 0)
public final class CollectionActivity extends BaseComposeActivity {
   /**
    * The map is not built until its value is first read. Later reads return the same map, so every
    * caller sees and changes the same MutableState objects.
    */
   public final Lazy<Map<CollectionType, MutableState<Boolean>>> collectionState = LazyKt.lazy((kotlin.jvm.functions.Function0) LazyThemeValue.collectionInitializer);

   /**
    * Checks all against null before composing. It then hands the map, this activity and the
    * current display width to LanrotiaListContent2, which is passed as the LazyColumn's item
    * content.
    */
   public final void AllCollections(Map all, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(all, "all");
      Composer restartGroup = composer.startRestartGroup(428983016);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(428983016, changed, -1, "com.galterel.shufa.ui.dashboard.CollectionActivity.AllCollections (CollectionActivity.kt:72)");
      }

      float width = ComposeExtensionsKt.displayWidth(restartGroup, 0);
      LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, new LanrotiaListContent2(all, this, width), restartGroup, 0, 255);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartGroup.endRestartGroup();
      // The restart block is built from the same changed value, this activity and the same map
      // that this call received.
      if (scope != null) {
         scope.updateScope(new TextRecomposer(changed, 3, this, all));
      }
   }

   @Override
   public final void ActivityContent(Composer composer, int changed) {
      Composer restartGroup = composer.startRestartGroup(638691998);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(638691998, changed, -1, "com.galterel.shufa.ui.dashboard.CollectionActivity.ActivityContent (CollectionActivity.kt:165)");
      }

      // rememberComposableLambda keeps one lambda instance across recompositions, so the page
      // content is not rebuilt as a new object each time ActivityContent runs.
      AppTheme.applyTheme(
         false, DashboardBars.collectionTitle, DashboardBars.collectionActions, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-187210685, true, DashboardScreensKt.collectionPage(this), restartGroup, 54), restartGroup, 3072, 1
      );
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartGroup.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeLambdaWrapper(this, changed, 10));
      }
   }
}
