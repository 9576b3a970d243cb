/*
 * Keeps two composable lambdas as static singletons, each created once with a fixed key, tracking
 * turned off, and a body taken from ScaffoldDefaults or SingletonLambda.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;
import app.ui.SingletonLambda;

public abstract class ComposeLambdas {
    public static final ComposableLambda welcomeLambda = ComposableLambdaKt.composableLambdaInstance(-1111091447, false, ScaffoldDefaults.defaultContent);
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(33945933, false, SingletonLambda.LAMBDA_3);
}
