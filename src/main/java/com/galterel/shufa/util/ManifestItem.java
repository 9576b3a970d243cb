/*
 * Pairs a file name with an md5 string. Both start empty, their setters throw on null, and nothing
 * here checks that the md5 value matches the file.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class ManifestItem {
   private String file = "";
   private String md5 = "";
   public static final int $stable = 8;

   public final String getFile() {
      return this.file;
   }

   public final String getMd5() {
      return this.md5;
   }

   public final void setFile(String file) {
      Intrinsics.checkNotNullParameter(file, "<set-?>");
      this.file = file;
   }

   public final void setMd5(String md5) {
      Intrinsics.checkNotNullParameter(md5, "<set-?>");
      this.md5 = md5;
   }
}
