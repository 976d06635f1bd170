/*
 * Gathers the helpers the Robolectric job tests share. One stub server is started lazily, and its
 * address is written into system properties that the app reads. reset closes the screens started
 * here, restores the server's seed data and signs out, and signIn starts from that state. Screens
 * are built with Robolectric controllers and recorded so reset can tear them down. Waiting works
 * by running the main looper in rounds against a wall-clock deadline while requests finish on
 * worker threads. Other helpers reach private fields by reflection, type into and click views, and
 * check toasts.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmemex.easemob3.impl.RelationMapManagerImpl;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserInfo;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the job tests: one server stand-in for the whole test run (the app reads its address from
 * system properties once), put back to its seed data by {@link #reset()}, plus waiting on the main looper.
 */
public final class TestSupport {

    /** Seed accounts of the server stand-in (stubs/server/stubserver/seed.json). */
    public static final String OWNER_PHONE = "13800000000";
    public static final String NEW_OWNER_PHONE = "13800000001";
    public static final String BUYER_PHONE = "13900000001";
    public static final String PASSWORD = "123456";

    /**
     * Created once per test JVM, inside the synchronized server() method.
     */
    private static StubServer server;

    /** Screens started through {@link #start}, closed again by {@link #reset()} as a user leaving them would. */
    private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    private TestSupport() {
    }

    /**
     * The server stand-in, started on first use on the loopback port that the build reserved (pom.xml sets the
     * app's server settings to it for the test JVM), else on a free one, with the settings pointed at it.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                // The port comes from the server.port property, or 0 when it is absent. A failing
                // constructor becomes an AssertionError, so callers need not handle checked
                // exceptions.
                server = new StubServer(Integer.getInteger("server.port", 0));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            server.start();
            String host = "127.0.0.1";
            String port = String.valueOf(server.getPort());
            // Written after start, so they carry the port actually bound. The main and club-card
            // endpoints both point at the same host and port, and the Retrofit base URL gets a
            // trailing slash.
            System.setProperty("server.domain", host);
            System.setProperty("server.port", port);
            System.setProperty("clubcard.domain", host);
            System.setProperty("clubcard.port", port);
            System.setProperty("retrofit.base.url", server.getBaseUrl() + "/");
            System.setProperty("logistics.url", "http://" + host + ":" + port + "/openapi-querycountordernumber.html?");
        }
        return server;
    }

    /** Screens of earlier tests closed, seed data back on the server, and nobody signed in on the app. */
    public static StubServer reset() {
        // Each screen is finished before pause, stop and destroy so it passes through the
        // finishing state; a controller whose screen was already torn down throws, and it is
        // skipped.
        for (ActivityController<?> c : started) {
            try {
                c.get().finish();
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        started.clear();
        // Clears any debounce left by the last click of an earlier test, whose re-enabling post
        // may never run once that screen is gone.
        newTap();
        StubServer s = server();
        s.reset();
        // Signs out only when someone is signed in; idle then runs what the logout posted to the
        // main looper.
        if (UserManager.getInstance().isSigned()) {
            UserManager.getInstance().logoutSync();
            idle();
        }
        return s;
    }

    /** Signs the shop owner in through the app's own lander, as LoginActivity does. */
    public static void signIn(String phone) {
        // Every test that signs in therefore starts with no open screens and fresh seed data. The
        // phone must be all digits, since Long.parseLong throws otherwise, and the password is
        // always PASSWORD.
        reset();
        UserInfo user = new UserInfo();
        user.setPhone(Long.parseLong(phone));
        user.setPassword(PASSWORD);
        UserManager.getInstance().loginSync(user);
        idle();
        assertTrue("signed in as " + phone, UserManager.getInstance().isSigned());
    }

    /**
     * ButterKnife's click listeners ignore a second click until the frame after a click (a post on the clicked
     * view, which waits forever when that view's screen was closed first). A test's tap comes later than that.
     */
    public static void newTap() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target; setting it true lets the next click
            // through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // 15 s of wall time. Each round runs the looper, tests the condition, then sleeps 20 ms.
        // An exception from the condition becomes an AssertionError, and a timeout fails with the
        // description.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until the app's background work is done (its requests, and the chat's lookups of who sent a message) and
     * what it handed back has been handled on the main looper: quiet at three looks in a row, the looper run between.
     */
    public static void waitForAnswers() {
        // The request pool is a static field, read with a null target, and the chat executor is an
        // instance field of the manager's singleton.
        final ThreadPoolExecutor requests, chat;
        try {
            Field pool = HandlerRequestImpl.class.getDeclaredField("POOL");
            pool.setAccessible(true);
            requests = (ThreadPoolExecutor) pool.get(null);
            chat = (ThreadPoolExecutor) field(RelationMapManagerImpl.getInstance(), "executor");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A one-element array because the anonymous class can only capture effectively final
        // locals. Any busy look resets the count, so the looks busy, quiet, quiet, quiet succeed
        // on the fourth.
        final int[] quiet = {0};
        waitFor("answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // For the request pool only running tasks count, while for the chat executor
                // queued tasks count as well.
                boolean busy = requests.getActiveCount() > 0 || chat.getActiveCount() > 0 || !chat.getQueue().isEmpty();
                quiet[0] = busy ? 0 : quiet[0] + 1;
                return quiet[0] == 3;
            }
        });
        // One last run of the looper handles what the final tasks posted after the last look.
        idle();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Overwrites the intent's component with this app's package and the given class, which
        // changes the caller's intent. Tests pass a copy when they still need the recorded intent
        // for receiveResult.
        intent.setClassName("com.belmemex.sevenstarboss.sevenstarbossverison", cls.getName());
        // setup drives the screen through create, start, resume and visible in one call.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so reset can close it before the next test.
        started.add(c);
        idle();
        return c.get();
    }

    /**
     * Waits until the activity starts another one of the given class, and returns that intent; the manifest must
     * declare it, as a phone would refuse it otherwise (Robolectric does not).
     */
    public static Intent waitForStarted(final Activity from, final Class<? extends Activity> cls) {
        final Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent i;
                // Each round drains every queued intent; intents of other classes or without a
                // component are dropped, not kept for later calls.
                while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                    if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        // Robolectric starts undeclared activities too, so the manifest check is made explicitly.
        assertTrue(cls.getSimpleName() + " declared in the manifest", from.getPackageManager().resolveActivity(found[0], 0) != null);
        return found[0];
    }

    public static void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True if such a toast was shown at any point since the last ShadowToast reset, so
                // an earlier identical toast also matches.
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Whether the screen's progress circle is up. */
    public static boolean progressShown(Activity a) throws Exception {
        // Throws NoSuchFieldException when neither the activity's class nor any superclass
        // declares mProgressDialog.
        Dialog d = (Dialog) field(a, "mProgressDialog");
        return d != null && d.isShowing();
    }

    /** A private field of the object or of one of its superclasses. */
    public static Object field(Object o, String name) throws Exception {
        // Searches from the runtime class upward and returns the first match, so a subclass field
        // hides a same-named one further up.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails with the id in the message when the view is missing, instead of a
        // NullPointerException on performClick.
        assertTrue("view " + id + " shown", v != null);
        // Re-enables ButterKnife clicks first so the previous tap cannot swallow this one; idle
        // then runs what the click posted.
        newTap();
        v.performClick();
        idle();
    }

    public static void assertText(String expected, View root, int id) {
        assertEquals(expected, text(root, id));
    }
}
