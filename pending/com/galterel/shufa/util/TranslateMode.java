package com.galterel.shufa.util;

import androidx.annotation.Keep;

import common.CoroutineUtils;

import enums.EnumEntryList;

/**
 * Direction of conversion between Simplified and Traditional Chinese characters.
 */
@Keep
public enum TranslateMode {
   HansToHant,
   HantToHans;

   private static final EnumEntryList $ENTRIES = CoroutineUtils.enumEntries(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
