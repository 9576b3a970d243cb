/*
 * Five Compose lambda wrappers built once at class load, wrapping ComposableLambdas.lambda8
 * through lambda12 in order. Each field pairs one block with its own fixed group key, and the
 * false flag leaves each wrapper untracked.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.compose.ComposableLambdas;

public abstract class ComposeLambdaSetF {

    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-440120285, false, ComposableLambdas.lambda8);
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(1493052337, false, ComposableLambdas.lambda9);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(151631063, false, ComposableLambdas.lambda10);
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-406397682, false, ComposableLambdas.lambda11);
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(1422808655, false, ComposableLambdas.lambda12);
}
