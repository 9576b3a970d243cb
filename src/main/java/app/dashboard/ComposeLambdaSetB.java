/*
 * Two Compose lambda wrappers built once at class load: one around ComposableLambdas.lambda16 and
 * one around SingletonLambda.LAMBDA_12, each under its own fixed group key.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.compose.ComposableLambdas;

public abstract class ComposeLambdaSetB {

    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(819468932, false, ComposableLambdas.lambda16);

    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(369932586, false, SingletonLambda.LAMBDA_12);
}
