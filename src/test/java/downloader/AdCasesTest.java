/*
 * Drives TaskRunnable with ad-library and view targets to check what cases 11 and 13 through 28 do
 * with their argument. Each check builds a target, runs one case on it through the run helper,
 * then asserts by identity that the argument landed where expected. Most of these cases store the
 * argument in a field of the target, case 27 sets it as an ImageView's bitmap, and case 11
 * finishes a pending view transition and completes an effect.
 */
package downloader;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.f_2;
import androidx.fragment.app.g_2;
import com.applovin.impl.adview.a_2;
import com.applovin.impl.p9;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.e_2.b_2;
import com.applovin.impl.sdk.i_2;
import com.applovin.impl.sdk.j;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.q_2;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

@RunWith(RobolectricTestRunner.class)
public class AdCasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a TaskRunnable and runs it synchronously on the test thread, so its effects are
     * visible as soon as it returns.
     */
    private static void run(Object target, int caseId, Object argument) {
        new TaskRunnable(target, caseId, argument).run();
    }

    @Test
    public void cases13To28HandTheArgumentToTheirHelper() {
        a_2 adView = new a_2();
        AppLovinAd ad = new AppLovinAd();
        // MotionEvent.obtain with zero times and coordinates gives a plain down event; only its
        // identity matters here.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        WebView webView = new WebView(context);
        // Cases 13, 14 and 15 share one target, so each must write its own field without clearing
        // the others, as the three asserts after them require.
        run(adView, 13, ad);
        run(adView, 14, event);
        run(adView, 15, webView);
        assertSame(ad, adView.ad);
        assertSame(event, adView.event);
        assertSame(webView, adView.webView);

        AppLovinAdServiceImpl service = new AppLovinAdServiceImpl();
        p9 task = new p9();
        run(service, 16, task);
        assertSame(task, service.task);

        NativeCrashReporter reporter = new NativeCrashReporter();
        b_2 report = new b_2();
        run(reporter, 17, report);
        assertSame(report, reporter.report);

        i_2 activities = new i_2();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        run(activities, 18, activity);
        // A string literal still works with assertSame because the same interned constant is
        // compared below.
        run(activities, 19, "text");
        assertSame(activity, activities.activity);
        assertSame("text", activities.text);

        j sdk = new j();
        AppLovinSdkInitializationConfiguration configuration = new AppLovinSdkInitializationConfiguration();
        run(sdk, 20, configuration);
        assertSame(configuration, sdk.configuration);

        k_2 tokens = new k_2();
        AppLovinBidTokenCollectionListener listener = new AppLovinBidTokenCollectionListener();
        run(tokens, 21, listener);
        assertSame(listener, tokens.listener);

        m_2 timer = new m_2();
        Long time = 1234L;
        // A boxed Long is passed so that assertSame checks the very object was stored, not just an
        // equal value.
        run(timer, 22, time);
        assertSame(time, timer.time);

        com.applovin.impl.sdk.nativeAd.b_2 loader = new com.applovin.impl.sdk.nativeAd.b_2();
        AppLovinNativeAdImpl nativeAd = new AppLovinNativeAdImpl();
        run(loader, 23, nativeAd);
        assertSame(nativeAd, loader.ad);

        q_2 topics = new q_2();
        List<String> list = List.of("topic");
        GetTopicsRequest request = new GetTopicsRequest.Builder().build();
        run(topics, 24, list);
        run(topics, 25, "text");
        // Cases 24, 25 and 26 fill three fields of the same target from a list, a string and a
        // topics request, none overwriting the others.
        run(topics, 26, request);
        assertSame(list, topics.list);
        assertSame("text", topics.text);
        assertSame(request, topics.request);

        ImageView image = new ImageView(context);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        run(image, 27, bitmap);
        // Case 27 must wrap the bitmap in a BitmapDrawable, since the cast fails for any other
        // drawable type.
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());

        AppLovinAdapterAdViewListener adapter = new AppLovinAdapterAdViewListener();
        // Case 28 reuses the ad from case 13 on a different target type.
        run(adapter, 28, ad);
        assertSame(ad, adapter.ad);
    }

    @Test
    public void case11EndsTheViewTransitionAndCompletesTheEffect() {
        FrameLayout container = new FrameLayout(context);
        View child = new View(context);
        container.addView(child);
        // startViewTransition keeps the child attached after removeView until the transition ends,
        // which the next assertion confirms before case 11 runs.
        container.startViewTransition(child);
        container.removeView(child);
        assertSame(container, child.getParent());
        f_2 effect = new f_2();
        effect.view = child;
        // The final assertion expects case 11 to leave this same effect in the completedEffect
        // field of the g_2 set here.
        effect.b = new g_2();
        run(container, 11, effect);
        // A null parent shows that case 11 ended the transition, letting the earlier removal
        // finish.
        assertNull(child.getParent());
        assertSame(effect, effect.b.completedEffect);
    }
}
