/*
 * Carries a Message, a Code and a nested GateVerifyResultDTOResponse. All three start non-null and
 * their setters reject null through Kotlin's parameter check. Callers can therefore reach
 * getGateVerifyResultDTO().getVerifyResult() without null tests, getting an empty string when
 * nothing was filled in.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class VerifyMobileResponse {
    public static final int $stable = 8;
    private String Message = "";
    private String Code = "";
    private GateVerifyResultDTOResponse GateVerifyResultDTO = new GateVerifyResultDTOResponse();

    public final String getCode() {
        return Code;
    }

    public final GateVerifyResultDTOResponse getGateVerifyResultDTO() {
        return GateVerifyResultDTO;
    }

    public final String getMessage() {
        return Message;
    }

    public final void setCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Code = str;
    }

    public final void setGateVerifyResultDTO(GateVerifyResultDTOResponse bodyClass) {
        Intrinsics.checkNotNullParameter(bodyClass, "<set-?>");
        GateVerifyResultDTO = bodyClass;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Message = str;
    }
}
