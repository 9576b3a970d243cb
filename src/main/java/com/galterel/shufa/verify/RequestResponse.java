/*
 * Wraps a reply made of a Success flag, AccessDeniedDetail, Message, Code and a nested
 * RequestModel. The strings start empty and Model starts as a new RequestModel, so a freshly built
 * instance has no null members. Setters for the object fields reject null through Kotlin's
 * parameter check, while setSuccess accepts any boolean.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class RequestResponse {
    public static final int $stable = 8;
    /**
     * Defaults to false, so an instance whose flag is never set reads as unsuccessful.
     */
    private boolean Success;
    private String AccessDeniedDetail = "";
    private String Message = "";
    private String Code = "";
    private RequestModel Model = new RequestModel();
    
    public final String getAccessDeniedDetail() {
        return AccessDeniedDetail;
    }
    
    public final String getCode() {
        return Code;
    }
    
    public final String getMessage() {
        return Message;
    }
    
    public final RequestModel getModel() {
        return Model;
    }
    
    public final boolean getSuccess() {
        return Success;
    }
    
    public final void setAccessDeniedDetail(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        AccessDeniedDetail = str;
    }
    
    public final void setCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Code = str;
    }
    
    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Message = str;
    }
    
    public final void setModel(RequestModel bodyClass) {
        Intrinsics.checkNotNullParameter(bodyClass, "<set-?>");
        Model = bodyClass;
    }
    
    public final void setSuccess(boolean z) {
        Success = z;
    }
}
