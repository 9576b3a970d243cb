/*
 * Holds an analysis configuration: a folder name and four string lists that fastjson2 writes and
 * fills through the getters and setters. Every field starts non-null, as an empty string or an
 * empty list, and every setter rejects null, so readers can use any value without a null check.
 */
package com.galterel.shufa.opencv;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class AnalyzeBaseOp {
    /**
     * Ordinal 1 puts this key first when fastjson2 writes the object; the later ordinals follow in
     * order, up to border at 5.
     */
    @JSONField(ordinal = 1)
    private String folder = "";

    @JSONField(ordinal = 2)
    private List<String> profile = CollectionsKt.emptyList();

    @JSONField(ordinal = 3)
    private List<String> mi = CollectionsKt.emptyList();

    @JSONField(ordinal = 4)
    private List<String> centroidMi = CollectionsKt.emptyList();

    @JSONField(ordinal = 5)
    private List<String> border = CollectionsKt.emptyList();

    /**
     * Each getter returns the stored list itself, so a caller's changes to it reach this object.
     */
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

    public final void setBorder(List<String> list) {
        // Throws at once if a Java caller passes null, which keeps the non-null rule; every setter
        // has the same check.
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
