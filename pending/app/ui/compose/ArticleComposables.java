/*
 * Holds two shared composable lambda instances, built once at class load with tracking off,
 * wrapping ScaffoldDefaults' header block and SingletonLambda.LAMBDA_2.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;
import app.ui.SingletonLambda;

public abstract class ArticleComposables {
	public static final ComposableLambda headerLambda =
			ComposableLambdaKt.composableLambdaInstance(-230202294, false, ScaffoldDefaults.headerContent);
	public static final ComposableLambda bodyLambda =
			ComposableLambdaKt.composableLambdaInstance(-1522294722, false, SingletonLambda.LAMBDA_2);
}
