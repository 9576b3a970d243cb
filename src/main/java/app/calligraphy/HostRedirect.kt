package app.calligraphy

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app's hosts at another server: the system property shufa.backend
 * holds its base URL (such as the stand-in of stubs/backend on http://127.0.0.1:8080). While it is
 * set, a URL on an .example host (the three API hosts and the image hosts) goes there with its path
 * and query; unset, every URL stays as written.
 */
object HostRedirect : Interceptor {
    @JvmStatic
    fun url(url: String): String {
        val backend = System.getProperty("shufa.backend")?.toHttpUrlOrNull() ?: return url
        val parsed = url.toHttpUrlOrNull()
        if (parsed == null || !parsed.host.endsWith(".example")) return url
        return parsed.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build().toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(url(request.url.toString()).toHttpUrl()).build())
    }
}
