/*
 * Groups a nullable CalligraphyStyle, a nullable Integer and a list of PuzzleItem, with @Keep
 * holding its members through code shrinking.
 */
package com.galterel.shufa.ui.tool;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.account.CalligraphyStyle;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class PuzzleLog {
   /**
    * Both selectedFont and selectedWork stay null until set. selectedWork is a boxed Integer, so
    * "no value" is distinct from 0.
    */
   private CalligraphyStyle selectedFont;
   private List<PuzzleItem> items;
   private Integer selectedWork;
   public static final int $stable = 8;

   public PuzzleLog() {
      // The starting list is Kotlin's read-only empty list, so replace it with setItems rather
      // than adding to it.
      this.items = CollectionsKt.emptyList();
   }

   public final CalligraphyStyle getSelectedFont() {
      return this.selectedFont;
   }

   public final void setSelectedFont(CalligraphyStyle selectedFont) {
      this.selectedFont = selectedFont;
   }

   public final List<PuzzleItem> getItems() {
      return this.items;
   }

   public final Integer getSelectedWork() {
      return this.selectedWork;
   }

   public final void setItems(List<PuzzleItem> items) {
      Intrinsics.checkNotNullParameter(items, "<set-?>");
      this.items = items;
   }

   public final void setSelectedWork(Integer selectedWork) {
      this.selectedWork = selectedWork;
   }
}
