/*
 * Wraps ScaffoldDefaults' item content in a single static, non-tracked composable lambda created
 * once when the class loads.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScaffoldDefaults;

public abstract class ItemComposables {
	public static final ComposableLambda itemLambda =
			ComposableLambdaKt.composableLambdaInstance(-103228054, false, ScaffoldDefaults.itemContent);
}
