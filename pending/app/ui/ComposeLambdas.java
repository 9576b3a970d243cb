/*
 * Holds four shared ComposableLambda instances, created once when the class loads. Each wraps a
 * content function from ScaffoldDefaults or SingletonLambda under a fixed integer key, with
 * tracking turned off by the false argument.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;

public abstract class ComposeLambdas {
    public static final ComposableLambda splashLambda =
            ComposableLambdaKt.composableLambdaInstance(428646666, false, ScaffoldDefaults.splashContent);

    public static final ComposableLambda mainLambda =
            ComposableLambdaKt.composableLambdaInstance(1777684942, false, ScaffoldDefaults.mainContent);

    public static final ComposableLambda tabLambda =
            ComposableLambdaKt.composableLambdaInstance(-416135782, false, SingletonLambda.tabContent);
    public static final ComposableLambda loginLambda =
            ComposableLambdaKt.composableLambdaInstance(1615548931, false, SingletonLambda.loginContent);
}
