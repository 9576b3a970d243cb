/*
 * Holds five shared Compose lambda instances for the analyze screen, each built once by
 * ComposableLambdaKt.composableLambdaInstance with tracking turned off. The fields are static
 * finals, so they are created when the class is first loaded and cannot be reassigned afterwards.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;

/**
 * 分析界面组合函数容器
 */
public abstract class AnalyzeComposables {
    /**
     * Unlike the other four fields, this one wraps WorkScreenPreview instead of a ScaffoldDefaults
     * entry; the other four consume ScaffoldDefaults.LAMBDA_11 through LAMBDA_14 in order.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1704942283, false, WorkScreenPreview.INSTANCE);
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(-1521253449, false, ScaffoldDefaults.LAMBDA_11);
    public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(164194623, false, ScaffoldDefaults.LAMBDA_12);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(407731486, false, ScaffoldDefaults.LAMBDA_13);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(894805212, false, ScaffoldDefaults.LAMBDA_14);
}
