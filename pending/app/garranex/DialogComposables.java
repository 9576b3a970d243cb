/*
 * Holds two composable lambda singletons, each built once at class load from a shared lambda body
 * with a fixed integer key and tracking turned off.
 */
package app.garranex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ComposableSingletonLambda;

public abstract class DialogComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1097204774, false, ComposableSingletonLambda.puzzleActivityLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1297885402, false, ComposableSingletonLambda.puzzleActivityLambda2);
}
