/*
 * Holds seven shared Compose lambda instances for the work screen, each created once at class load
 * by composableLambdaInstance with tracking off. Four wrap local content singletons:
 * LanrotiaPageContent2, ViewButtonContent, CloseButtonContent and ViewButtonLambda. Three wrap
 * SingletonLambda.LAMBDA_4, LAMBDA_5 and LAMBDA_6, which continue the numbering used by the single
 * screen's holder.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;

/**
 * 作品Compose可组合函数
 */
public abstract class WorkComposables {
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-803558501, false, LanrotiaPageContent2.INSTANCE);
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(957191582, false, ViewButtonContent.INSTANCE);
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-654839737, false, CloseButtonContent.INSTANCE);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(1340476037, false, SingletonLambda.LAMBDA_4);
    public static final ComposableLambda cardLambda = ComposableLambdaKt.composableLambdaInstance(954015024, false, ViewButtonLambda.INSTANCE);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1107061449, false, SingletonLambda.LAMBDA_5);
    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(-1340083549, false, SingletonLambda.LAMBDA_6);
}
