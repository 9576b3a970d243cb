/*
 * Holds five composable lambda singletons created once at class load, each pairing a fixed integer
 * key with a lambda body and tracking turned off.
 */
package app.garranex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ComposableSingletonLambda;

public abstract class SettingsComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-856555345, false, ComposableSingletonLambda.jiziPageLambda1);
    /**
     * Only this field wraps a singleton INSTANCE from this package; the other four take their
     * bodies from the shared lambda holder.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1882067155, false, JiziTitleContent.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1699896295, false, ComposableSingletonLambda.jiziPageTraditionalLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(163841602, false, ComposableSingletonLambda.jiziPageTraditionalLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-224661164, false, ComposableSingletonLambda.jiziPageLambda5);
}
