/*
 * X509 trust manager that passes client checks, server checks and the accepted-issuer list to the
 * platform's default X509 trust manager, which is located once at class load. Each check logs a
 * line under the tag trustAllHosts before delegating. A rejected chain's CertificateException
 * reaches the caller unchanged, even though the two check methods declare no checked exceptions.
 */
package downloader;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class TrustAllManager implements X509TrustManager {
    private static final X509TrustManager PLATFORM_TRUST_MANAGER = platformTrustManager();

    /**
     * Initializing the factory with a null KeyStore loads the platform's default trust anchors,
     * and the first X509 manager in the returned array is used. Because this runs from the static
     * initializer, any IllegalStateException thrown here surfaces as ExceptionInInitializerError
     * on first use of the class.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps algorithm or key store failures so that they need no declaration.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        Log.i("trustAllHosts", "checkClientTrusted");
        try {
            PLATFORM_TRUST_MANAGER.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // The caller receives the original CertificateException, not a wrapper.
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        Log.i("trustAllHosts", "checkServerTrusted");
        try {
            PLATFORM_TRUST_MANAGER.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns whatever issuer list the platform trust manager reports.
        return PLATFORM_TRUST_MANAGER.getAcceptedIssuers();
    }
}
