/*
 * Four Compose lambda wrappers, each built once at class load from a fixed group key and a static
 * block. The first, second and fourth wrap blocks from LoginWithPasswordAction, VipPurchaseLambda
 * and LoginState, and the third wraps ComposableLambdas.lambda26.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.compose.ComposableLambdas;

public abstract class ComposeLambdaSetE {

    public static final ComposableLambda chipLambda = ComposableLambdaKt.composableLambdaInstance(-1928029165, false, LoginWithPasswordAction.lambda);

    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(2074336685, false, VipPurchaseLambda.instance);

    public static final ComposableLambda menuLambda = ComposableLambdaKt.composableLambdaInstance(-1526093327, false, ComposableLambdas.lambda26);
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(47785888, false, LoginState.lambda);
}
