/*
 * Checks TaskRunnable cases 0, 1 and 10 against the downloader's background worker and a pigeon
 * messaging channel. Case 0 needs a callback handle in shared preferences and a matching
 * FlutterCallbackInformation. With both present, it starts one BackgroundEngine, kept in the
 * static DownloadWorker.D and shared by every worker, and gives each worker its own channel;
 * without them, it logs an error and leaves the worker's channel null. Case 1 sends only after
 * case 0 has made the channel, and case 10 posts a message through a codec to a CallbackExecutor.
 */
package downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import bridge.FlutterLoader;
import dart.CallbackExecutor;
import engine.BackgroundEngine;
import io.flutter.view.FlutterCallbackInformation;
import pigeon.Codec;
import vn.hunghd.flutterdownloader.DownloadWorker;
import webview.Messenger;
import webview.PigeonChannel;

@RunWith(RobolectricTestRunner.class)
public class FlutterCasesTest {
    private static final String CHANNEL = "vn.hunghd/downloader_background";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clears the static engine field and the callback registry, so every test starts with neither,
     * whatever ran before it.
     */
    @Before
    public void noEngineYet() {
        DownloadWorker.D = null;
        FlutterCallbackInformation.callbacks.clear();
    }

    private FlutterCallbackInformation registerCallback() {
        // Stores handle 42 under the key case 0 reads, and registers the information under the
        // same handle so the lookup finds it; commit writes synchronously, before the case runs.
        context.getSharedPreferences("vn.hunghd.downloader.pref", 0).edit().putLong("callback_dispatcher_handle_key", 42L).commit();
        FlutterCallbackInformation information = new FlutterCallbackInformation();
        FlutterCallbackInformation.callbacks.put(42L, information);
        return information;
    }

    @Test
    public void case0StartsTheSharedEngineOnceAndGivesEachWorkerAChannel() {
        FlutterCallbackInformation information = registerCallback();
        DownloadWorker first = new DownloadWorker(context);
        new TaskRunnable(first, 0, context).run();
        BackgroundEngine engine = DownloadWorker.D;
        // The executor records one callback, carrying the asset bundle path and the registered
        // information.
        FlutterLoader callback = engine.executor.callbacks.get(0);
        assertEquals("flutter_assets", callback.bundlePath);
        assertSame(information, callback.information);
        assertEquals(CHANNEL, first.k.name);
        assertSame(engine.executor, first.k.messenger);
        assertSame(first, first.k.handler);

        DownloadWorker second = new DownloadWorker(context);
        // A second worker reuses the engine: the static field still holds the same engine and no
        // second callback is queued, yet the worker gets its own channel bound to itself.
        new TaskRunnable(second, 0, context).run();
        assertSame(engine, DownloadWorker.D);
        assertEquals(1, engine.executor.callbacks.size());
        assertNotSame(first.k, second.k);
        assertSame(second, second.k.handler);
    }

    @Test
    public void case0WithoutCallbackLogsAndMakesNoChannel() {
        DownloadWorker worker = new DownloadWorker(context);
        // No handle was stored, so the lookup fails; the case logs through the platform Log, which
        // ShadowLog captures, and makes no channel.
        new TaskRunnable(worker, 0, context).run();
        assertNull(worker.k);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Fatal: failed to find callback")));
    }

    @Test
    public void case1SendsTheListOnceTheChannelIsMade() {
        registerCallback();
        DownloadWorker worker = new DownloadWorker(context);
        ArrayList<Object> list = new ArrayList<>(List.of("task", 3));
        // Running case 1 before case 0 must send nothing and must not fail, since there is no
        // channel yet; only the third run reaches the executor.
        new TaskRunnable(worker, 1, list).run();
        new TaskRunnable(worker, 0, context).run();
        new TaskRunnable(worker, 1, list).run();
        // There is exactly one message: the channel name, a pair of an empty string and the list,
        // and null as the last element.
        assertEquals(List.of(Arrays.asList(CHANNEL, List.of("", list), null)), DownloadWorker.D.executor.messages);
    }

    @Test
    public void case10PostsTheJavaScriptMessage() {
        CallbackExecutor messenger = new CallbackExecutor();
        PigeonChannel channel = new PigeonChannel(new Messenger(new Codec(messenger)));
        // Case 10 sends through Messenger and Codec straight to the CallbackExecutor, with no
        // engine involved.
        new TaskRunnable(channel, 10, "hello").run();
        List<Object> sent = messenger.messages.get(0);
        assertEquals("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", sent.get(0));
        // The payload holds the channel object itself, followed by the string.
        assertEquals(List.of(channel, "hello"), sent.get(1));
    }
}
