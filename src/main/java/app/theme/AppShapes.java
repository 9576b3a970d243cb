/*
 * Builds one Material 3 Shapes at class load from rounded-corner shapes of 3, 6 and 10 dp, passed
 * to JvmMembers.withDefaults.
 */
package app.theme;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

public abstract class AppShapes {

    // Small shapes
    private static final CornerBasedShape small = JvmMembers.roundedCornerShape(
            JvmMembers.dp(3)
    );

    // Medium shapes
    private static final CornerBasedShape medium = JvmMembers.roundedCornerShape(
            JvmMembers.dp(6)
    );

    // Large shapes
    private static final CornerBasedShape large = JvmMembers.roundedCornerShape(
            JvmMembers.dp(10)
    );

    /**
     * Static fields initialize in textual order, so small, medium and large must stay above this
     * line; declared below it, they would still be null when passed.
     */
    public static final Shapes defaultShapes = JvmMembers.withDefaults(Shapes.class,
            null, small, medium, large,
            null, 17, null
    );

}
