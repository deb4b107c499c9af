package com.fensazo.wsjtds;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendStandIn;
import okhttp3.OkHttpClient;

/**
 * Base of the app's tests: the backend stand-in runs for the whole JVM and the app is pointed at
 * it before the first application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendStandIn.start();
            System.setProperty("backend.url", backend.url());
        }
    }

    /** Runs main-thread work until no request is running and nothing is left to run. */
    protected static void settle() {
        try {
            Field field = HttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(HttpUtils.getInstance());
            long end = System.currentTimeMillis() + 5000;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            } while ((client.dispatcher().runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle())
                    && System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
