/*
 * Holds three strings, id, key and notify. Each starts empty, each setter throws on null, and
 * @Keep makes code shrinking leave the members intact.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class PayInfo {
   private String id = "";
   private String key = "";
   private String notify = "";
   public static final int $stable = 8;

   public final String getId() {
      return this.id;
   }

   public final String getKey() {
      return this.key;
   }

   public final String getNotify() {
      return this.notify;
   }

   public final void setId(String id) {
      Intrinsics.checkNotNullParameter(id, "<set-?>");
      this.id = id;
   }

   /**
    * Stores the key as given, without validating or transforming it.
    */
   public final void setKey(String key) {
      Intrinsics.checkNotNullParameter(key, "<set-?>");
      this.key = key;
   }

   public final void setNotify(String notify) {
      Intrinsics.checkNotNullParameter(notify, "<set-?>");
      this.notify = notify;
   }
}
