package com.galterel.shufa.ui.article

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.account.CalligraphyStyle
import app.account.Dynasty
import app.account.ListFilter
import app.calligraphy.clickableSimple
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import app.calligraphy.setVisible
import app.files.ImageFiles
import app.helpers.LocaleText
import app.lanrotia.compose.FullscreenState
import app.theme.ThemeColors
import app.theme.applyTheme
import app.ui.compose.ActionLambda
import app.ui.compose.CallbackLambda
import app.ui.compose.ClickActionLambda
import app.ui.compose.FullscreenToggleIcon
import app.ui.compose.PdfActivityLambda
import app.ui.compose.PdfComposableWrapper
import app.ui.compose.PreDrawListener
import app.ui.compose.StatusAnimationListener
import app.view.LoadProgressState
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.databinding.ActivityPdfBinding
import com.galterel.shufa.databinding.WorkImageBinding
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.util.Article
import com.galterel.shufa.view.BaseActivity
import com.wangxz.shufa.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import path.JsonParser

/**
 * The pdf screen: a pdf article's pages as images. The article's pdfFolder holds its pdfImgCount
 * page images (1.jpg, 2.jpg ...); each is downloaded like a work's page, under the work this screen
 * makes of the article ([currentWork]), and shown zoomable, one page a swipe.
 */
class PdfActivity : BaseActivity() {
    companion object {
        /** The work whose pages the pdf screen shows (for pages whose work is not in wxz.db). */
        @JvmField
        var currentWork: LanrotiaWork? = null
    }

    lateinit var article: Article
    val binding by lazy { PdfActivityLambda(this, 1)() as ActivityPdfBinding }
    val viewModel: WorkViewModel by viewModels()
    val callback by lazy { PdfActivityLambda(this, 2)() as PdfActivityCallback }
    /** The height of the bar over the pages, measured once it is laid out. */
    @JvmField
    var headerHeight = 0
    @JvmField
    var fullscreenStatus = FullscreenState.ExitFullscreen
    val currentState get() = fullscreenStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        article = JsonParser.parseObject(Article::class.java, intent.extras!!.getString(Article::class.simpleName, "")) as Article
        val folder = Uri.parse(article.pdfFolder).path!!.trim('/')
        currentWork = LanrotiaWork(
            id = 0, name = article.title, shortName = article.title, author = "", dynasty = Dynasty.Unknown,
            detailDynasty = "", folder = folder, coverUrl = "", urlPrefix = article.pdfFolder,
            font = CalligraphyStyle.Others, detailFont = "", type = ListFilter.Unknown,
            primary = false, imageCount = article.pdfImgCount, singleCount = 0,
        )
        // Page ids are negative, apart from the works' own, and differ from pdf to pdf.
        viewModel.setImages((1..article.pdfImgCount).map {
            LanrotiaImage("${article.pdfFolder}$it".hashCode() or Int.MIN_VALUE, "$it.jpg", "$it.jpg", null, it, folder, 0, 0)
        })
        binding.navigationBar.setContent { PdfScreen() }
        binding.root.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, 0))
        viewModel.fullscreen.observe(this) { CallbackLambda(this, 1)(it) }
        onBackPressedDispatcher.addCallback(this, callback)
        binding.imagesViewPager.adapter = PageAdapter()
        binding.imagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pageIndex.text = "${position + 1} / ${viewModel.pages.size}"
                viewModel.getLoader().request(viewModel.page(position), true)
            }
        })
    }

    /** Slides the bar out of or into view for the new state. */
    fun applyState(state: FullscreenState) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = if (state.isBarsVisible()) 200L else 300L
            addUpdateListener(StatusAnimationListener(this@PdfActivity, state, 0))
            start()
        }
    }

    /** The bar over the pages: back, the title and the menu. */
    @Composable
    fun PdfScreen() = applyTheme { PdfComposableWrapper(0, this)() }

    /** The bar's menu: fullscreen on or off, and the pdf in the browser. */
    @Composable
    fun renderContent() {
        val expanded = remember { mutableStateOf(false) }
        val fullscreen = viewModel.fullscreen.observeAsState(FullscreenState.ExitFullscreen)
        Column {
            Image(
                painterResource(R.drawable.overflow), contentDescription = null,
                modifier = Modifier.width(30.dp).height(38.dp).padding(horizontal = 4.5.dp).clickableSimple { expanded.value = true },
                colorFilter = ColorFilter.tint(ThemeColors.getColorToken05()),
            )
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false },
                modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
                DropdownMenuItem(text = { FullscreenToggleIcon(0, fullscreen) },
                    onClick = { ClickActionLambda(this@PdfActivity, fullscreen, expanded, 1)() })
                lightHorizontalDivider(10.dp)
                DropdownMenuItem(text = { Text(LocaleText.pick("浏览器打开", "瀏覽器打開")) }, onClick = ActionLambda(2, this@PdfActivity, expanded))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            viewModel.clear()
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        override fun getItemCount() = viewModel.pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ImageViewHolder(WorkImageBinding.inflate(LayoutInflater.from(parent.context), parent, false), this@PdfActivity)

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val state = viewModel.page(position)
            holder.boundState = state
            // The download reports from its own thread; the views change on the main thread.
            state.onProgress = { done, total -> runOnUiThread { if (holder.boundState === state) ShowLoadingRenderer(holder, state)(done, total) } }
            state.onComplete = ImageLoadedCallback(holder, state)
            state.onError = { message -> runOnUiThread { if (holder.boundState === state) ShowErrorRenderer(holder, this@PdfActivity, state)(message) } }
            holder.binding.loadingLayout.setVisible(true)
            holder.binding.imageView.setVisible(false)
            viewModel.getLoader().request(state, false)
        }
    }

    class ImageViewHolder(@JvmField val binding: WorkImageBinding, private val activity: PdfActivity) :
        RecyclerView.ViewHolder(binding.root) {
        /** The page this holder is bound to now. */
        @Volatile
        var boundState: LoadProgressState? = null

        init {
            binding.gifLoading.setContent { ImageViewHolderContent(activity)() }
        }

        /** Shows the page once its image is on disk: decoded off the main thread, then fitted. */
        fun bindState(state: LoadProgressState) {
            if (state !== boundState) return
            val file = ImageFiles.localFile(state.image, activity.viewModel.getLoader().imageQuality)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                LoadImageCoroutine(file, state, activity, this@ImageViewHolder).load()
            }
            activity.runOnUiThread {
                binding.loadingLayout.setVisible(false)
                binding.imageView.setVisible(true)
            }
        }
    }
}
