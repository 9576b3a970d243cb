/*
 * Composes a screen whose body is AboutComposables.sectionLambda wrapped in AppTheme.applyTheme,
 * passing null for the two slots that CollectionActivity fills with bar content. The constructor
 * replaces the inherited broadcastReceiver with a LazyHolder around a CallbackLambda bound to this
 * activity.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.AppTheme;

import com.galterel.shufa.view.BaseComposeActivity;

import app.ui.compose.ComposeLambdaWrapper;

import screens.AboutComposables;

import app.view.LazyHolder;

import app.dashboard.CallbackLambda;

@StabilityInferred(parameters = 1)
public final class AboutActivity extends BaseComposeActivity {
   public AboutActivity() {
      broadcastReceiver = new LazyHolder(new CallbackLambda(this, 3));
   }

   @Override
   public final void ActivityContent(Composer composer, int changed) {
      Composer restartGroup = composer.startRestartGroup(-34162626);
      // Compose skips the body only when bit 0 of changed is clear and the composer reports that
      // it may skip. Otherwise the theme and its content are applied again.
      if ((changed & 1) == 0 && restartGroup.getSkipping()) {
         restartGroup.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-34162626, changed, -1, "com.galterel.shufa.ui.dashboard.AboutActivity.ActivityContent (AboutActivity.kt:69)");
         }

         AppTheme.applyTheme(false, null, null, AboutComposables.sectionLambda, restartGroup, 3072, 7);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartGroup.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeLambdaWrapper(this, changed, 9));
      }
   }
}
