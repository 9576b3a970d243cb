package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;

public abstract class HeaderComposables {

    /**
     * The integer is the fixed Compose key for this lambda, and false turns off tracking.
     */
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1166547792, false, SingletonLambda.LAMBDA_17);
}
