/*
 * Creates five composable lambda singletons at class load; callers read these static fields, so
 * the same wrapper is reused every time.
 */
package app.garranex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ComposableSingletonLambda;
import app.ui.SingletonLambda;

public abstract class ToolComposables {
    /**
     * Bodies come from two holders: SingletonLambda supplies the first two and the shared lambda
     * holder supplies the last two.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-848130947, false, SingletonLambda.LAMBDA_18);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(341963238, false, SingletonLambda.LAMBDA_19);
    /**
     * The middle field wraps this package's singleton INSTANCE.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-261016516, false, PuzzleButtonContent.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-654367072, false, ComposableSingletonLambda.jiziActivityLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1945617756, false, ComposableSingletonLambda.jiziActivityLambda5);
}
