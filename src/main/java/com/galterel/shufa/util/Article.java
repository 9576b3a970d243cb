/*
 * Holds a title, a url, a PDF folder string and a PDF image count. The strings start empty and
 * their setters reject null, while the count starts at 0.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class Article {
   private String title = "";
   private String url = "";
   /**
    * As an int, this field has no null state, and setPdfImgCount stores the value exactly as
    * given.
    */
   private int pdfImgCount;
   private String pdfFolder = "";
   public static final int $stable = 8;

   public final String getPdfFolder() {
      return this.pdfFolder;
   }

   public final int getPdfImgCount() {
      return this.pdfImgCount;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getUrl() {
      return this.url;
   }

   public final void setPdfFolder(String pdfFolder) {
      Intrinsics.checkNotNullParameter(pdfFolder, "<set-?>");
      this.pdfFolder = pdfFolder;
   }

   public final void setPdfImgCount(int pdfImgCount) {
      this.pdfImgCount = pdfImgCount;
   }

   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "<set-?>");
      this.title = title;
   }

   public final void setUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "<set-?>");
      this.url = url;
   }
}
