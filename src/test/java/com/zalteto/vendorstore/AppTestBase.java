/*
 * Gives every test a running VendorApiServer, an ApiClient whose base URL points at it and a
 * logged-out Session before the test, and closes the server after it. waitFor bridges the test
 * thread and the main looper, since responses are posted from OkHttp threads. startMain logs in
 * synchronously before building MainActivity. statusFalseServer swaps in a MockWebServer that
 * refuses every call. The small view helpers read texts, the fragment in R.id.home and resolved
 * colours.
 */
package com.zalteto.vendorstore;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalteto.vendorstore.Activity.MainActivity;
import com.zalteto.vendorstore.DataBase.Session;
import com.zalteto.vendorstore.Utils.ApiClient;
import com.zalteto.vendorstore.Utils.ApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import vendorapi.VendorApiServer;

/**
 * Each test gets a fresh vendor API stand-in, with ApiClient pointed at it and no session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * This is protected so that a test can close the server mid-test to make later requests fail.
     */
    protected VendorApiServer server;

    @Before
    public void startServer() throws Exception {
        // The order matters: start the server, publish its URL, then log out, so that no token or
        // address is left over from an earlier test.
        server = new VendorApiServer();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Session.getInstanse().logout();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /**
     * Runs the main looper until the condition holds: replies arrive from OkHttp's threads.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A ten-second wall-clock limit; past it the test fails with "timed out" instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        // Idling once before the first check runs work that is already posted, so () -> true works
        // as a plain "run the looper now".
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep gives OkHttp threads real time to post their results, and idleFor also
            // moves the looper clock 10 ms, so short delayed posts run too.
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Logs in with the stand-in's vendor through the app's ApiInterface, then opens MainActivity.
     */
    protected static MainActivity startMain(Intent intent) throws Exception {
        // These credentials match the vendor that VendorApiServer serves. The call runs
        // synchronously on the test thread with execute, and body().data is stored as the token; a
        // failed login gives a null body and a NullPointerException here.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", "0599000111");
        map.put("password", "secret123");
        Session.getInstanse().setToken(ApiClient.getRetrofitInstance().create(ApiInterface.class).loginVendor(map).execute().body().data);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Points ApiClient at a server that answers every call with status false and a msg naming it,
     * a reply that the stand-in never gives.
     */
    protected static MockWebServer statusFalseServer() throws Exception {
        MockWebServer mock = new MockWebServer();
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The msg names the request path, for example "refused /listVendorVData", so a
                // test can tell which call was refused.
                return new MockResponse().setBody("{\"status\":false,\"msg\":\"refused " + request.getPath() + "\"}");
            }
        });
        // Port 0 makes the system choose a free port on the loopback address.
        mock.start(InetAddress.getLoopbackAddress(), 0);
        // mock.url("/") gives the base URL ending in a slash, the form that Retrofit base URLs
        // require.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, mock.url("/").toString());
        return mock;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Fragment shown(FragmentActivity activity) {
        // Screens are swapped in the R.id.home container, so this returns whatever fragment is
        // showing there now.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    protected static int color(int colorRes) {
        // Resolves the colour resource to an ARGB int, so it can be compared with
        // getCurrentTextColor.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), colorRes);
    }
}
