/*
 * Shows a themed page built by DashboardScreensKt.htmlPage from a title, an HTML string and a flag
 * that a caller places in the static pending fields before the activity is created. The
 * constructor copies those fields into final instance fields. onDestroy clears the pending fields
 * once the activity finishes, so the handoff lasts only until that activity is done.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.AppTheme;

import com.galterel.shufa.view.BaseComposeActivity;

import app.ui.compose.ComposeLambdaWrapper;


import app.ui2.DialogState;

@StabilityInferred(parameters = 0)
public final class HtmlActivity extends BaseComposeActivity {
   public final String title;
   public final String html;
   public final boolean flag;
   public final DialogState holder;
   /**
    * These must be set before the activity is instantiated, because the constructor reads them
    * only once.
    */
   public static String pendingTitle;
   public static String pendingHtml;
   public static boolean pendingFlag;

   @Override
   public final void ActivityContent(Composer composer, int changed) {
      Composer restartGroup = composer.startRestartGroup(1273614175);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1273614175, changed, -1, "com.galterel.shufa.ui.dashboard.HtmlActivity.ActivityContent (PrivacyActivity.kt:71)");
      }

      AppTheme.applyTheme(false, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1573828634, true, DashboardScreensKt.htmlPage(this), restartGroup, 54), restartGroup, 3072, 7);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartGroup.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeLambdaWrapper(this, changed, 13));
      }
   }

   public HtmlActivity() {
      // A null pending value becomes an empty string. For example, if pendingTitle is null, title
      // becomes "", so the final title and html fields are never null.
      String titleValue = pendingTitle;
      String value = titleValue;
      if (titleValue == null) {
         value = "";
      }

      this.title = value;
      String htmlValue = pendingHtml;
      value = htmlValue;
      if (htmlValue == null) {
         value = "";
      }

      this.html = value;
      // pendingFlag has no null case; it is false unless a caller has set it.
      this.flag = pendingFlag;
      // Each instance gets its own DialogState, not shared with other pages.
      this.holder = new DialogState();
   }

   /**
    * The pending values are cleared once the page finishes, so a page recreated after a
    * configuration change reads them again and a later launch cannot pick up stale content.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (isFinishing()) {
         pendingHtml = null;
         pendingTitle = null;
         pendingFlag = false;
      }
   }
}
