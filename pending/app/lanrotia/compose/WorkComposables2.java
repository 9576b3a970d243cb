/*
 * Holds two more shared, untracked Compose lambda instances for the work screen, wrapping
 * IntroColumnContent and ViewButtonContent2.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * 作品Compose可组合函数（续）
 */
public abstract class WorkComposables2 {
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1464924715, false, IntroColumnContent.INSTANCE);
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(-524144261, false, ViewButtonContent2.INSTANCE);
}
