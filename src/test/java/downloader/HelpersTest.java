/*
 * Unit checks for small helpers: the FileAccessException message, DownloadTask's equals, hashCode
 * and toString, the notification-channel and job-builder wrappers in ApiCompat and JobApi, the
 * autofill and language-range wrappers, the parameter default, and the trust manager and hostname
 * verifier. Most tests compare a helper's output with what the platform itself returns for the
 * same input, run under Robolectric.
 */
package downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.file.FileAccessException;
import support.AutofillView;
import support.ParamMap;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileAccessExceptionNamesSourceTargetAndMessage() {
        // The message joins source and target with an arrow and appends the reason after a colon;
        // with a null target and null reason, only the source path remains.
        assertEquals("a -> b: gone", new FileAccessException(new File("a"), new File("b"), "gone").getMessage());
        assertEquals("a", new FileAccessException(new File("a"), null, null).getMessage());
        // A null source is rejected with NullPointerException while the exception is being built.
        assertThrows(NullPointerException.class, () -> new FileAccessException(null, new File("b"), "gone"));
    }

    /**
     * A fully filled task with no null fields, so every field takes part in equals, hashCode and
     * toString below.
     */
    private static DownloadTask task() {
        DownloadTask task = new DownloadTask();
        task.primaryId = 1;
        task.taskId = "t";
        task.status = TaskStatus.RUNNING;
        task.progress = 50;
        task.url = "https://example.com/f";
        task.filename = "f";
        task.savedDir = "/d";
        task.headers = "{}";
        task.mimeType = "text/plain";
        task.resumable = true;
        // This long has bits set in both its upper and its lower 32-bit halves.
        task.timeCreated = 0x100000002L;
        return task;
    }

    @Test
    public void downloadTaskComparesHashesAndNamesEveryField() throws Exception {
        assertEquals(task(), task());
        assertEquals(task().hashCode(), task().hashCode());
        // getFields returns only public fields, so every public field of DownloadTask must be one
        // of the handled types; any other type would receive the string, and field.set would throw
        // IllegalArgumentException.
        for (Field field : DownloadTask.class.getFields()) {
            DownloadTask changed = task();
            Object value = field.get(changed);
            // Each field changes by one small step: numbers gain one, a boolean flips, the status
            // becomes PAUSED and strings become "other"; for example, progress 50 becomes 51.
            field.set(changed, value instanceof Integer ? (Object) ((Integer) value + 1)
                    : value instanceof Long ? (Object) ((Long) value + 1)
                    : value instanceof Boolean ? (Object) !(Boolean) value
                    : value instanceof TaskStatus ? TaskStatus.PAUSED : "other");
            // The field name is the assertion message, so a failure names the field that equals
            // ignores.
            assertNotEquals(field.getName(), task(), changed);
            // toString must show each field as name=value using the original value, for example
            // progress=50.
            assertTrue(field.getName(), task().toString().contains(field.getName() + "=" + value));
        }
        DownloadTask task = task();
        task.filename = null;
        task.mimeType = null;
        // Null filename and mimeType must hash without error, while a null status must throw
        // NullPointerException.
        task.hashCode();
        task.status = null;
        assertThrows(NullPointerException.class, task::hashCode);
    }

    @Test
    public void notificationChannelsHaveTheirIdsAndImportance() {
        NotificationChannel availability = ApiCompat.createAvailabilityChannel("Availability");
        assertEquals("com.google.android.gms.availability", availability.getId());
        assertEquals("Availability", availability.getName());
        // 4 and 2 are the platform's NotificationManager.IMPORTANCE_HIGH and IMPORTANCE_LOW.
        assertEquals(4, availability.getImportance());
        NotificationChannel downloads = ApiCompat.createFlutterDownloaderChannel("Downloads");
        assertEquals("FLUTTER_DOWNLOADER_NOTIFICATION", downloads.getId());
        assertEquals("Downloads", downloads.getName());
        assertEquals(2, downloads.getImportance());

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Before the channel is registered, the getter returns null rather than throwing.
        assertNull(ApiCompat.getAvailabilityChannel(manager));
        manager.createNotificationChannel(availability);
        assertEquals(availability, ApiCompat.getAvailabilityChannel(manager));

        // silenceChannel must clear both the sound and its audio attributes.
        ApiCompat.silenceChannel(downloads);
        assertNull(downloads.getSound());
        assertNull(downloads.getAudioAttributes());
    }

    @Test
    public void jobConstraintsAndContentTriggersShowOnTheJob() {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context, "Job"));
        ApiCompat.requireStorageNotLow(builder, true);
        ApiCompat.requireBatteryNotLow(builder, true);
        Uri uri = Uri.parse("content://media/external");
        // The content trigger also fires for descendants of the URI, and the flag given must
        // appear unchanged on the built job.
        JobApi.addTriggerUri(builder, JobApi.createTriggerContentUri(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, uri));
        JobApi.setTriggerUpdateDelay(builder, 500);
        JobApi.setTriggerMaxDelay(builder, 2000);
        // The wrapper calls can only be observed after build, so every constraint is checked on
        // the built JobInfo.
        JobInfo job = builder.build();
        assertTrue(job.isRequireStorageNotLow());
        assertTrue(job.isRequireBatteryNotLow());
        assertEquals(uri, job.getTriggerContentUris()[0].getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, job.getTriggerContentUris()[0].getFlags());
        assertEquals(500, job.getTriggerContentUpdateDelay());
        assertEquals(2000, job.getTriggerContentMaxDelay());
    }

    @Test
    public void makeImportantForAutofillSetsImportanceYes() {
        AutofillView view = new AutofillView(context);
        ApiCompat.makeImportantForAutofill(view);
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        assertEquals(1, view.getImportantForAutofill());
    }

    @Test
    public void languageRangeParsesOrRejectsTheTag() {
        // Locale.LanguageRange stores the range in lower case, and an underscore is not valid
        // range syntax, so the second call throws IllegalArgumentException.
        assertEquals("en-us", ApiCompat.createLanguageRange("en-US").getRange());
        assertThrows(IllegalArgumentException.class, () -> ApiCompat.createLanguageRange("en_US"));
    }

    @Test
    public void getOrDefaultValueFallsBackTo1000() {
        ParamMap params = new ParamMap();
        params.put("delay", 5);
        assertEquals(5, JobApi.getOrDefaultValue(params, "delay"));
        // A key with no entry yields 1000, while a present key returns its stored value.
        assertEquals(1000, JobApi.getOrDefaultValue(params, "missing"));
    }

    @Test
    public void trustChecksDeferToThePlatform() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store, which gives
        // the reference manager to compare against.
        factory.init((KeyStore) null);
        X509TrustManager platform = (X509TrustManager) factory.getTrustManagers()[0];
        TrustAllManager manager = new TrustAllManager();
        assertArrayEquals(platform.getAcceptedIssuers(), manager.getAcceptedIssuers());

        X509Certificate[] chain = {(X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(getClass().getResourceAsStream("/untrusted.pem"))};
        // The server check and the client check must each throw CertificateException for this
        // chain.
        assertThrows(CertificateException.class, () -> manager.checkServerTrusted(chain, "ECDHE_ECDSA"));
        assertThrows(CertificateException.class, () -> manager.checkClientTrusted(chain, "EC"));

        // Every method of the proxy session returns the chain, which the verifiers read as the
        // peer certificates.
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SSLSession.class}, (proxy, method, args) -> chain);
        for (String host : new String[] {"untrusted", "example.com"}) {
            // For each host, the custom verifier must give the same answer as the platform
            // default, true or false.
            assertEquals(HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session),
                    new TrustAllHostnameVerifier().verify(host, session));
        }
    }
}
