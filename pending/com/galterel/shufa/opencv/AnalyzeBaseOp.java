package com.galterel.shufa.opencv;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import serialization.FieldOrdinal;

import java.util.List;

import collections.EmptyProfile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable holder for analysis settings; every list starts as the shared empty profile and the
 * folder as an empty string, so getters never return null.
 */
@Keep
@StabilityInferred(parameters = 0)
public final class AnalyzeBaseOp {
    /**
     * Ordinals fix the serialized field order; renumbering them would break reading previously
     * stored data.
     */
    @FieldOrdinal(ordinal = 1)
    private String folder = "";

    @FieldOrdinal(ordinal = 2)
    private List<String> profile = EmptyProfile.INSTANCE;

    @FieldOrdinal(ordinal = 3)
    private List<String> mi = EmptyProfile.INSTANCE;

    @FieldOrdinal(ordinal = 4)
    private List<String> centroidMi = EmptyProfile.INSTANCE;

    @FieldOrdinal(ordinal = 5)
    private List<String> border = EmptyProfile.INSTANCE;

    public final List<String> getBorder() {
        return border;
    }

    public final List<String> getCentroidMi() {
        return centroidMi;
    }

    public final String getFolder() {
        return folder;
    }

    public final List<String> getMi() {
        return mi;
    }

    public final List<String> getProfile() {
        return profile;
    }

    /**
     * Setters reject null, keeping the non-null guarantee of the getters.
     */
    public final void setBorder(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        border = list;
    }

    public final void setCentroidMi(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        centroidMi = list;
    }

    public final void setFolder(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        folder = str;
    }

    public final void setMi(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        mi = list;
    }

    public final void setProfile(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        profile = list;
    }
}
