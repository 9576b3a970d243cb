/*
 * Exposes ScaffoldDefaults' sheet and footer content blocks as two static composable lambda
 * instances, each created once at class load with tracking off.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;

public abstract class SheetComposables {
	public static final ComposableLambda sheetLambda =
			ComposableLambdaKt.composableLambdaInstance(-761833636, false, ScaffoldDefaults.sheetContent);

	public static final ComposableLambda footerLambda =
			ComposableLambdaKt.composableLambdaInstance(173675219, false, ScaffoldDefaults.footerContent);
}
