/*
 * Forces the activity's RecyclerView adapter to rebind every item, and does nothing if no adapter
 * is set.
 */
package app.lanrotia.compose

import com.galterel.shufa.ui.lanrotia.SingleActivity

class NotifyAdapterLambda(private val activity: SingleActivity) : () -> Unit {
    override fun invoke() {
        val adapter = activity.binding().recyclerView.adapter
        adapter?.notifyDataSetChanged()
    }
}
