/*
 * Bundles many unrelated screen callbacks into one function object whose caseIndex picks the
 * branch, with owner, state and arg cast to different types in each branch. invoke sends indices 0
 * to 14 to runAction and returns Unit, and every other index to fetchCertificates, which returns a
 * certificate list through okhttp's CertificatePinner cleaner. Because each branch casts its
 * fields to fixed types, a caller must place objects in exactly the slots and types that branch
 * expects, or the cast throws ClassCastException when the callback runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.AppViewModel
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.article.WebActivity
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.galterel.shufa.util.Article


import app.account.AppSettings
import app.account.CalligraphyStyle
import app.account.UserSession
import appcore.SingleChecks

import app.lanrotia.compose.FullscreenState
import app.lanrotia.compose.SingleRecord

import app.ui.home.HomeLoadSuspend
import app.lanrotia.compose.SearchResultView
import app.lanrotia.compose.show
import app.search.SearchOrder
import app.vision.ProcessorOptions as AnalysisItem

import lanrotia.LanrotiaOrderType

import path.JsonParser





import app.helpers.LocaleText

import app.garranex.ThemeMode

import app.ui2.DialogState
import c3.LambdaWrapper

import app.calligraphy.UiHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Shared callback for several screens; [caseIndex] selects the action to run.
 */
class ClickActionLambda(
    val owner: Any?,
    val state: Any?,
    val arg: Any?,
    val caseIndex: Int
) : () -> Any? {

    /**
     * Maps the analysis screen's arguments onto the primary slots in a different order: the model
     * becomes owner, the state stays state and the context becomes arg, the layout runAction case
     * 6 reads.
     */
    constructor(
        model: AppViewModel,
        context: Context,
        state: MutableState<*>,
        caseIndex: Int
    ) : this(model, state, context, caseIndex)

    /**
     * Indices 0 to 14 yield Unit, so only the certificate path returns a usable value.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                runAction(); Unit
            }
            1 -> {
                runAction(); Unit
            }
            2 -> {
                runAction(); Unit
            }
            3 -> {
                runAction(); Unit
            }
            4 -> {
                runAction(); Unit
            }
            5 -> {
                runAction(); Unit
            }
            6 -> {
                runAction(); Unit
            }
            7 -> {
                runAction(); Unit
            }
            8 -> {
                runAction(); Unit
            }
            9 -> {
                runAction(); Unit
            }
            10 -> {
                runAction(); Unit
            }
            11 -> {
                runAction(); Unit
            }
            12 -> {
                runAction(); Unit
            }
            13 -> {
                runAction(); Unit
            }
            14 -> {
                runAction(); Unit
            }
            15 -> fetchCertificates()
            else -> fetchCertificates()
        }
    }

    fun fetchCertificates(): List<*> {
        val cleaner = (this.owner as okhttp3.CertificatePinner).certificateChainCleaner
        if (this.caseIndex != 15) {
            // Outside index 15 the cleaner must be non-null, and the chain and host come from an
            // okhttp Handshake in state and an Address in arg.
            return cleaner!!.clean(
                (this.state as okhttp3.Handshake).peerCertificates,
                (this.arg as okhttp3.Address).url.host
            )
        }
        val list: List<Certificate> = this.state as List<Certificate>
        // Fall back to the unchanged chain when there is no cleaner or it returns nothing.
        return (cleaner?.clean(list, this.arg as String) ?: list).map { it as X509Certificate }
    }

    /**
     * Indices without a branch of their own fall through to the last branch, the bitmap handoff.
     */
    fun runAction() {
        when (caseIndex) {
            0 -> {
                val cls = this.owner as ArticleViewModel
                val set = cls.clickedArticles.value as Set<Article>?
                val article = this.state as Article
                // A null set skips recording but still opens the article; a repeated click leaves
                // the set untouched.
                if (set != null && !set.contains(article)) {
                    // A new HashSet is assigned instead of mutating the set already held, so the
                    // new value differs from the old one; for example {A} clicked on B becomes {A,
                    // B}.
                    cls.clickedArticles.value = HashSet<Article>(set).apply { add(article) }
                }

                // The .pdf test runs first, so a PDF link goes to PdfActivity even when its URL
                // also holds the text checked next; the article travels as JSON under the Article
                // class's simple name.
                if (article.url.endsWith(".pdf")) {
                    val intent = Intent(this.arg as Context, PdfActivity::class.java)
                    intent.putExtra(Article::class.simpleName, JsonParser.toJson(article))
                    (this.arg as Context).startActivity(intent)
                } else if (!article.url.contains("chinesepoem")) {
                    // Remaining links open through the system's ACTION_VIEW handler, outside the
                    // app.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(article.url)
                    (this.arg as Context).startActivity(intent)
                } else {
                    val intent = Intent(this.arg as Context, WebActivity::class.java)
                    intent.putExtra(Article::class.simpleName, JsonParser.toJson(article))
                    (this.arg as Context).startActivity(intent)
                }
            }
            1 -> {
                val cls = this.owner as PdfActivity
                // Posts the opposite of the current fullscreen state, whose value must be
                // non-null; postValue allows this from any thread.
                cls.viewModel.fullscreen.postValue(
                    if ((this.state as State<FullscreenState?>).value!!.isFullscreen())
                        FullscreenState.ExitFullscreen else FullscreenState.Fullscreen
                )
                (this.arg as MutableState<Boolean>).value = false
            }
            5 -> {
                val single = this.owner as LanrotiaSingle
                // SingleChecks decides between showing a prompt through the activity's view model
                // and opening the item straight away.
                if (SingleChecks.shouldPrompt(single)) {
                    val activity = this.state as SingleActivity
                    activity.viewModel.prompter.show(activity, SingleChecks.promptFor(single))
                } else {
                    SearchResultView.openSingle(this.arg as Context, single)
                }
            }
            6 -> {
                val cls = this.owner as AnalyzeViewModel
                cls.analyze((this.state as MutableState<AnalysisItem?>).value, this.arg as Context, true, null)
            }
            7 -> {
                val s1 = this.state as MutableState<Boolean>
                val s2 = this.arg as MutableState<Boolean>
                // Toggles s2 only when at least one flag is set: with both false nothing happens;
                // with s1 true and s2 false, s2 becomes true and the WorkActivity refreshes.
                if (s1.value == true || s2.value == true) {
                    s2.value = !s2.value
                    val cls = this.owner as WorkActivity
                    cls.refreshUi()
                }
            }
            10 -> {
                val state1 = this.owner as MutableState<DialogState>
                val scope = this.state as CoroutineScope
                val state2 = this.arg as MutableState<Boolean?>
                // The message is picked by LocaleText between two script variants; confirming
                // hands the dialog's result to LambdaWrapper index 4 with the coroutine scope and
                // both states.
                state1.value.show(
                    LocaleText.choose("是否清理所有图片缓存，包括碑帖图片？", "是否清理所有圖片緩存，包括碑帖圖片？"),
                    UiHelper.text("clear_cache"),
                    UiHelper.text("cancel"),
                    "清理",
                    onConfirm = { LambdaWrapper(scope, state2, state1, 4)(it) }
                )
            }
            11 -> {
                val state = this.owner as MutableState<Boolean>
                // The flag is cleared before the order check, so picking the current order only
                // closes it.
                state.value = false
                val cls = this.state as HomeViewModel
                val newOrder = this.arg as SearchOrder
                if (newOrder != cls.searchOrder.value) {
                    // A different order reloads on the IO dispatcher in the view model's scope, so
                    // the work is cancelled along with the view model.
                    cls.viewModelScope.launch(Dispatchers.IO) { HomeLoadSuspend(cls, newOrder) }
                }
            }
            12 -> {
                (this.owner as Function0<Unit>).invoke()
                val cls = this.state as JiziActivity
                cls.viewModel.selectedKey.value = (this.arg as Map.Entry<CalligraphyStyle?, Int>).key
                cls.viewModel.reload()
            }
            13 -> {
                // Users without VIP get a message instead, and the flag stays unchanged.
                if (!UserSession.isVip) {
                    (this.owner as PuzzleViewModel).dialogState.showVipMessage(
                        this.arg as Context,
                        LocaleText.choose("现代排版仅限VIP可用，是否开通VIP继续？", "現代排版僅限VIP可用，是否開通VIP繼續？")
                    )
                } else {
                    val state = this.state as MutableState<Boolean>
                    state.value = !state.value
                    val value = state.value
                    ThemeMode.put(ThemeMode.JinMode, value)
                }
            }
            else -> {
                val state = this.owner as MutableState<Boolean>
                // The bitmap reaches onBitmap only when the owner flag is true and a bitmap is
                // present.
                if (state.value) {
                    val bitmap = (this.state as MutableState<Bitmap?>).value
                    if (bitmap != null) {
                        (this.arg as PuzzleViewModel).onBitmap.invoke(bitmap)
                    }
                }
            }
        }
    }
}
