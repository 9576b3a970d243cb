/*
 * Holds the suspended state of PaymentInfo.requestPay: its locals, the resume result and the
 * label, all kept across suspension. invokeSuspend records the result, sets the sign bit of label,
 * and calls requestPay again with itself as the continuation. The null and false arguments are
 * passed alongside this continuation.
 */
package app.codec;

import com.galterel.shufa.data.VipPackage;
import com.galterel.shufa.util.PayInfo;

import java.util.HashMap;

import app.ui.compose2.PaymentInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VipPayContinuation extends ContinuationImpl {
    public final PaymentInfo owner;
    public PaymentInfo repository;
    public VipPackage vipPackage;
    public HashMap params;
    public String orderId;
    public PayInfo payInfo;
    public Object result;
    public boolean finished;
    public int label;

    public VipPayContinuation(PaymentInfo owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.requestPay(null, null, false, this);
    }
}
