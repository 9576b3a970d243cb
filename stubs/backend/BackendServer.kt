/*
 * Stand-in for the app's own backend, which can't be had: the static JSON of storage.example, the
 * user API of www.webhost.example and apphost.example, and the page images. It runs on loopback
 * (JDK HttpServer); app.calligraphy.HostRedirect points the app's *.example URLs at it when the
 * system property shufa.backend holds its address.
 * It serves the files beside it by path (galterel/...json, article pages), keeps the users it
 * registers, records the purchases it is told of, converts simplified/traditional text (opencc4j),
 * stores feedback and search history, and answers any .jpg/.jpeg/.png/.webp path with a plain
 * placeholder image (HEAD, Range, Content-MD5). SMS and one-tap sign-in are plain stand-ins: the
 * only SMS code it accepts is SMS_CODE, and a phone login signs in any number. Nobody is VIP: a
 * purchase is only recorded, and only grantVip, a test's own call, makes a user VIP.
 */
package backend

import com.github.houbb.opencc4j.util.ZhConverterUtil
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

class BackendServer(private val dir: File = File("stubs/backend")) {
    /** A user as the app's GalterelUser reads it; password stays on the server. */
    class User(val ID: String, val UID: String, val Source: String, var Username: String, val RegisterTime: String) {
        var LastLogin = RegisterTime
        var Vip = false
        var VipExpired = ""
        var DeviceID = ""
        @Transient var password: String? = null
    }

    val users = ConcurrentHashMap<String, User>()
    val purchases = CopyOnWriteArrayList<Map<String, String>>()
    val feedback = CopyOnWriteArrayList<String>()
    val searchHistory = CopyOnWriteArrayList<String>()
    private val nextId = AtomicInteger(1)
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val gson = Gson()
    private var server: HttpServer? = null

    /** Starts on [port] (0: a free one) and returns the base URL for shufa.backend. */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                reply(ex, 500, e.toString().toByteArray())
            } finally {
                ex.close()
            }
        }
        s.executor = Executors.newCachedThreadPool()
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}"
    }

    fun stop() {
        server?.stop(0)
    }

    fun grantVip(userId: String, expired: String) {
        users.getValue(userId).apply { Vip = true; VipExpired = expired }
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        when {
            Regex(".*\\.(jpe?g|png|webp)", RegexOption.IGNORE_CASE).matches(path) -> image(ex, path)
            ex.requestMethod == "GET" -> File(dir, path).let {
                if (it.isFile) reply(ex, 200, it.readBytes(), if (path.endsWith(".html")) "text/html; charset=utf-8" else "application/json")
                else reply(ex, 404, ByteArray(0))
            }
            else -> post(ex, path, ex.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") })
        }
    }

    private fun post(ex: HttpExchange, path: String, f: Map<String, String>) {
        when (path) {
            // The answers of an SMS verification service, as the app reads them (verify.RequestResponse, VerifyResponse).
            "JiyunAPI/SendSmsVerifyCode" -> json(ex, mapOf("Success" to true, "Code" to "OK", "Message" to "OK"))
            "JiyunAPI/VerifySmsCode" -> json(ex, mapOf("Success" to true, "Code" to "OK", "Message" to "OK",
                "Model" to mapOf("VerifyResult" to if (f["code"] == SMS_CODE) "PASS" else "UNKNOWN")))
            "GalterelAPI/UserLoginGalterel" -> json(ex, login(f))
            "GalterelAPI/SyncUserPassword" -> json(ex, users.values.find { it.UID == "lr" + f["phone"] && it.password == f["password"] })
            "GalterelAPI/SyncUser", "GalterelAPI/SyncUserNoChange" -> json(ex, users[f["userId"]])
            "GalterelAPI/ChangeUserName" -> json(ex, users[f["userId"]]?.apply { Username = f.getValue("newName") })
            "GalterelAPI/DeleteAccount" -> json(ex, users.remove(f["userId"]) != null)
            "GalterelAPI/GetAlipayInfo" -> json(ex, mapOf("id" to "", "key" to "", "notify" to ""))
            "GalterelAPI/SetUserPurchaseInfo" -> { purchases.add(f); text(ex, "") }
            "Opencc/Convert" -> f.getValue("input").let {
                text(ex, if (f["mode"] == "HansToHant") ZhConverterUtil.toTraditional(it) else ZhConverterUtil.toSimple(it))
            }
            "API/SubmitFeedback" -> { feedback.add(f.getValue("json")); text(ex, "true") }
            "API/SubmitPoemSearchHistory" -> { searchHistory.add(f.getValue("json")); text(ex, "true") }
            else -> reply(ex, 404, ByteArray(0))
        }
    }

    /**
     * source Password: response holds phone and password; an unknown phone registers, findback sets
     * a new password, else the password must match. Any other source (phone, one-tap): response
     * holds the number, which signs in or registers.
     */
    private fun login(f: Map<String, String>): User? {
        val r = gson.fromJson(f["response"], Map::class.java) ?: emptyMap<String, Any>()
        val source = f.getValue("source")
        val uid = if (source == "Password") "lr" + r["phone"] else (r["number"] ?: r["phone"]).toString()
        val password = r["password"]?.toString()
        val known = users.values.find { it.UID == uid }
        val user = when {
            known == null -> User(nextId.getAndIncrement().toString(), uid, source, "用户" + uid.removePrefix("lr").takeLast(4), now())
                .also { it.password = password; users[it.ID] = it }
            source != "Password" || known.password == password -> known
            r["findback"] != null -> known.also { it.password = password }
            else -> null
        }
        return user?.apply { LastLogin = now(); DeviceID = f["deviceId"] ?: "" }
    }

    /** A plain page of one colour from the path, with a darker block; Range and HEAD answered. */
    private fun image(ex: HttpExchange, path: String) {
        val bytes = images.getOrPut(path) {
            val png = !Regex(".*\\.jpe?g", RegexOption.IGNORE_CASE).matches(path)
            val hue = (path.hashCode() and 0xff) / 255f
            val img = BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB)
            img.createGraphics().apply {
                color = Color.getHSBColor(hue, 0.15f, 0.95f); fillRect(0, 0, 600, 900)
                color = Color.getHSBColor(hue, 0.6f, 0.35f); fillRect(150, 150, 300, 600)
                dispose()
            }
            ByteArrayOutputStream().also { ImageIO.write(img, if (png) "png" else "jpg", it) }.toByteArray()
        }
        val h = ex.responseHeaders
        h.set("Content-Type", if (Regex(".*\\.jpe?g", RegexOption.IGNORE_CASE).matches(path)) "image/jpeg" else "image/png")
        h.set("Accept-Ranges", "bytes")
        h.set("Content-MD5", Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes)))
        val range = Regex("bytes=(\\d+)-(\\d*)").find(ex.requestHeaders.getFirst("Range") ?: "")
        if (ex.requestMethod == "HEAD") {
            h.set("Content-Length", bytes.size.toString())
            ex.sendResponseHeaders(200, -1)
        } else if (range == null) {
            reply(ex, 200, bytes)
        } else {
            val from = range.groupValues[1].toInt()
            val to = minOf(range.groupValues[2].toIntOrNull() ?: bytes.size, bytes.size - 1)
            if (from > to) return reply(ex, 416, ByteArray(0))
            h.set("Content-Range", "bytes $from-$to/${bytes.size}")
            reply(ex, 206, bytes.copyOfRange(from, to + 1))
        }
    }

    private fun json(ex: HttpExchange, value: Any?) =
        if (value == null) reply(ex, 404, ByteArray(0)) else reply(ex, 200, gson.toJson(value).toByteArray(), "application/json")

    private fun text(ex: HttpExchange, s: String) = reply(ex, 200, s.toByteArray(), "text/plain; charset=utf-8")

    private fun reply(ex: HttpExchange, code: Int, body: ByteArray, type: String? = null) {
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.write(body)
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())

    companion object {
        const val SMS_CODE = "123456"
    }
}
