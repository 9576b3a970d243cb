/*
 * Two-constant enum whose getEntries returns one list built once from values(), in declaration
 * order.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TranslateMode {
   HansToHant,
   HantToHans;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
