package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import runtime.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class GateVerifyResultDTOResponse {
    public static final int $stable = 8;
    private String VerifyResult = "";
    
    public final String getVerifyResult() {
        return VerifyResult;
    }
    
    public final void setVerifyResult(String str) {
        Intrinsics.t(str, "<set-?>");
        VerifyResult = str;
    }
}
