/*
 * Data holder for one char with an id, a url and a thumbnail url, kept by @Keep so that code
 * shrinking does not strip or rename its members. matchSingle decides whether a LanrotiaSingle
 * refers to this item.
 */
package com.galterel.shufa.ui.tool;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.galterel.shufa.data.LanrotiaSingle;

import singles.SingleFactory;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class PuzzleItem {
   private char char_;
   private int id;
   private String url = "";
   private String thumbnailUrl = "";
   public static final int $stable = 8;

   public final char getChar() {
      return this.char_;
   }

   public final int getId() {
      return this.id;
   }

   public final String getThumbnailUrl() {
      return this.thumbnailUrl;
   }

   public final String getUrl() {
      return this.url;
   }

   /**
    * Singles that SingleFactory reports as local are matched by comparing thumbnailUrl with
    * getOrgThumbnailUrl; all others are matched by id. For example, a non-local single with id 5
    * matches only an item whose id is 5, whatever its urls are.
    */
   public final boolean matchSingle(LanrotiaSingle single) {
      Intrinsics.checkNotNullParameter(single, "single");
      boolean matches;
      if (SingleFactory.INSTANCE.isLocal(single)) {
         matches = Intrinsics.areEqual(this.thumbnailUrl, single.getOrgThumbnailUrl());
      } else {
         matches = false;
         if (single.getId() == this.id) {
            matches = true;
         }
      }

      return matches;
   }

   public final void setChar(char char_) {
      this.char_ = char_;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setThumbnailUrl(String thumbnailUrl) {
      Intrinsics.checkNotNullParameter(thumbnailUrl, "<set-?>");
      this.thumbnailUrl = thumbnailUrl;
   }

   public final void setUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "<set-?>");
      this.url = url;
   }
}
