/*
 * Holds six independent int fields, t, r, b, l, w and h, each starting at 0 with a plain getter
 * and setter. No method keeps any of them consistent with the others.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class SingleBox {
   /**
    * Being primitives, none of these fields can be null, so an unset field reads as 0.
    */
   private int t;
   private int r;
   private int b;
   private int l;
   private int w;
   private int h;
   public static final int $stable = 8;

   public final int getB() {
      return this.b;
   }

   public final int getH() {
      return this.h;
   }

   public final int getL() {
      return this.l;
   }

   public final int getR() {
      return this.r;
   }

   public final int getT() {
      return this.t;
   }

   public final int getW() {
      return this.w;
   }

   public final void setB(int b) {
      this.b = b;
   }

   public final void setH(int h) {
      this.h = h;
   }

   public final void setL(int l) {
      this.l = l;
   }

   public final void setR(int r) {
      this.r = r;
   }

   public final void setT(int t) {
      this.t = t;
   }

   public final void setW(int w) {
      this.w = w;
   }
}
