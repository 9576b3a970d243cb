/*
 * Indexes CA certificates by subject name, so a certificate's issuer can be found by looking up
 * its issuer name and checking its signature. The constructor builds the map once and later
 * lookups only read it. Equality and hashing compare the maps.
 */
package app.cert;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class CaCertificateIndex implements TrustRootIndex {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByPrincipal;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> byPrincipal = new LinkedHashMap<>();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Certificates that share a subject go into one insertion-ordered set, so duplicates
            // by equals collapse and the lookup tries the rest in the order they were passed in.
            Set<X509Certificate> set = byPrincipal.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                byPrincipal.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.certsByPrincipal = byPrincipal;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerPrincipal = cert.getIssuerX500Principal();
        Set<X509Certificate> certs = this.certsByPrincipal.get(issuerPrincipal);
        // When no CA has a matching subject, there is no issuer, and null is returned without any
        // verification.
        if (certs == null) {
            return null;
        }
        // The issuer is the first CA with that subject whose key verifies the signature.
        for (X509Certificate candidate : certs) {
            boolean verified = false;
            // Any verify failure, whether from a wrong key, an unsupported algorithm or a bad
            // signature, moves on to the next candidate instead of propagating.
            try {
                cert.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception unused) {
            }
            if (verified) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two indexes are equal when their subject-to-certificates maps hold equal entries; map
        // equality does not depend on entry order.
        return obj == this || ((obj instanceof CaCertificateIndex) && Intrinsics.areEqual(((CaCertificateIndex) obj).certsByPrincipal, this.certsByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.certsByPrincipal.hashCode();
    }
}
