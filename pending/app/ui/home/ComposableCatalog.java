package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ComposableSingletonLambda;
import app.ui.SingletonLambda;

/**
 * Same pattern as PreviewLambdas: the keys are fixed, and each wrapper is built once.
 */
public abstract class ComposableCatalog {

    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(1253139669, false, ToolbarContent.INSTANCE);

    public static final ComposableLambda menuLambda = ComposableLambdaKt.composableLambdaInstance(-1310163289, false, SingletonLambda.LAMBDA_15);

    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(1577701452, false, SingletonLambda.LAMBDA_16);

    public static final ComposableLambda tipLambda = ComposableLambdaKt.composableLambdaInstance(1571027948, false, ComposableSingletonLambda.homePageLambda4);
}
