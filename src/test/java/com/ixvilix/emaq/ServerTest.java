package com.ixvilix.emaq;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixvilix.emaq.server.RetrofitServices;
import com.ixvilix.emaq.server.StaticsValues;
import com.ixvilix.emaq.utils.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/**
 * Base of the app's tests: the stub server runs in-process on a free loopback port and the app is
 * pointed at it through StaticsValues.url.
 */
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        StaticsValues.url = server.url();
    }

    /** FileProvider keeps each authority's roots in a static cache, but every test has its own files dir. */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where Retrofit and AsyncTask deliver, until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in 10 s");
    }

    /** Clicks the view and runs what the click posted. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Runs the main looper, where the window's layout pass and the clicks' effects run. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out on a 1080 x 1920 screen, so lists bind their rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Room refuses the main thread, which is the test's thread here, so DB work runs on another. */
    protected static <T> T query(Callable<T> query) throws Exception {
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        return task.get();
    }

    /**
     * Holds AsyncTask's serial executor, where the app's tasks queue, until the latch is counted
     * down: what a busy or slow device does to them. Count it down in a finally block.
     */
    protected static CountDownLatch holdAsyncTasks() {
        CountDownLatch release = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return release;
    }

    /** The app's own API on the stub server, for setting up state as the app would. */
    protected static RetrofitServices service() {
        return new Retrofit.Builder().baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitServices.class);
    }

    /** Signs in through the app's own API and stores the token and name as LoginActivity does. */
    protected void signIn(String email, String password) throws Exception {
        com.ixvilix.emaq.models.LoginResponse answer = service().login(email, password).execute().body();
        SharedPref.saveData(RuntimeEnvironment.getApplication(), "token", answer.getToken());
        SharedPref.saveData(RuntimeEnvironment.getApplication(), "nameuser", answer.getName());
    }
}
