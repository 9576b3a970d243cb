/*
 * One Compose lambda wrapper around SingletonLambda.LAMBDA_10, built once at class load under a
 * fixed group key.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposeLambdaSetH {

    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(-844068258, false, SingletonLambda.LAMBDA_10);
}
