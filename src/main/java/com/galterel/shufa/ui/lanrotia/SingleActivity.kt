package com.galterel.shufa.ui.lanrotia

import app.vision.AnalyzeState as AnalyzeSettings
import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.databinding.ActivitySingleBinding
import com.galterel.shufa.databinding.SingleItemBinding
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel
import com.galterel.shufa.view.BasePermissionActivity
import app.account.BitmapFilter as AnalyzeMode
import app.account.AppSettings
import app.account.UserSession
import app.account.WorkRepository
import app.ui2.DialogState
import app.calligraphy.setNavBarColor
import app.calligraphy.toLocalVariant
import app.view.AutoRotationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import style.ThemeEntries
import app.theme.LazyThemeValue
import app.theme.applyTheme
import theme.navigationBarColor
import app.lanrotia.compose.LoadActivityDataCoroutine
import ui.SaveSingleImage
import app.lanrotia.compose.SingleActivityCallback
import app.lanrotia.compose.SingleActivityContent
import app.lanrotia.compose.SingleActivityLazyInit
import app.lanrotia.compose.SingleAdapterRefresh
import app.lanrotia.compose.SingleBottomBar
import app.lanrotia.compose.SingleNavBarContent
import app.lanrotia.compose.ViewModelFactoryGetter
import util.localFile
import util.singleImagePath
import app.ui.ActivityExtrasLambda
import app.ui.ViewModelStoreProvider
import app.lanrotia.compose.getBoolean
import app.lanrotia.compose.putBoolean
import app.lanrotia.compose.putString

/**
 * Pages through the singles in viewModel.strokes2. redoCount holds the index of the page being
 * shown.
 */
class SingleActivity : BasePermissionActivity() {
    companion object {
        val cornerShape = RoundedCornerShape(2.dp)
        /** The thumbnails' border and clip shape. */
        val l get() = cornerShape
        /**
         * Hand-off list read once in onCreate and then cleared, so a later launch does not add the
         * same singles again.
         */
        var pendingSingles: List<LanrotiaSingle>? = null
            // The hand-off is kept in singles, the name the callers put it under.
            get() = singles
            set(value) {
                field = value
                singles = value
            }

        @JvmField
        var singles: List<LanrotiaSingle>? = null
    }

    val bindingLazy = lazy(SingleActivityLazyInit(this, 0))
    val viewModelLazy = ViewModelLazy(SingleViewModel::class, ViewModelStoreProvider(this, 9), ViewModelFactoryGetter(this), ActivityExtrasLambda(this, 9))
    val imageLoader = lazy(SingleActivityLazyInit(this, 1))
    val themeLazy = lazy(LazyThemeValue.glyphFilterResults)
    val rotationListener = lazy(SingleActivityLazyInit(this, 3))
    val singleAnalyze = AnalyzeSettings.singleAnalyzeState

    override fun createPermissionDialog(): DialogState = viewModel.dialogState

    override fun getPermissionTarget(): Any? = null

    override fun handlePermission(target: Any?, granted: Boolean) {
        if (granted) {
            // Saves the single on the visible page, using the index kept in redoCount.
            viewModel.strokes2[viewModel.redoCount.intValue].let {
                val file = localFile(singleImagePath(it))
                // No local file yet means the image is still loading, so a message is shown
                // instead of saving.
                if (file == null) {
                    viewModel.dialogState.show(toLocalVariant("photo_loading"))
                } else {
                    lifecycleScope.launch(Dispatchers.IO, block = SaveSingleImage(file, it, this@SingleActivity))
                }
            }
        } else {
            // On denial, the confirm button leads to settings, where storage permission can be
            // granted.
            viewModel.dialogState.show(toLocalVariant("need_storage_permission"), cancelText = toLocalVariant("cancel"), confirmText = toLocalVariant("goto_settings"), onConfirm = SingleActivityCallback(this, 0))
        }
    }

    override fun showPermissionRationale() {
    }

    val binding: ActivitySingleBinding get() = bindingLazy.value as ActivitySingleBinding
    val viewModel: SingleViewModel get() = viewModelLazy.value

    // Other names the screen's parts read these by.
    fun binding() = binding
    fun viewModel() = viewModel
    fun singleViewModel() = viewModel
    fun getState() = viewModel
    /** The filter the pages are drawn with. */
    val displayMode get() = singleAnalyze
    val filterSink get() = singleAnalyze
    /** The filters' previews (on the sample character) of the bottom bar's second row. */
    @Suppress("UNCHECKED_CAST")
    val filteredBitmaps get() = themeLazy as Lazy<HashMap<AnalyzeMode, Bitmap>>
    val dataMap get() = themeLazy

    @Composable
    fun MainContent() = NavigationBarContent()

    @Composable
    fun SecondaryContent() = BottomBarContent()

    @Composable
    fun BottomBarContent() {
        val sz = viewModel.visibleCount()
        // Keyed on the visible count, so the adapter refresh runs again whenever that count
        // changes.
        LaunchedEffect(sz, block = SingleAdapterRefresh(this@SingleActivity))
        applyTheme(entry = ThemeEntries.SingleBottomBarEntry) {
            SingleBottomBar(this@SingleActivity, sz)()
        }
    }

    @Composable
    fun NavigationBarContent() {
        applyTheme(entry = ThemeEntries.SingleNavBarEntry) {
            SingleNavBarContent(this@SingleActivity)()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pending singles go in before selectedIndex is applied. Singles found by image id are
        // appended after them.
        pendingSingles?.let { viewModel.strokes2.addAll(it) }
        pendingSingles = null

        // extras must be present or this throws. A missing selectedIndex gives 0.
        intent.extras!!.getInt("selectedIndex").let {
            viewModel.redoCount.intValue = it
        }
        (intent.extras!!.get("selectedImageId") as? Int)?.let { id ->
            viewModel.strokes2.addAll(WorkRepository.instance.getSinglesByImageId(id))
        }

        viewModel.callback = { SingleActivityLazyInit(this, 2)() }
        binding.navigationBar.setContent { SingleActivityContent(this@SingleActivity, 0) }
        binding.bottomBar.setContent { SingleActivityContent(this@SingleActivity, 1) }
        binding.drawPanel.setContent { SingleActivityContent(this@SingleActivity, 3) }
        // Keeps redoCount in step with swiping, so saving and the bars act on the page on screen.
        binding.imagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.redoCount.intValue = position
            }
        })
        setNavBarColor(navigationBarColor().toArgb(), false)
        lifecycleScope.launch(Dispatchers.IO, block = LoadActivityDataCoroutine(this@SingleActivity))
    }

    override fun onDestroy() {
        super.onDestroy()
        // For non-VIP users, the centroid option is turned off on leaving. Both the stored key and
        // the in-memory mode go back to Original, so it does not carry over.
        if (!UserSession.isVipFlag) {
            if (AppSettings.getBoolean("singleCentroidMi", false)) {
                AppSettings.putBoolean("singleCentroidMi", false)
                AnalyzeSettings.singleCentroidMiState.value = false
                AppSettings.putString("singleAnalyzeKey", "Original")
                singleAnalyze.value = AnalyzeMode.Original
            }
        }
    }

    override fun onResume() {
        // Rotation listening is enabled on resume and disabled on stop.
        super.onResume()
        (rotationListener.value as AutoRotationListener).enable()
    }

    override fun onStop() {
        super.onStop()
        (rotationListener.value as AutoRotationListener).disable()
    }

    inner class SingleViewHolder(@JvmField val binding: SingleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Zoom is limited to between 0.1x and 5x.
            binding.singleImage.maxScale = 5F
            binding.singleImage.minScale = .1f
        }
        @JvmField val activity = this@SingleActivity
    }
}
