package app.calligraphy

import java.net.Inet4Address
import java.net.NetworkInterface

/** Whether the text holds a Chinese character (feedback without one is turned back). */
fun String.chinese() = any { CjkUtil.isChineseChar(it) }

/** The device's own IPv4 address (the first one off the loopback), or "" without a network. */
fun ipAddress(): String = try {
    NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress.orEmpty()
} catch (e: Exception) {
    ""
}
