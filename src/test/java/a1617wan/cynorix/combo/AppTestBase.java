package a1617wan.cynorix.combo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import a1617wan.cynorix.combo.kotlin.api.ApiClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import backend.Backend;

/** Starts the backend stand-in in-process and points the app's HTTP client at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend().start(0);
        System.setProperty("gamebox.server", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the replies a test left in flight arrive in that test, not in the next one's start. */
    @After
    public void awaitReplies() {
        awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no request of OkHttpUtils or of ApiClient's Retrofit waits for its reply. */
    protected static void awaitCalls() {
        OkHttpClient retrofitClient = retrofitClient();
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && retrofitClient.dispatcher().runningCallsCount() == 0);
    }

    /** The client ApiClient's Retrofit was built with: the first test's, as the object outlives each test's app. */
    private static OkHttpClient retrofitClient() {
        InvocationHandler handler = Proxy.getInvocationHandler(ApiClient.service);
        try {
            for (Field field : handler.getClass().getDeclaredFields()) {
                if (field.getType() == Retrofit.class) {
                    field.setAccessible(true);
                    return (OkHttpClient) ((Retrofit) field.get(handler)).callFactory();
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no Retrofit behind ApiClient.service");
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the steps with the backend unreachable, until the requests they sent have failed. */
    protected static void offline(Runnable steps) {
        System.setProperty("gamebox.server", "http://127.0.0.1:1");
        try {
            steps.run();
            shadowOf(Looper.getMainLooper()).idle();
            awaitCalls();
        } finally {
            System.setProperty("gamebox.server", backend.url());
        }
    }
}
