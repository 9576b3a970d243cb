package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ComposableSingletonLambda;
import app.ui.SingletonLambda;

/**
 * Compose lambdas are created once per class load; each integer key must stay fixed for its lambda
 * so the runtime can match it across recompositions.
 */
public abstract class PreviewLambdas {

    /**
     * The false argument creates the lambda without tracking, so it is not recomposed by itself.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(692792567, false, SingletonLambda.LAMBDA_14);

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-882420456, false, ComposableSingletonLambda.filterSpacerLambda);

    public static final ComposableLambda subtitleLambda = ComposableLambdaKt.composableLambdaInstance(-1430948217, false, ComposableSingletonLambda.filterStateLambda3);

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(940986028, false, FilterViewsLambda.INSTANCE);

    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(2118426532, false, ComposableSingletonLambda.filterStateLambda5);

    public static final ComposableLambda cardLambda = ComposableLambdaKt.composableLambdaInstance(1225109215, false, CardContent.INSTANCE);

    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(943459147, false, ComposableSingletonLambda.filterRadicalLambda7);

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1528976058, false, LanrotiaSingleDaoImpl.INSTANCE);
}
