/*
 * Holds a name, an icon, a package string and a description, each with a getter and setter, and is
 * kept by @Keep.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class AppRecommendItem {
   private String name = "";
   private String icon = "";
   private String pkg = "";
   /**
    * desc is the only field with no default and no null check, so it is null until set, and
    * setDesc accepts null.
    */
   private String desc;
   public static final int $stable = 8;

   public final String getDesc() {
      return this.desc;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPkg() {
      return this.pkg;
   }

   public final void setDesc(String desc) {
      this.desc = desc;
   }

   public final void setIcon(String icon) {
      // Like setName and setPkg, this setter throws if given null, so these three fields are never
      // null.
      Intrinsics.checkNotNullParameter(icon, "<set-?>");
      this.icon = icon;
   }

   public final void setName(String name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   public final void setPkg(String pkg) {
      Intrinsics.checkNotNullParameter(pkg, "<set-?>");
      this.pkg = pkg;
   }
}
