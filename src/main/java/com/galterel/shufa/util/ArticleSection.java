/*
 * Pairs a section name with its list of Article, and both are kept non-null: the name starts
 * empty, the list starts as Kotlin's read-only empty list, and both setters throw on null.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class ArticleSection {
   private String section = "";
   private List<Article> articles;
   public static final int $stable = 8;

   public ArticleSection() {
      this.articles = CollectionsKt.emptyList();
   }

   public final List<Article> getArticles() {
      return this.articles;
   }

   public final String getSection() {
      return this.section;
   }

   /**
    * Stores the given list reference itself, so later changes to a mutable list passed in show
    * through getArticles.
    */
   public final void setArticles(List<Article> articles) {
      Intrinsics.checkNotNullParameter(articles, "<set-?>");
      this.articles = articles;
   }

   public final void setSection(String section) {
      Intrinsics.checkNotNullParameter(section, "<set-?>");
      this.section = section;
   }
}
