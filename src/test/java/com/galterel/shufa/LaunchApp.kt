package com.galterel.shufa

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.HostRedirect
import coil.Coil
import coil.ImageLoader
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import kotlin.system.exitProcess
import okhttp3.OkHttpClient

/** Starts the app under Robolectric outside the test suite: `mvn -q test-compile exec:exec@launch`. */
object LaunchApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // The app's hosts can't be had: the stand-in backend serves them (app.calligraphy.HostRedirect).
        if (System.getProperty("shufa.backend") == null) System.setProperty("shufa.backend", backend.BackendServer().start())
        val result = JUnitCore.runClasses(Host::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Host {
        @Test
        fun launch() {
            val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
            // coil's shared loader reaches the stand-in too
            Coil.setImageLoader(ImageLoader.Builder(ctx).okHttpClient { OkHttpClient.Builder().addInterceptor(HostRedirect).build() }.build())
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.packageName)
            val name = ctx.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
            println("launcher activity: $name")
            @Suppress("UNCHECKED_CAST")
            val splash = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>).setup().get()
            ShadowLooper.idleMainLooper()
            show(splash, "launch")
            // A first start asks for the privacy consent: given as a user gives it
            if (click(splash, "同意")) show(splash, "consent-given")
            val next = awaitStarted(splash)
            println("${splash.javaClass.simpleName} starts ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
            ShadowLooper.idleMainLooper()
            show(home, "home")
        }
    }

    /** Clicks the Compose node that holds [text] (or its clickable ancestor); false when none is shown. */
    fun click(activity: Activity, text: String): Boolean {
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val here = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return here
            return node.children.firstNotNullOfOrNull { find(it, here) }
        }
        fun roots(v: View): List<RootForTest> =
            (if (v is RootForTest) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, null) }
            ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        return true
    }

    /** The activity [activity] starts next, waiting (up to 60 s) for its background work. */
    fun awaitStarted(activity: Activity): Intent {
        val shadow = Shadows.shadowOf(activity)
        repeat(1200) {
            ShadowLooper.idleMainLooper()
            shadow.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        error("${activity.javaClass.simpleName} started nothing")
    }

    /** Prints the texts on [activity]'s screen and saves a screenshot as target/screenshots/[shot].png. */
    fun show(activity: Activity, shot: String) {
        val root = activity.window.decorView
        println("${activity.javaClass.simpleName} shows: ${texts(root)}")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screenshots/$shot.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        }
    }

    /** Every text in the Compose roots and TextViews under [view]. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.children.forEach { walk(it) }
        }
        fun walk(v: View) {
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
