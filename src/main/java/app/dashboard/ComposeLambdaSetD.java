/*
 * One Compose lambda wrapper, built once at class load around ComposableLambdas.lambda25 under a
 * fixed group key.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.compose.ComposableLambdas;

public abstract class ComposeLambdaSetD {

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-347170474, false, ComposableLambdas.lambda25);
}
