/*
 * Shows one calligraphy work as a horizontal pager of page images, loaded by the "workId" extra
 * and sorted by descending image index. WorkViewModel holds the pages, the current position and
 * the dialog state. onPageSelected writes the position into the view model and stores it per work
 * folder. It then starts loading that page and redraws the text panel. The top and bottom bars are
 * Compose views whose heights, measured after layout, pad the content. The fullscreen LiveData
 * drives animateFullscreen, which slides those bars out of view or back in.
 */
package com.galterel.shufa.ui.lanrotia

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.davemorrissey.labs.subscaleview.ImageSource
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.databinding.ActivityWorkBinding
import com.galterel.shufa.databinding.WorkImageBinding
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.view.BasePermissionActivity
import com.wangxz.shufa.R
import app.context.AppContextProvider as AppConfig
import app.ui2.DialogState
import app.files.ImageFiles.localFile as imageFile
import files.saveToGallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.helpers.LocaleText.pick as pickText
import app.view.LoadProgressState as PageItem
import app.lanrotia.compose.FullscreenState as FullscreenMode
import app.account.UserSession as Account
import app.account.WorkRepository as BeitieStore
import app.account.HistoryLogStore as History
import app.account.ImageQuality as ImageStorage
import app.account.AppSettings as Prefs
import app.account.CollectionType as Section
import app.theme.applyTheme
import app.calligraphy.UiHelper
import app.account.CollectionStore
import app.lanrotia.compose.WorkSaveAction
import app.lanrotia.compose.WorkActivityAction
import app.lanrotia.compose.NavigationBarContentLambda
import app.calligraphy.lightHorizontalDivider as Separator
import app.calligraphy.localized
import app.calligraphy.UiHelper.showSystemBars as setSystemBars
import app.calligraphy.UiHelper.setVisible

class WorkActivity : BasePermissionActivity() {
    companion object {
        @JvmField val ZERO_INDEX = 0
        @JvmField val requestCode = 0

        @Composable
        fun bottomBarContent(activity: WorkActivity) {
            applyTheme {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    TextButton(onClick = { activity.viewModel.onSaveImage() }) {
                        Text(localized("save"))
                    }
                }
            }
        }

        @OptIn(ExperimentalComposeUiApi::class)
        @Composable
        private fun bottomPreviewContent(activity: WorkActivity) {
            val imageListState = rememberLazyListState()
            val itemWidth = 80.dp
            val images = activity.images
            // remember keeps the view model's own currentIndex state object, so each write in
            // onPageSelected recomposes the strip and restarts the LaunchedEffect below.
            val centerVirtualIndex = remember { activity.viewModel.currentIndex }
            val lastCenterIndex = remember { mutableIntStateOf(-1) }
            val isUserScrolling = remember { mutableStateOf(true) }
            LaunchedEffect(centerVirtualIndex.intValue) {
                val index = centerVirtualIndex.intValue
                // lastCenterIndex starts at -1, so the first run always scrolls. For example,
                // opening on position 5 scrolls the strip to item 5 and records 5.
                if (index != lastCenterIndex.intValue) {
                    lastCenterIndex.intValue = index
                    isUserScrolling.value = false
                    imageListState.animateScrollToItem(index)
                }
            }
            Separator()
            LazyRow(
                modifier = Modifier
                    .height(120.dp)
                    .fillMaxWidth()
                    .pointerInteropFilter { event ->
                        // A touch on the list means the user scrolls it by hand
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            isUserScrolling.value = true
                        }
                        // Returning false leaves the touch unconsumed, so the LazyRow still
                        // scrolls by hand.
                        false
                    }
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 10.dp),
                state = imageListState,
                horizontalArrangement = Arrangement.Center
            ) {
                // Item positions match pager positions, so a tap jumps the pager there without
                // animation. The label shows image.index, and only the item at the current
                // position is drawn in the primary color.
                itemsIndexed(images) { index, image ->
                    Box(
                        modifier = Modifier
                            .width(itemWidth)
                            .fillMaxHeight()
                            .clickable { activity.binding.viewPager.setCurrentItem(index, false) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = image.index.toString(),
                            color = if (index == centerVirtualIndex.intValue)
                                MaterialTheme.colorScheme.primary
                            else
                                MaterialTheme.colorScheme.onBackground
                        )
                    }
                }
            }
        }

        @Composable
        fun navigationBarContent(activity: WorkActivity) {
            applyTheme {
                Row(modifier = Modifier.fillMaxWidth()) {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            }
        }

        @JvmStatic
        fun animateFullscreen(activity: WorkActivity, newState: FullscreenMode) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // Going from FullscreenShowBar to ExitFullscreen is not animated. Only the content
            // padding and the state are restored.
            if (newState == FullscreenMode.ExitFullscreen && activity.fullscreenState == FullscreenMode.FullscreenShowBar) {
                with(activity.binding) {
                    contentLayout.setPadding(0, activity.topBarHeight, 0, activity.bottomBarHeight)
                }
                activity.fullscreenState = newState
                return
            }

            animator.addUpdateListener { it: ValueAnimator ->
                val progress = it.animatedValue as Float
                // hidden is the fraction of each bar pushed off screen. For example, when hiding
                // with a top bar 100 px high, progress 0.5 puts the navigation bar at translationY
                // -50.
                val hidden = if (newState.isShowing()) 1f - progress else progress
                activity.binding.navigationBar.translationY = -activity.topBarHeight * hidden
                activity.binding.bottomBar.translationY = activity.bottomBarHeight * hidden
                // fullscreenState changes only on the last frame, so during the animation it still
                // reports the old state.
                if (progress >= 1f) {
                    activity.fullscreenState = newState
                }
            }
            animator.duration = if (newState.isShowing()) 200L else 300L
            // For a fullscreen target the window's FLAG_FULLSCREEN is cleared and the system bars
            // are shown, while the app bars slide away.
            if (newState.isFullscreen()) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                setSystemBars(activity, true)
            }
            animator.start()
        }
    }
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityWorkBinding.inflate(layoutInflater) }
    /**
     * work and images are set in onCreate. Reading either one earlier throws.
     */
    lateinit var work: LanrotiaWork
    lateinit var images: List<LanrotiaImage>
    val viewModel: WorkViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    val sourceType: Section = Section.Lanrotia
    @JvmField var topBarHeight = 0
    @JvmField var bottomBarHeight = 0
    var single: LanrotiaSingle? = null
    /**
     * Written by animateFullscreen and read when a page image is tapped to choose the next state.
     */
    @JvmField var fullscreenState = FullscreenMode.ExitFullscreen
    /**
     * WorkBackCallback passes false to its super constructor, so it starts disabled after being
     * registered in onCreate.
     */
    val callback by lazy { WorkBackCallback(this) }
    override fun getPermissionTarget(): Any? = null

    /**
     * Read anew from the downloader on each access, not cached.
     */
    val imageStorage: ImageStorage
        get() = viewModel.downloader().storage

    override fun createPermissionDialog(): DialogState = viewModel.dialogState

    /**
     * After a grant, the current page is saved to the gallery on the IO dispatcher, but only if
     * its file is already on disk. Otherwise a loading notice is shown. After a denial, a dialog
     * offers to open this app's details page in system settings.
     */
    override fun handlePermission(owner: Any?, granted: Boolean) {
        if (granted) {
            val item = viewModel.page(viewModel.currentIndex.intValue)
            val img = imageFile(item.image, imageStorage)
            if (!img.exists()) {
                viewModel.dialogState.show(localized("photo_loading"))
            } else lifecycleScope.launch(Dispatchers.IO) {
                saveToGallery(this@WorkActivity, item)
            }

        } else viewModel.dialogState.show(
            localized("need_storage_permission"),
            cancelText = localized("cancel"),
            confirmText = localized("goto_settings"),
            onConfirm = {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
        )
    }

    override fun showPermissionRationale() {}

    fun isTransparent() = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both the "workId" extra and the work it names are required. A missing one throws at the
        // !!.
        val propsId = intent.extras!!.getInt("workId")
        work = BeitieStore.getWork(propsId)!!
        // Sorting descending puts the highest image index at pager position 0. Every
        // position-based lookup below relies on this order.
        images = BeitieStore.getImages(propsId).sortedByDescending { it.index }
        viewModel.setImages(images)
        viewModel.onShowTextChanged = {
            updateTextPanel()
        }
        viewModel.onBarsChanged = {
            measureBars()
        }
        History.record(HistorySource.BrowseLanrotia, work.id.toString(), work.folder)
        onBackPressedDispatcher.addCallback(this@WorkActivity, callback)
        viewModel.onSaveImage = {
            WorkSaveAction(this@WorkActivity)()
        }
        // Flips the app-wide traditional-text setting, then updates the button label and the shown
        // text to match.
        binding.langButton.setOnClickListener {
            val value = !AppConfig.isTraditional()
            AppConfig.setTraditional(value)
            binding.langButton.text = if (value) "繁" else "简"
            updateTextPanel()
        }
        binding.langButton.text = if (AppConfig.isTraditional()) "繁" else "简"
        binding.navigationBar.setContent {
            applyTheme { NavigationBarContentLambda(this)() }
        }
        binding.previewBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The thumbnail strip is composed only when showThumbnailBar is true. The save bar is
        // composed in every case.
        binding.bottomBar.setContent {
            if (WorkViewModel.showThumbnailBar.value) bottomPreviewContent(this)
            bottomBarContent(this)
        }
        // The listener removes itself first so it runs once, on the first frame after layout, when
        // both bars have real heights to measure.
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                measureBars()
                return true
            }
        })
        // WorkBackCallback posts ExitFullscreen into this LiveData, so back presses reach
        // animateFullscreen through WorkActivityAction.
        viewModel.fullscreen.observe(this) { WorkActivityAction(this, 0)(it) }

        binding.viewPager.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(realIndex: Int) {
                // currentIndex must be set first, because page() lookups and updateTextPanel read
                // it.
                viewModel.currentIndex.intValue = realIndex
                // The key is the work folder followed by "lastIndex". onCreate reads it back to
                // reopen the work at the same position.
                Prefs.kv().putInt("${work.folder}lastIndex", realIndex)
                val txtImg: PageItem = viewModel.page(realIndex)
                // Set to -1 when the page has no singles.
                viewModel.singleImageId.intValue = if (txtImg.image.singleCount > 0) txtImg.image.id else -1
                viewModel.downloader().load(txtImg, true)
                updateTextPanel()
            }
        })

        binding.viewPager.adapter = object :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = viewModel.pages.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val holder = holder as ImageViewHolder
                val txtImg = viewModel.page(position)
                val image = txtImg.image
                // Without VIP only the pages up to the first page with singles (or the first page) are open
                val freeViewPoint = Account.isVip || !work.vip || if (work.hasSingle()) {
                    image.index <= images.reversed().first { it.singleCount > 0 }.index
                } else {
                    image.index < 1
                }
                with(holder.binding) {
                    if (freeViewPoint) {
                        messageText.isClickable = false
                        viewModel.downloader().load(txtImg, false)
                        // The downloader calls these off the main thread. The position check makes
                        // a holder that has since been rebound to another page ignore late events.
                        txtImg.onStart = {
                            runOnUiThread { if (holder.bindingAdapterPosition == position) setVisible(loadingLayout, true) }
                        }
                        txtImg.onFailed = {
                            runOnUiThread { if (holder.bindingAdapterPosition == position) setVisible(loadingLayout, false) }
                        }
                        txtImg.onDownloaded = {
                            runOnUiThread { if (holder.bindingAdapterPosition == position) holder.bindImage(txtImg) }
                        }
                        // A page already on disk is bound at once, without waiting for
                        // onDownloaded.
                        with(imageFile(txtImg.image, imageStorage)) {
                            if (exists()) {
                                holder.bindImage(txtImg)
                            }
                        }
                    } else {
                        // A locked page shows a tappable message that opens the VIP page, and both
                        // the loader and the image are hidden.
                        messageText.text = pickText("点击开通VIP查看当前图片", "點擊開通VIP查看當前圖片")
                        messageText.setTextColor(ContextCompat.getColor(AppConfig.context(), R.color.ios_blue))
                        messageText.setOnClickListener {
                            UiHelper.openVipPage(this@WorkActivity)
                        }
                        setVisible(gifLoading, false)
                        setVisible(imageView, false)
                    }
                }
            }
            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                super.onViewRecycled(holder)
                // A recycled holder is reset to its loading state and the image view is recycled
                // before it is rebound.
                with((holder as ImageViewHolder).binding) {
                    setVisible(loadingLayout, true)
                    setVisible(imageView, false)
                    imageView.recycle()
                }
            }
            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                return ImageViewHolder(
                    WorkImageBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
        // The default, imageCount - 1, is used when no position has been stored for this folder.
        val lastIndex = Prefs.kv()
            .getInt("${work.folder}lastIndex", work.imageCount - 1)
        // Kept only when "singleId" is an Int. Any other value, or none, leaves single null.
        single = intent.extras!!["singleId"].let {
            if (it is Int) {
                BeitieStore.singleDao().getSingle(it)
            } else null
        }
        val workIndex = intent.extras!!["workIndex"].let {
            if (it is Int)
                // A "workIndex" extra is converted into a pager position. For example, with 10
                // images, workIndex 3 gives position 7.
                images.size - it
            else
                lastIndex
        }
        // The position is clamped to the valid range. With no images the range 0..-1 is empty, and
        // coerceIn throws.
        binding.viewPager.setCurrentItem(workIndex.coerceIn(0, images.size - 1), false)
    }

    fun animateFullscreen(state: FullscreenMode) = animateFullscreen(this, state)

    /** Adds the page image to the collections, or takes it out. */
    suspend fun toggleCollect(image: LanrotiaImage) = CollectionStore.instance.toggleCollection(this, sourceType, image)

    // Other names the page parts call members by.
    val dialogHost get() = viewModel.dialogState
    fun requestPermissionsHelper(target: Any?) = requestStoragePermission(target)

    /** Rebinds the pages, e.g. after the image scale setting changed. */
    fun refresh() {
        binding.imagesViewPager.adapter?.notifyDataSetChanged()
    }

    /** Shows the page's text anew after a text switch (ClickActionLambda kind 7). */
    fun refreshUi() = updateTextPanel()

    /**
     * Visibility checks only the simplified text, even when the traditional text is shown. A page
     * with blank text stays hidden in both modes.
     */
    fun updateTextPanel() {
        val curr = viewModel.page(viewModel.currentIndex.intValue)
        setVisible(binding.textScrollView,
            (viewModel.showText.value
                    && curr.image.text?.trim()?.isNotEmpty() == true)
        )
        val text = if (AppConfig.isTraditional()) curr.image.textCht else curr.image.text
        binding.textContent.text = text?.trim()
    }

    /**
     * Called once after the first layout and again whenever the view model reports a bar change.
     * The padding keeps content out from under both bars.
     */
    fun measureBars() {
        topBarHeight = binding.navigationBar.height
        bottomBarHeight = binding.bottomBar.height
        binding.contentLayout.setPadding(0, topBarHeight, 0, bottomBarHeight)
        binding.contentLayout.requestLayout()
    }

    override fun onStop() {
        super.onStop()
        // The view model is cleared only when the activity is finishing, not when it is merely
        // stopped in the background.
        if (isFinishing) {
            viewModel.clear()
        }
    }

    inner class ImageViewHolder(
        @JvmField val binding: WorkImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder sets its progress indicator content once, when the holder is created.
         */
        init {
            binding.gifLoading.setContent {
                CircularProgressIndicator()
            }
        }

        fun bindImage(txtImg: PageItem) {
            val image = txtImg.image
            val file = imageFile(image, imageStorage)
            with(binding.imageView) {
                maxScale = 4.0f
                // Decoding runs on the IO dispatcher, while the visibility changes below take
                // effect at once, before decoding finishes.
                lifecycleScope.launch(Dispatchers.IO) {
                    ImageDecodeCoroutine(this, this@WorkActivity, image, file, txtImg, this@ImageViewHolder).run()
                }
                setVisible(binding.loadingLayout, false)
                setVisible(this, true)

                setDebug(false)
                // Each tap switches between FullscreenShowBar and ExitFullscreen. Any other state
                // also switches to FullscreenShowBar.
                setOnClickListener {
                    animateFullscreen(this@WorkActivity,
                        if (fullscreenState != FullscreenMode.FullscreenShowBar)
                            FullscreenMode.FullscreenShowBar
                        else
                            FullscreenMode.ExitFullscreen
                    )
                }
            }
        }
    }
}
