/*
 * Robolectric tests of JWBilling's calls into the UC SDK and back to the game, run against the
 * stub SDK, a local game server and a shadow that records game-side callbacks as strings. Each
 * test starts from a cleared record, no main context and a reset SDK singleton. It also starts a
 * fresh server on a free port, whose address goes into the uc.server property, and then launches
 * NewSamguk so that its onCreate registers the activity. Assertions read two streams: the game
 * list of "type:value" entries, and the stub's log joined by newlines so that the order of SDK
 * calls can be matched as a substring.
 */
package com.alioth.new_samguk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import cn.uc.gamesdk.UCGameSDK;

import com.jw.lib.JWBilling;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class JWBillingTest {
    /**
     * JUnit builds a new test object for each test, so every test gets its own JWBilling; game is
     * an alias of the shadow's static list.
     */
    private final JWBilling billing = new JWBilling();
    private final List<String> game = ShadowJWBilling.game;
    private HttpServer server;
    private Intent launch;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // The list is static and would otherwise carry entries over from earlier tests.
        game.clear();
        JWBilling.SetMainContext(null); // the game's previous activity is gone
        // Reflection reaches the stub's private static singleton; renaming that field makes this
        // throw NoSuchFieldException.
        Field sdk = UCGameSDK.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        sdk.set(null, null); // each test meets a new, uninitialised SDK
        // Port 0 lets the system pick a free port, which is read back so the property points at
        // this test's server; the tests call JWBilling only after this.
        server = GameServer.start(0);
        System.setProperty("uc.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/UC/");
        // the launcher activity that the manifest names
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alioth.new_samguk");
        // setup() takes the activity through create, start and resume, so NewSamguk.onCreate sets
        // the main context again after the reset above.
        activity = Robolectric.buildActivity(NewSamguk.class, launch).setup().get();
    }

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Joins the stub SDK's messages one per line, e.g. "createFloatButton\nshowFloatButton
     * true\n", so a substring check asserts consecutive calls in order.
     */
    private String sdkLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSDK-stub"))
            log.append(item.msg).append('\n');
        return log.toString();
    }

    /**
     * Leaves the SDK initialised and signed in with an empty record, so the test sees only the
     * callbacks that come after.
     */
    private void signIn() {
        billing.init("");
        billing.login("");
        game.clear();
    }

    /**
     * Posts the form the payment platform would send to the notice page. getResponseCode sends it
     * and blocks for the answer, so the status is stored before the test asks for it.
     */
    private void notifyPaid(String orderId, String status) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("uc.server") + "PayCallback.aspx").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("orderId=" + orderId + "&status=" + status).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void startedActivityInitsTheSdk() {
        // The launch intent resolves to NewSamguk, so the activity built in start() is the one the
        // manifest launches.
        assertEquals(NewSamguk.class.getName(), launch.getComponent().getClassName());
        billing.init("");
        // Init is expected to ask the game to log in, and the stub to log the DEBUG level.
        assertTrue(game.contains("2:login"));
        assertTrue(sdkLog().contains("initSDK DEBUG"));
    }

    @Test
    public void loginShowsTheFloatButtonAndHandsTheUcidToTheGame() {
        billing.init("");
        game.clear();
        billing.login("");
        assertTrue(sdkLog().contains("createFloatButton\nshowFloatButton true"));
        // Exactly one callback is expected: "0:" and the digits of the ucid that the game server
        // derives from the new sid.
        assertEquals(1, game.size());
        assertTrue(game.get(0).matches("0:\\d+"));
    }

    @Test
    public void loginBeforeInitRunsInit() {
        // The reset SDK is uninitialised, so the stub's login answers -10 without a session; the
        // test expects init's "2:login", no "0:" entry and an empty sid.
        billing.login("");
        assertTrue(game.contains("2:login"));
        assertFalse(String.join(",", game).contains("0:"));
        assertEquals("", billing.getSid());
    }

    @Test
    public void noUcidLetsTheGameSignInAgain() {
        // For an empty sid the server answers state code 10 and no ucid.
        billing.getUserInfo(""); // the server has no ucid for an empty sid
        // Every page moves under "none/", which the server lacks; the next setup rewrites the
        // property.
        System.setProperty("uc.server", System.getProperty("uc.server") + "none/");
        billing.getUserInfo("sid"); // the page is not found
        // Both failures are expected to end the same way, with one "2:login" each.
        assertEquals(List.of("2:login", "2:login"), game);
    }

    @Test
    public void getSidIsTheSessionOnceSignedIn() {
        // The stub's sid starts empty until a sign-in.
        assertEquals("", billing.getSid());
        signIn();
        assertFalse(billing.getSid().isEmpty());
        assertEquals(UCGameSDK.defaultSDK().getSid(), billing.getSid());
    }

    @Test
    public void payUnpaidAnswersAnEmptyOrder() {
        billing.init("");
        game.clear();
        // Once initialised, the stub's pay answers -500 with no order, so the game gets type 1
        // with an empty order id.
        billing.pay("0900687403");
        assertEquals(List.of("1:"), game);
        // Code ...03 costs 30.0, as moneyCodes checks; it passes through as customInfo, and the
        // notice URL is built from the current server property.
        assertTrue(sdkLog().contains("pay amount=30.0 customInfo=0900687403 notifyUrl=" + System.getProperty("uc.server") + "PayCallback.aspx"));
    }

    @Test
    public void moneyCodes() {
        assertEquals(6.0f, billing.getMoneyCode("0900687401"), 0);
        assertEquals(6.0f, billing.getMoneyCode("0900687402"), 0);
        assertEquals(30.0f, billing.getMoneyCode("0900687403"), 0);
        assertEquals(98.0f, billing.getMoneyCode("0900687404"), 0);
        assertEquals(198.0f, billing.getMoneyCode("0900687405"), 0);
        assertEquals(328.0f, billing.getMoneyCode("0900687406"), 0);
        // A code outside the six known ones is expected to price at 0.
        assertEquals(0.0f, billing.getMoneyCode("0900687407"), 0);
    }

    @Test
    public void orderStatusComesFromTheGameServer() throws Exception {
        // The server stores statuses "1" and "0" per order and answers "-1" for an order it never
        // heard of; each reaches the game as "1:<status>".
        notifyPaid("A1", "1");
        notifyPaid("A0", "0");
        billing.getOrderStatus("A1");
        billing.getOrderStatus("A0");
        billing.getOrderStatus("unknown");
        assertEquals(List.of("1:1", "1:0", "1:-1"), game);
    }

    @Test
    public void orderStatusWithoutServerIsUnknown() {
        // With the server closed the request fails, and the test expects that to report -1 as
        // well.
        server.stop(0);
        billing.getOrderStatus("A1");
        assertEquals(List.of("1:-1"), game);
    }

    @Test
    public void exitDestroysTheFloatButtonAndTellsTheGame() {
        signIn();
        // The stub's exitSDK answers -702; the test expects the float button destroyed right
        // after, and "3:exit" as the only callback.
        billing.exit("");
        assertTrue(sdkLog().contains("exitSDK\ndestoryFloatButton"));
        assertEquals(List.of("3:exit"), game);
    }

    @Test
    public void dataSubmitsTheRole() {
        billing.data(7, 12, "role");
        // A prefix match only: roleId and roleLevel must be JSON numbers and roleName a string,
        // and more keys may follow.
        assertTrue(sdkLog().contains("submitExtendData loginGameRole {\"roleId\":7,\"roleName\":\"role\",\"roleLevel\":12"));
    }

    @Test
    public void checkNetworkOnline() {
        // Robolectric's default connectivity reports a connected network, so no dialog appears.
        assertTrue(billing.checkNetwork());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void checkNetworkOfflineShowsTheDialog() {
        // A null active network makes APNUtil report no network.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(billing.checkNetwork());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button reads "退出" (exit) and the positive one "设置" (settings).
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any queued click work finish before the started activity is
        // read.
        shadowOf(activity.getMainLooper()).idle();
        // The positive button is expected to open system settings through startActivityForResult.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void userCenter() {
        billing.ucSdkEnterUserCenter(); // uninitialised: inits
        assertTrue(game.contains("2:login"));
        game.clear();
        billing.ucSdkEnterUserCenter(); // signed out: signs in
        assertTrue(game.get(0).matches("0:\\d+"));
        // The stub answers enterUserCenter with -10 when uninitialised, -11 with no sid and 0 once
        // signed in, so only this third call logs 0.
        billing.ucSdkEnterUserCenter();
        assertTrue(sdkLog().endsWith("enterUserCenter 0\n"));
    }

    @Test
    public void logoutSignsInAgain() {
        signIn();
        String sid = billing.getSid();
        billing.ucSdkLogout();
        // Order matters: the stub's logout clears the sid and fires the logout listener, after
        // which the button is expected to be dropped, a new sign-in made and the button recreated.
        assertTrue(sdkLog().contains("logout\ndestoryFloatButton\nlogin\ncreateFloatButton"));
        // Each sign-in in the stub draws a random sid, so the new one differs from the old.
        assertNotEquals(sid, billing.getSid());
        assertTrue(game.get(0).matches("0:\\d+"));
    }

    @Test
    public void notificationReachesTheGame() {
        JWBilling.sendNotificaiton("levelUp", Map.of("level", "3"));
        // The notification is expected to reach the game only after the main looper runs.
        shadowOf(activity.getMainLooper()).idle();
        // A one-entry Map.of prints as {level=3}, so the expected string is fixed.
        assertEquals(List.of("levelUp{level=3}"), game);
    }
}
