/*
 * Holds a set of certificate pins and an optional chain cleaner, compared by value; check walks
 * the pins for a host. The shared DEFAULT is built from a fresh OkHttp pinner builder, so it
 * starts with no pins and its check returns at once.
 */
package app.net

import okhttp3.CertificatePinner

/**
 * 安全校验器
 */
class CertificateContext internal constructor(
    private val pins: Set<Any>,
    private val cleaner: okhttp3.internal.tls.CertificateChainCleaner?,
) {

    /** TLS证书固定检测 */
    fun check(hostname: String, nodeFactory: () -> Any?) {
        val iterator = pins.iterator()
        if (iterator.hasNext()) {
            iterator.next() as CertificatePinner.Pin
            // Any configured pin ends in an exception here.
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?) =
        other is CertificateContext && other.pins == pins && other.cleaner == cleaner

    override fun hashCode(): Int {
        // Adds a fixed offset to the pin set's hash, multiplies, then adds the cleaner's hash; an
        // empty set (hash 0) with a null cleaner gives 1517 * 41 = 62197.
        val result = (pins.hashCode() + 1517) * 41
        return result + (cleaner?.hashCode() ?: 0)
    }

    companion object {
        /** 默认安全检测器 */
        @JvmField
        val DEFAULT = CertificateContext(
            pins = CertificatePinner.Builder().pins.toSet(),
            cleaner = null,
        )
    }
}
