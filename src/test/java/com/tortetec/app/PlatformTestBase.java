/*
 * Base for tests that drive the platform end to end. Before each test it starts a PlatformServer
 * on the port taken from the app's epd_url_platform string, serving stubs/platform-data.json, and
 * clears the signed-in member; after each test it stops the server. initPlatform passes the game's
 * three maps to PlatformManager with told::add as the listener, so signIn can wait until a member
 * is reported. waitFor and idleFor let replies from a worker thread reach the main looper.
 */
package com.tortetec.app;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.talnora.os.ui.PageContainer;
import com.tortetec.app.entrance.PlatformManager;
import com.tortetec.app.support.FragmentContainerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import librarys.entity.member.Member;
import platformserver.PlatformServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in at the port of the app's setting and signs a member in the way a game
 * does, through PlatformManager.initPlatform.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTestBase {

    protected Application app;
    protected PlatformServer server;
    /**
     * Members handed to the listener, in arrival order. signIn waits until this list is non-empty,
     * and nothing clears it between sign-ins within one test.
     */
    protected final List<Member> told = new ArrayList<Member>();

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new PlatformServer(Uri.parse(app.getString(R.string.epd_url_platform)).getPort(), new File("stubs/platform-data.json"));
        server.start();
        // Cleared so that a member from an earlier test does not count as signed in.
        PlatformManager.getInstance().setMember(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The game's call, for a member of G100 playing role R1 on a server. */
    protected void initPlatform(String gameCode, String uid, String serverCode) {
        HashMap<String, Object> pay = new HashMap<String, Object>();
        // Keys and values pair up by index, so both arrays must keep the same length and order;
        // the uid goes into all three maps.
        String[] payKeys = {"gameCode", "serverCode", "efunLevel", "roleId", "creditId", "uid", "userName", "fromType", "payFrom", "payType", "time", "remark", "language", "simOperator", "phoneNumber", "phoneModel"};
        String[] payValues = {gameCode, serverCode, "5", "R1", "C7", uid, "hero", "app", "google", "card", "1700000000", "", "en", "", "", "Pixel"};
        for (int i = 0; i < payKeys.length; i++) {
            pay.put(payKeys[i], payValues[i]);
        }
        HashMap<String, Object> floating = new HashMap<String, Object>();
        floating.put("gameCode", gameCode);
        floating.put("uid", uid);
        HashMap<String, Object> user = new HashMap<String, Object>();
        String[] userKeys = {"platform", "fromType", "gameCode", "sign", "timestamp", "uid", "language", "serverCode", "roleId"};
        String[] userValues = {"tw", "app", gameCode, "SIGN" + uid, "1700000000", uid, "en", serverCode, "R1"};
        for (int i = 0; i < userKeys.length; i++) {
            user.put(userKeys[i], userValues[i]);
        }
        // The cast gives the lambda its target type, OnCompleteListener1.
        user.put("listener", (librarys.support.callback.OnCompleteListener1) told::add);
        PlatformManager.getInstance().initPlatform(app, pay, floating, user);
    }

    protected void signIn(String uid) {
        initPlatform("G100", uid, "S1");
        // Waits for the listener instead of returning right after initPlatform, because the member
        // is reported later.
        waitFor(() -> !told.isEmpty());
    }

    /** The platform's activity as the host launches it, on the given page (null: the personal centre). */
    protected FragmentContainerManager launch(Class<?> page, String area) {
        // The extras a host supplies: language en, the given area and VIP level 3. A null page
        // leaves EXTRA_PAGE unset.
        Intent intent = new Intent(app, FragmentContainerManager.class).putExtra("KEY_STRING_LANGUAGE", "en").putExtra("area", area).putExtra("vipLevel", "3");
        if (page != null) {
            intent.putExtra(PageContainer.EXTRA_PAGE, page.getName());
        }
        return Robolectric.buildActivity(FragmentContainerManager.class, intent).setup().get();
    }

    /** Runs the main thread's tasks until the condition holds (replies arrive from a worker thread). */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after ten seconds with a failed assertion, checking every 20 ms plus the time
        // the looper takes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(20);
        }
    }

    protected static void idleFor(long millis) {
        // Sleeping lets the worker thread post its reply before the looper is drained.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
