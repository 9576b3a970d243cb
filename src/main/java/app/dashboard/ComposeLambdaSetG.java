/*
 * Three Compose lambda wrappers built once at class load. Two of them wrap shared blocks, and
 * panelLambda wraps an inline block that draws preview placeholder content.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.compose.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposeLambdaSetG {

    public static final ComposableLambda panelLambda = ComposableLambdaKt.composableLambdaInstance(-1515690355, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                // The composer and the changed bitmask are passed through unchanged, so the callee
                // decides what to skip; the block then returns Unit, as Function2 requires.
                PreviewPlaceholderContentKt.PreviewPlaceholderContent(composer, changed);
                return Unit.INSTANCE;
            });

    public static final ComposableLambda tabLambda = ComposableLambdaKt.composableLambdaInstance(-1324132423, false, ComposableLambdas.lambda13);

    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(102904137, false, SingletonLambda.LAMBDA_9);
}
