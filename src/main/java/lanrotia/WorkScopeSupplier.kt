/*
 * Returns, on each call, a new DownloadManager over the view model's viewModelScope for kind 0, or
 * that scope itself for any other kind.
 */
package lanrotia

import androidx.lifecycle.viewModelScope
import app.calligraphy.DownloadManager
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

class WorkScopeSupplier(private val viewModel: WorkViewModel,  private val kind:Int) : () -> Any
{
    override fun invoke(): Any {
        val result = when (  kind	) {
            0->  DownloadManager(viewModel.viewModelScope)
            else ->viewModel.viewModelScope
        }
        return result
    }
}
