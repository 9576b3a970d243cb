/*
 * Holds ten Compose lambda wrappers as static constants. Each one is built once, when the class is
 * first loaded, by passing composableLambdaInstance a fixed group key, false for tracking and a
 * shared block. Callers read these fields, so Compose receives the same instance on every
 * composition instead of a new wrapper each time. The first eight wrap ComposableLambdas.lambda17
 * through lambda24 in order, and the last two wrap SettingsContentLambda.INSTANCE and
 * SingletonLambda.LAMBDA_13.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.compose.ComposableLambdas;
import app.ui.SingletonLambda;

public abstract class ComposeLambdaSetC {

    /**
     * The key is the identity Compose gives this lambda's group, so changing it makes Compose
     * treat the lambda as different content.
     */
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(328329493, false, ComposableLambdas.lambda17);

    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(1260494280, false, ComposableLambdas.lambda18);
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(466154954, false, ComposableLambdas.lambda19);
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(-898932064, false, ComposableLambdas.lambda20);
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(404359053, false, ComposableLambdas.lambda21);
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(-835439822, false, ComposableLambdas.lambda22);
    public static final ComposableLambda lambdaG = ComposableLambdaKt.composableLambdaInstance(-1814437482, false, ComposableLambdas.lambda23);
    public static final ComposableLambda lambdaH = ComposableLambdaKt.composableLambdaInstance(1969573120, false, ComposableLambdas.lambda24);
    public static final ComposableLambda lambdaI = ComposableLambdaKt.composableLambdaInstance(-148426281, false, SettingsContentLambda.INSTANCE);
    public static final ComposableLambda lambdaJ = ComposableLambdaKt.composableLambdaInstance(953581709, false, SingletonLambda.LAMBDA_13);
}
