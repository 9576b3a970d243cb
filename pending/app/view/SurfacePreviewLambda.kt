/*
 * Wraps the shared surface content from EditBoxLambdas in a Surface padded by 20 dp on every side,
 * as an object that can be invoked as a composable.
 */
package app.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SurfacePreviewLambda : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val surfaceContent = EditBoxLambdas.surfaceContent
        val surfaceModifier = Modifier.padding(20.dp)
        Surface(modifier= surfaceModifier,content= surfaceContent,)
    }
}
