/*
 * Holds four composable lambda singletons created once at class load, so callers reuse the same
 * wrapper instances instead of allocating new ones on each composition.
 */
package app.garranex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ComposableSingletonLambda;

public abstract class HomeComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-833516690, false, ComposableSingletonLambda.jfConverterLambda1);
    /**
     * This field and the two after it wrap this package's singleton INSTANCE objects instead of
     * bodies from the shared lambda holder.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1629936849, false, CopyIconComposable.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-987584594, false, SimplifiedButtonLabel.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-955757787, false, TraditionalButtonLabel.INSTANCE);
}
