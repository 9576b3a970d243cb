/*
 * Holds nine shared Compose lambda instances for the single-character screen, each created once at
 * class load by ComposableLambdaKt.composableLambdaInstance with tracking off. Eight fields wrap
 * ScaffoldDefaults.LAMBDA_0 through LAMBDA_7 in ascending order. The ninth, the menu slot, wraps
 * SingleActivityColumnLambda. Because the fields are static finals, every caller shares the same
 * instances.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;

/**
 * 单字界面组合函数容器
 */
public abstract class SingleComposables {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1812361009, false, ScaffoldDefaults.LAMBDA_0);
    public static final ComposableLambda pageLambda = ComposableLambdaKt.composableLambdaInstance(559573236, false, ScaffoldDefaults.LAMBDA_1);
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(1140956538, false, ScaffoldDefaults.LAMBDA_2);
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-1687409072, false, ScaffoldDefaults.LAMBDA_3);
    /**
     * Breaks the ScaffoldDefaults sequence: LAMBDA_0 to LAMBDA_3 come before this field, LAMBDA_4
     * onward after it, so renumbering those entries shifts what each named field shows.
     */
    public static final ComposableLambda menuLambda = ComposableLambdaKt.composableLambdaInstance(1158719668, false, SingleActivityColumnLambda.INSTANCE);
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(-2084071090, false, ScaffoldDefaults.LAMBDA_4);
    public static final ComposableLambda tabLambda = ComposableLambdaKt.composableLambdaInstance(-1112579479, false, ScaffoldDefaults.LAMBDA_5);
    public static final ComposableLambda gridLambda = ComposableLambdaKt.composableLambdaInstance(135991878, false, ScaffoldDefaults.LAMBDA_6);
    public static final ComposableLambda overlayLambda = ComposableLambdaKt.composableLambdaInstance(2103575151, false, ScaffoldDefaults.LAMBDA_7);
}
