/*
 * Carries a Message, a Code and a nested GetMobileResultDTOResponse. Every field starts non-null,
 * as empty strings or a fresh nested object, and each setter rejects null through Kotlin's
 * parameter check, so callers can read the nested mobile value without null tests.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@Keep
@StabilityInferred(parameters = 0)
public final class GetMobileResponse {
    public static final int $stable = 8;
    private String Message = "";
    private String Code = "";
    /**
     * Created eagerly, so getGetMobileResultDTO returns an object even when no nested value was
     * ever set.
     */
    private GetMobileResultDTOResponse GetMobileResultDTO = new GetMobileResultDTOResponse();

    public final String getCode() {
        return Code;
    }

    public final GetMobileResultDTOResponse getGetMobileResultDTO() {
        return GetMobileResultDTO;
    }

    public final String getMessage() {
        return Message;
    }

    public final void setCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Code = str;
    }

    public final void setGetMobileResultDTO(GetMobileResultDTOResponse bodyClass) {
        Intrinsics.checkNotNullParameter(bodyClass, "<set-?>");
        GetMobileResultDTO = bodyClass;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Message = str;
    }
}
