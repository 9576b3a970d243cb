/*
 * Wraps a single Mobile string that starts empty; the setter's Kotlin null check throws on null,
 * so the value stays non-null.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class GetMobileResultDTOResponse {
    public static final int $stable = 8;
    private String Mobile = "";
    
    public final String getMobile() {
        return Mobile;
    }
    
    public final void setMobile(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Mobile = str;
    }
}
