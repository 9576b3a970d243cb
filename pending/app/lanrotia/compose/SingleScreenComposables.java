/*
 * Holds eight shared Compose lambda instances for the single-character analysis screen, created
 * once at class load with tracking off. Their content comes from three sources:
 * ScaffoldDefaults.LAMBDA_8, LAMBDA_9 and LAMBDA_10; the icon and preview singletons
 * (SingleAnalyzePreviewLambda, OpenImageIconLambda, ResetIconLambda); and SingletonLambda.LAMBDA_7
 * and LAMBDA_8.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;
import app.ui.SingletonLambda;

/**
 * 单字屏幕组合函数容器
 */
public abstract class SingleScreenComposables {
    public static final ComposableLambda panelLambda = ComposableLambdaKt.composableLambdaInstance(-902006476, false, ScaffoldDefaults.LAMBDA_8);
    public static final ComposableLambda detailLambda = ComposableLambdaKt.composableLambdaInstance(-1203963102, false, SingleAnalyzePreviewLambda.INSTANCE);
    /**
     * What this field shows is decided by the wrapped object, OpenImageIconLambda, not by the
     * field name.
     */
    public static final ComposableLambda dividerLambda = ComposableLambdaKt.composableLambdaInstance(-391671547, false, OpenImageIconLambda.INSTANCE);
    /**
     * What this field shows is decided by the wrapped object, ResetIconLambda, not by the field
     * name.
     */
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1832041412, false, ResetIconLambda.INSTANCE);
    public static final ComposableLambda chipLambda = ComposableLambdaKt.composableLambdaInstance(2138917501, false, ScaffoldDefaults.LAMBDA_9);
    public static final ComposableLambda fabLambda = ComposableLambdaKt.composableLambdaInstance(2006488419, false, SingletonLambda.LAMBDA_7);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-855812823, false, SingletonLambda.LAMBDA_8);
    public static final ComposableLambda badgeLambda = ComposableLambdaKt.composableLambdaInstance(-391233334, false, ScaffoldDefaults.LAMBDA_10);
}
