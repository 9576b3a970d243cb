/*
 * Holds four string identifiers, VerifyCode, OutId, RequestId and BizId, and serves as the Model
 * nested in RequestResponse. Each one starts as an empty string. Each setter passes its argument
 * through Kotlin's parameter check, which throws on null, so no getter ever returns null and
 * callers need no null tests.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class RequestModel {
    public static final int $stable = 8;
    private String VerifyCode = "";
    private String OutId = "";
    private String RequestId = "";
    private String BizId = "";
    
    public final String getBizId() {
        return BizId;
    }
    
    public final String getOutId() {
        return OutId;
    }
    
    public final String getRequestId() {
        return RequestId;
    }
    
    public final String getVerifyCode() {
        return VerifyCode;
    }
    
    public final void setBizId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        BizId = str;
    }
    
    public final void setOutId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        OutId = str;
    }
    
    public final void setRequestId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        RequestId = str;
    }
    
    public final void setVerifyCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        VerifyCode = str;
    }
}
