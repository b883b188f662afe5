/*
 * Checks TaskRunnable cases 2 through 9 and 12 against small work-scheduling types, plus Future's
 * set-once rule. Each test builds plain objects, runs one case either directly or through the main
 * Looper, and asserts call order, collection membership or the final value of a Future. The
 * futures here complete once: the first set or cancel wins, and setFuture either copies a
 * completed source's value or waits for the source and copies it then.
 */
package downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import async.WorkResult;
import base.Progress;
import bridge.Event;
import callbacks.Consumer;
import common.RequestHolder;
import constraints.ConstraintListener;
import control.Controller;
import control.Processor;
import futures.Cancelled;
import futures.Future;
import jobs.Job;
import jobs.ListenerHolder;
import jobs.Token;
import requests.RequestHandle;
import requests.RequestItem;
import requests.RequestPolicy;
import requests.RequestQueue;
import results.ConstraintResult;
import tasks.Request;
import tracking.Notifier;

@RunWith(RobolectricTestRunner.class)
public class WorkCasesTest {
    private static void run(Object target, int caseId, Object argument) {
        new TaskRunnable(target, caseId, argument).run();
    }

    /**
     * Each item adds itself to the list when dispatched, so the list records the dispatch order.
     */
    private static RequestItem item(List<RequestItem> dispatched) {
        RequestItem item = new RequestItem();
        item.onChange = () -> dispatched.add(item);
        return item;
    }

    @Test
    public void case2RunsOnAttachThenStoresHandleThenOnChange() {
        RequestItem item = new RequestItem();
        RequestHandle handle = new RequestHandle(1);
        List<String> calls = new ArrayList<>();
        // Both callbacks record whether the handle is stored when they run, which pins the order:
        // onAttach runs before the handle is stored and onChange after.
        handle.onAttach = () -> calls.add("attach, handle stored: " + (item.handle == handle));
        item.onChange = () -> calls.add("change, handle stored: " + (item.handle == handle));
        run(item, 2, handle);
        assertEquals(List.of("attach, handle stored: false", "change, handle stored: true"), calls);
    }

    @Test
    public void case3ActivatesItemKeepsOnlyPersistentKeysAndDispatches() {
        // null means no holder at all, which must be treated like a non-persistent policy.
        for (Boolean persistent : Arrays.asList(null, false, true)) {
            RequestQueue queue = new RequestQueue();
            List<RequestItem> dispatched = new ArrayList<>();
            RequestItem earlier = item(dispatched);
            queue.active.add(earlier);
            RequestItem item = item(dispatched);
            item.handle = new RequestHandle(7);
            if (persistent != null) {
                item.handle.holder = new RequestHolder();
                item.handle.holder.policy = new RequestPolicy(persistent);
            }
            queue.pending.add(item);
            queue.keyed.put(7, item);
            run(queue, 3, item);
            assertFalse(queue.pending.contains(item));
            assertTrue(queue.active.contains(item));
            // Only a persistent policy keeps key 7 in keyed; with null or false the entry is
            // removed.
            assertEquals(String.valueOf(persistent), Boolean.TRUE.equals(persistent), queue.keyed.containsKey(7));
            // The moved item is dispatched first, then the item that was already active.
            assertEquals(List.of(item, earlier), dispatched);
        }
    }

    @Test
    public void case4TellsEveryListenerWithFalse() {
        ListenerHolder holder = new ListenerHolder();
        List<Object> calls = new ArrayList<>();
        holder.listeners.add((event, flag) -> calls.add(List.of(event, flag)));
        holder.listeners.add((event, flag) -> calls.add(List.of(event, flag)));
        Event event = new Event();
        run(holder, 4, event);
        // Both listeners get the same event with flag false, in list order.
        assertEquals(List.of(List.of(event, false), List.of(event, false)), calls);
    }

    @Test
    public void case5PassesOnlyCancellationOn() {
        Job job = new Job();
        job.future = new Future();
        Future dependent = new Future();
        run(job, 5, dependent);
        // While the job's future is pending, the dependent stays pending too.
        assertNull(dependent.value);
        job.future.cancel(true);
        run(job, 5, dependent);
        // Once the job's future is cancelled, the same case passes a Cancelled value on.
        assertTrue(dependent.value instanceof Cancelled);
    }

    @Test
    public void futureCompletesOnce() {
        Future set = new Future();
        set.set("done");
        // A cancel after set is ignored, and so is a set after cancel, since value is no longer
        // null.
        set.cancel(true);
        assertEquals("done", set.value);
        Future cancelled = new Future();
        cancelled.cancel(true);
        cancelled.set("done");
        assertTrue(cancelled.value instanceof Cancelled);
    }

    @Test
    public void case6StopsTheTokensWorkWithReason3() {
        Processor processor = new Processor();
        Job job = new Job();
        job.future = new Future();
        Token token = new Token();
        processor.running.put(token, job);
        // A fresh token is not in the map, so nothing changes.
        run(new Controller(processor), 6, new Token());
        assertSame(job, processor.running.get(token));
        assertNull(job.future.value);
        run(new Controller(processor), 6, token);
        assertTrue(processor.running.isEmpty());
        assertTrue(job.future.value instanceof Cancelled);
        // The known token's job is removed, its future cancelled and reason 3 recorded.
        assertEquals(3, job.stopReason);
    }

    @Test
    public void case7GivesEachListenerTheStateAtRunTime() {
        Notifier notifier = new Notifier();
        List<Object> states = new ArrayList<>();
        ConstraintListener listener = states::add;
        // The target is a list of listeners and the argument is the notifier; the state is set
        // only after construction.
        TaskRunnable task = new TaskRunnable(List.of(listener, listener), 7, notifier);
        notifier.state = "met";
        task.run();
        // Both listeners see "met", showing the state is read when the task runs, not when it is
        // built.
        assertEquals(List.of("met", "met"), states);
    }

    @Test
    public void case8StartsWorkerUnlessCancelled() {
        WorkResult result = new WorkResult();
        int[] starts = {0};
        Request request = new Request();
        request.future = new Future();
        request.worker = () -> {
            starts[0]++;
            return result;
        };
        Future output = new Future();
        run(request, 8, output);
        assertEquals(1, starts[0]);
        // The output follows the worker's result through setFuture, so it stays null until the
        // result is set.
        assertNull(output.value);
        result.set("done");
        assertEquals("done", output.value);

        request.future.cancel(true);
        Future cancelledOutput = new Future();
        // With the request's future cancelled, the worker is not started again and the output is
        // cancelled too.
        run(request, 8, cancelledOutput);
        assertEquals(1, starts[0]);
        assertTrue(cancelledOutput.value instanceof Cancelled);
    }

    @Test
    public void case9CompletesWithConstraintResultOrFollowsTheResult() {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        // When i is true, case 9 completes the worker's j with a ConstraintResult, and the later
        // result is not copied.
        unmet.i = true;
        WorkResult ignored = new WorkResult();
        run(unmet, 9, ignored);
        ignored.set("done");
        assertTrue(unmet.j.value instanceof ConstraintResult);

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        WorkResult result = new WorkResult();
        result.set("done");
        // When the result is already done, j copies its value at once.
        run(met, 9, result);
        assertEquals("done", met.j.value);
    }

    @Test
    public void case12PostedGivesTheProgressAtRunTime() {
        Progress progress = new Progress();
        int[] seen = {-1};
        // Posting defers the run to the main Looper, so 40 is set before the progress is read.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(progress, 12, (Consumer) value -> seen[0] = value));
        progress.value = 40;
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs the posted task; the consumer gets 40, the value at run time, not the 0 there
        // was at posting.
        assertEquals(40, seen[0]);
    }
}
