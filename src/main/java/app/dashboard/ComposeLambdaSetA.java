/*
 * Three Compose lambda wrappers, built once at class load, each from a fixed group key, false for
 * tracking and a static block: ComposableLambdas.lambda14, PayButtonLabel.INSTANCE and
 * ComposableLambdas.lambda15.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.compose.ComposableLambdas;

public abstract class ComposeLambdaSetA {

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1500620369, false, ComposableLambdas.lambda14);

    public static final ComposableLambda cardLambda = ComposableLambdaKt.composableLambdaInstance(-1613722826, false, PayButtonLabel.INSTANCE);

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(2140508822, false, ComposableLambdas.lambda15);
}
