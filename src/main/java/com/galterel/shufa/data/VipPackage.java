/*
 * Mutable, serializable description of one VIP package: a month count, two float prices, three
 * name strings and a selected flag. Each field has a plain getter and setter with no validation.
 * Strings start as "", numbers at zero and selected at false.
 */
package com.galterel.shufa.data;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

@Keep
@StabilityInferred(parameters = 0)
public final class VipPackage implements Serializable {
    public static final int $stable = 8;
    /**
     * An independent flag with no tie to the other fields or to other packages. Setting it here
     * does not clear it anywhere else.
     */
    private boolean selected;
    private int months;
    private float price;
    private float futurePrice;
    private String name = "";
    private String nameCht = "";
    private String englishName = "";

    public final String getEnglishName() {
        return this.englishName;
    }

    public final float getFuturePrice() {
        return this.futurePrice;
    }

    public final int getMonths() {
        return this.months;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameCht() {
        return this.nameCht;
    }

    public final float getPrice() {
        return this.price;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public final void setFuturePrice(float futurePrice) {
        this.futurePrice = futurePrice;
    }

    public final void setMonths(int months) {
        this.months = months;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNameCht(String nameCht) {
        this.nameCht = nameCht;
    }

    public final void setPrice(float price) {
        this.price = price;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
