/*
 * Holds an OutId and a VerifyResult string and serves as the Model nested in VerifyResponse. Both
 * start empty, and each setter throws on null through Kotlin's parameter check.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class VerifyModel {
    public static final int $stable = 8;
    private String OutId = "";
    private String VerifyResult = "";
    
    public final String getOutId() {
        return OutId;
    }
    
    public final String getVerifyResult() {
        return VerifyResult;
    }
    
    public final void setOutId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        OutId = str;
    }
    
    public final void setVerifyResult(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        VerifyResult = str;
    }
}
