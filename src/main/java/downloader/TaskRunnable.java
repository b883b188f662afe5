/*
 * Packs a target, an argument and a case number into one Runnable, so that many unrelated deferred
 * actions share a single class. run switches on the case number and casts target and argument to
 * the types that case expects. A mismatched pairing of number and objects fails with
 * ClassCastException only when the runnable runs. The cases cover: download worker engine and
 * channel setup, request queue bookkeeping, listener notification, future chaining and
 * cancellation, webview message posting, ending a fragment view transition, ad SDK calls, and, as
 * the default, applying a player playback update.
 */
package downloader;

import common.Callback;
import common.RequestHolder;

import requests.RequestQueue;
import requests.RequestItem;
import requests.RequestHandle;

import results.ConstraintResult;

import jobs.Token;
import jobs.Job;
import jobs.ListenerHolder;
import jobs.Listener;

import bridge.FlutterLoader;
import bridge.Event;
import bridge.BasicMessageChannel;

import messaging.MethodChannel;
import messaging.MessageCodec;
import messaging.BinaryMessenger;

import webview.ReplyCallback;
import webview.PigeonChannel;
import webview.Messenger;

import media.Period;
import media.Timeline;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import async.WorkResult;

import base.Assertions;
import base.Progress;

import callbacks.Consumer;

import com.applovin.impl.p9;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import constraints.ConstraintListener;

import control.Controller;

import dart.CallbackExecutor;

import engine.BackgroundEngine;

import futures.Cancellable;
import futures.Cancelled;
import futures.Future;

import helpers.Messages;

import pigeon.Codec;

import player.PlaybackUpdate;
import player.PeriodInfo;
import player.SinglePeriodTimeline;
import player.ExoPlayerImpl;

import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import source.PeriodId;

import tasks.Request;

import tracking.Notifier;

import vn.hunghd.flutterdownloader.DownloadWorker;

// Runs one of several unrelated bodies, chosen by caseId, on the target and argument.
public final class TaskRunnable implements Runnable {
    /**
     * Any value not matched by a case, including one outside 0 to 28, runs the playback-update
     * default.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, caseId, argument, which differs from the field order.
     */
    public TaskRunnable(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Under the queue lock, moves item from pending to active and drops its keyed entry unless its
     * handle's holder policy is persistent. It then dispatches item, followed by each item that
     * was already active.
     */
    private void updateRequests() {
        RequestQueue queue = (RequestQueue) this.target;
        RequestItem item = (RequestItem) this.argument;
        synchronized (queue) {
            // The copy is taken before item is added, so the loop dispatches only the previously
            // active items and item is dispatched once, ahead of them.
            HashSet<RequestItem> snapshot = new HashSet<>(queue.active);
            queue.pending.remove(item);
            queue.active.add(item);
            RequestHandle handle = item.handle;
            RequestHolder holder;
            // The keyed entry survives only when the handle and its holder exist and the policy is
            // persistent. For example, a null handle enters this branch, but the inner null check
            // skips the removal.
            if (handle == null || (holder = handle.holder) == null || !holder.policy.isPersistent()) {
                if (handle != null && handle.key() != null) {
                    queue.keyed.remove(handle.key());
                }
            }
            queue.dispatch(item);
            for (RequestItem other : snapshot) {
                queue.dispatch(other);
            }
        }
    }

    /**
     * Delivers the event to every listener while holding holder.lock, so listeners run under that
     * lock, always with false as the second argument.
     */
    private void notifyListeners() {
        ListenerHolder holder = (ListenerHolder) this.target;
        Event event = (Event) this.argument;
        synchronized (holder.lock) {
            for (Listener listener : holder.listeners) {
                listener.onEvent(event, false);
            }
        }
    }

    private void finishWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        WorkResult result = (WorkResult) this.argument;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // When worker.i is true, worker.j is completed with a new ConstraintResult and the given
        // result is ignored. Otherwise worker.j follows the given result.
        synchronized (worker.h) {
            if (worker.i) {
                Future future = worker.j;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.set(new ConstraintResult());
            } else {
                worker.j.setFuture(result);
            }
        }
    }

    @Override
    public void run() {
        // Read only by the default case. It starts true and is cleared when the update is not a
        // position change.
        boolean positionDiscontinuity = true;
        switch (this.caseId) {
            case 0: {
                DownloadWorker worker = (DownloadWorker) this.target;
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // Synchronizing on DownloadWorker.B and testing D for null means only the first
                // caller builds the engine. Later callers go straight to creating the method
                // channel.
                synchronized (DownloadWorker.B) {
                    if (DownloadWorker.D == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("vn.hunghd.downloader.pref", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026PRIVATE\n                )");
                        // A handle that was never stored reads as 0L.
                        long handle = sharedPreferences.getLong("callback_dispatcher_handle_key", 0L);
                        Context appContext = worker.b;
                        DownloadWorker.D = new BackgroundEngine(appContext, false);
                        FlutterCallbackInformation information = FlutterCallbackInformation.lookupCallbackInformation(handle);
                        if (information == null) {
                            // Returns from run, so no method channel is created for this worker
                            // and worker.k keeps its earlier value.
                            worker.u("Fatal: failed to find callback");
                            return;
                        }
                        String dartEntry = FlutterLoader.instance().loader.info.path;
                        AssetManager assets = worker.b.getAssets();
                        BackgroundEngine engine = DownloadWorker.D;
                        if (engine != null) {
                            CallbackExecutor messenger = engine.executor;
                            if (messenger != null) {
                                // Skipped when either the engine or its executor is null.
                                messenger.execute(new FlutterLoader(assets, dartEntry, information, 6));
                            }
                        }
                    }
                }
                BackgroundEngine engine = DownloadWorker.D;
                // Throws NullPointerException if no engine exists at this point.
                Intrinsics.checkNotNull(engine);
                CallbackExecutor messenger = engine.executor;
                (worker.k = new MethodChannel(messenger, "vn.hunghd/downloader_background")).setHandler(worker);
                return;
            }
            case 1: {
                DownloadWorker worker = (DownloadWorker) this.target;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                ArrayList list = (ArrayList) this.argument;
                // If case 0 has not set worker.k, the list is dropped without any call.
                MethodChannel channel = worker.k;
                if (channel != null) {
                    channel.invoke("", list, null);
                }
                return;
            }
            case 2: {
                RequestItem item = (RequestItem) this.target;
                // getClass() fails fast with NullPointerException on a null item, before any side
                // effect.
                item.getClass();
                RequestHandle handle = (RequestHandle) this.argument;
                // onAttach runs before the handle is stored, and onChange runs after, so onChange
                // sees the new handle.
                handle.onAttach.run();
                item.handle = handle;
                item.onChange.run();
                return;
            }
            case 3: {
                updateRequests();
                return;
            }
            case 4: {
                notifyListeners();
                return;
            }
            case 5: {
                Job job = (Job) this.target;
                Cancellable cancellable = (Future) this.argument;
                // Cancellation flows one way: the argument is cancelled with interruption only if
                // the job's future already holds a Cancelled value.
                if (job.future.value instanceof Cancelled) {
                    cancellable.cancel(true);
                }
                return;
            }
            case 6: {
                Controller controller = (Controller) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Token token = (Token) this.argument;
                Intrinsics.checkNotNullParameter(token, "$token");
                controller.processor.stop(token, 3);
                return;
            }
            case 7: {
                List listenersList = (List) this.target;
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                Notifier notifier = (Notifier) this.argument;
                Intrinsics.checkNotNullParameter(notifier, "this$0");
                Iterator iterator = listenersList.iterator();
                while (iterator.hasNext()) {
                    final ConstraintListener listener = (ConstraintListener) iterator.next();
                    // notifier.state is read again for each listener, so listeners can see
                    // different values if it changes during the loop.
                    listener.onStateChanged(notifier.state);
                }
                return;
            }
            case 8: {
                Request request = (Request) this.target;
                Future future = (Future) this.argument;
                // Starts the worker and links future to its result only while the request's future
                // is not cancelled. Otherwise the cancellation is passed on to future.
                if (!(request.future.value instanceof Cancelled)) {
                    future.setFuture(request.worker.start());
                } else {
                    future.cancel(true);
                }
                return;
            }
            case 9: {
                finishWork();
                return;
            }
            case 10: {
                ReplyCallback callback = new ReplyCallback(0);
                PigeonChannel pigeon = (PigeonChannel) this.target;
                Messenger messenger = pigeon.messenger;
                String messageArg = (String) this.argument;
                // A null messageArg throws here, before any channel is built or message sent.
                Intrinsics.checkNotNullParameter(messageArg, "messageArg");
                Codec codec = messenger.codec;
                MessageCodec messageCodec = codec.messageCodec();
                BinaryMessenger binaryMessenger = codec.binaryMessenger;
                // Each call builds a new BasicMessageChannel on the codec's binary messenger. The
                // reply is routed through callback wrapped in a Callback.
                new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", messageCodec, null)
                        .send(Messages.of(pigeon, messageArg), new Callback(callback, 23));
                return;
            }
            case 11: {
                ViewGroup container = (ViewGroup) this.target;
                Intrinsics.checkNotNullParameter(container, "$container");
                androidx.fragment.app.f_2 fragment = (androidx.fragment.app.f_2) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The view transition on the container is ended before the effect is completed.
                container.endViewTransition(fragment.view);
                androidx.fragment.app.g_2 manager = fragment.b;
                manager.completeEffect(fragment);
                return;
            }
            case 12: {
                Progress progress = (Progress) this.target;
                // The progress value is read when the runnable runs, not when it is constructed.
                int progressCurrent = progress.current();
                Consumer consumer = (Consumer) this.argument;
                consumer.accept(progressCurrent);
                return;
            }
            case 13: {
                // Cases 13 to 28 only cast target and argument, then hand both to a static helper.
                // Case 27 uses ImageViewUtils; each of the other cases uses the target's own
                // class.
                final com.applovin.impl.adview.a_2 manager = (com.applovin.impl.adview.a_2) this.target;
                com.applovin.impl.adview.a_2.o(manager, (AppLovinAd) this.argument);
                return;
            }
            case 14: {
                final com.applovin.impl.adview.a_2 manager = (com.applovin.impl.adview.a_2) this.target;
                com.applovin.impl.adview.a_2.a(manager, (MotionEvent) this.argument);
                return;
            }
            case 15: {
                final com.applovin.impl.adview.a_2 activityInstance = (com.applovin.impl.adview.a_2) this.target;
                com.applovin.impl.adview.a_2.u(activityInstance, (WebView) this.argument);
                return;
            }
            case 16: {
                final AppLovinAdServiceImpl manager = (AppLovinAdServiceImpl) this.target;
                AppLovinAdServiceImpl.c(manager,  (p9) this.argument);
                return;
            }
            case 17: {
                NativeCrashReporter reporter = (NativeCrashReporter) this.target;
                NativeCrashReporter.a(
                        reporter,
                        (com.applovin.impl.sdk.e_2.b_2) this.argument);
                return;
            }
            case 18: {
                com.applovin.impl.sdk.i_2 instance = (com.applovin.impl.sdk.i_2) this.target;
                com.applovin.impl.sdk.i_2.d(instance, (Activity) this.argument);

                return;
            }
            case 19: {
                com.applovin.impl.sdk.i_2 instance = (com.applovin.impl.sdk.i_2) this.target;
                com.applovin.impl.sdk.i_2.a(instance, (String) this.argument);

                return;
            }
            case 20: {
                final com.applovin.impl.sdk.j manager = (com.applovin.impl.sdk.j) this.target;
                com.applovin.impl.sdk.j.k(manager, (AppLovinSdkInitializationConfiguration) this.argument);

                return;
            }
            case 21: {
                final com.applovin.impl.sdk.k_2 manager = (com.applovin.impl.sdk.k_2) this.target;
                com.applovin.impl.sdk.k_2.a(manager, (AppLovinBidTokenCollectionListener) this.argument);

                return;
            }
            case 22: {
                final com.applovin.impl.sdk.m_2 manager = (com.applovin.impl.sdk.m_2) this.target;
                com.applovin.impl.sdk.m_2.a(manager, (Long) this.argument);
                return;
            }
            case 23: {
                final com.applovin.impl.sdk.nativeAd.b_2 manager = (com.applovin.impl.sdk.nativeAd.b_2) this.target;
                com.applovin.impl.sdk.nativeAd.b_2.e(manager, (AppLovinNativeAdImpl) this.argument);
                return;
            }
            case 24: {
                final com.applovin.impl.sdk.q_2 manager = (com.applovin.impl.sdk.q_2) this.target;
                com.applovin.impl.sdk.q_2.e(manager, (List) this.argument);
                return;
            }
            case 25: {
                final com.applovin.impl.sdk.q_2 manager = (com.applovin.impl.sdk.q_2) this.target;
                com.applovin.impl.sdk.q_2.c(manager, (String) this.argument);
                return;
            }
            case 26: {
                final com.applovin.impl.sdk.q_2 manager = (com.applovin.impl.sdk.q_2) this.target;
                com.applovin.impl.sdk.q_2.a(manager, (GetTopicsRequest) this.argument);
                return;
            }
            case 27: {
                final ImageView view = (ImageView) this.target;
                ImageViewUtils.b(view, (Bitmap) this.argument);
                return;
            }
            case 28: {
                final AppLovinAdapterAdViewListener adapterInstance = (AppLovinAdapterAdViewListener) this.target;
                AppLovinAdapterAdViewListener.a(adapterInstance, (AppLovinAd) this.argument);
                return;
            }
            default: {
                ExoPlayerImpl player = (ExoPlayerImpl) this.target;
                PlaybackUpdate update = (PlaybackUpdate) this.argument;
                // Acknowledged operations are subtracted, and the update is applied only when the
                // count reaches zero. For example, 3 pending minus 1 acknowledged leaves 2, so
                // everything below is skipped.
                int remainingAcks = player.pendingAcks - update.acks;
                player.pendingAcks = remainingAcks;
                // A discontinuity from an intermediate update is kept until the count reaches
                // zero, carrying the most recent reason.
                if (update.hasDiscontinuity) {
                    player.discontinuityReason = update.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    Timeline timeline = update.info.timeline;
                    // Moving from a non-empty timeline to an empty one resets the masking index to
                    // -1 and the masking position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // Requires a SinglePeriodTimeline with exactly one child timeline per
                        // holder. Each child is copied to the holder at the same index.
                        List<Timeline> timelines = Arrays.asList(((SinglePeriodTimeline) timeline).timelines);
                        Assertions.check(timelines.size() == player.holders.size());
                        for (int j = 0; j < timelines.size(); j++) {
                            player.holders.get(j).timeline = timelines.get(j);
                        }
                    }
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.hasPendingDiscontinuity) {
                        // Landing on the same period and start position as the current playback
                        // info means the position did not change, so no position discontinuity is
                        // reported.
                        if (update.info.periodId.equals(player.playbackInfo.periodId) && update.info.startPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            // For a content period in a non-empty timeline, the position is the
                            // period start plus the offset that getPeriod writes into the shared
                            // player.period. For example, 5000 plus an offset of 2000 gives 7000.
                            // Ads and empty timelines use the raw start position.
                            if (!timeline.isEmpty() && !update.info.periodId.isAd()) {
                                PeriodInfo info = update.info;
                                PeriodId periodId = info.periodId;
                                long startPositionUs = info.startPositionUs;
                                Object uid = periodId.uid;
                                Period period = player.period;
                                timeline.getPeriod(uid, period);
                                discontinuityPositionUs = startPositionUs + period.offsetUs;
                            } else {
                                discontinuityPositionUs = update.info.startPositionUs;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // Cleared before the update is applied, so the next batch of acknowledgements
                    // starts without a pending discontinuity.
                    player.hasPendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.info, 1, positionDiscontinuity, player.discontinuityReason, discontinuityPositionUs, -1, false);
                }
                return;
            }
        }
    }
}
