// Stand-in for the UC game SDK's entry point (sign-in and payment; the SDK is not rebuilt).
// It keeps what it is handed, writes each call to android.util.Log under the tag UCGameSDK-stub,
// and answers as the SDK's callers expect. Payment always answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
    private static final String TAG = "UCGameSDK-stub";
    private static UCGameSDK sdk;

    private boolean initialised;
    private String sid = "";
    private UCCallbackListener<String> logoutListener;
    private UCOrientation orientation;
    private UCLoginFaceType loginFace;
    private boolean floatButtonCreated, floatButtonShown;

    public static UCGameSDK defaultSDK() {
        if (sdk == null)
            sdk = new UCGameSDK();
        return sdk;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        logoutListener = listener;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
        Log.i(TAG, "setOrientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType loginFace) {
        this.loginFace = loginFace;
        Log.i(TAG, "setLoginUISwitch " + loginFace);
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        Log.i(TAG, "initSDK " + level + " debug=" + debug + " " + info);
        initialised = true;
        listener.callback(0, "initialised");
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        login(activity, listener, null, null);
    }

    // with a game-account hook, the session is the one that the hook's sign-in gives
    public void login(Activity activity, UCCallbackListener<String> listener, IGameUserLogin hook, String account)
            throws UCCallbackListenerNullException {
        Log.i(TAG, "login");
        if (!initialised) {
            listener.callback(-10, "not initialised");
            return;
        }
        int code = 0;
        sid = UUID.randomUUID().toString();
        if (hook != null) {
            GameUserLoginResult result = hook.process(account, "");
            code = result.getLoginResult();
            sid = code == 0 ? result.getSid() : "";
        }
        listener.callback(code, sid);
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        Log.i(TAG, "logout");
        sid = "";
        if (logoutListener != null)
            logoutListener.callback(0, "logged out");
    }

    // the player confirms the exit dialog
    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        Log.i(TAG, "exitSDK");
        listener.callback(-702, "exit");
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        floatButtonCreated = true;
        Log.i(TAG, "createFloatButton");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        floatButtonShown = floatButtonCreated && visible;
        Log.i(TAG, "showFloatButton " + floatButtonShown);
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonCreated = floatButtonShown = false;
        Log.i(TAG, "destoryFloatButton");
    }

    public void enterUserCenter(Context context, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        int code = !initialised ? -10 : sid.isEmpty() ? -11 : 0;
        Log.i(TAG, "enterUserCenter " + code);
        listener.callback(code, "");
    }

    // unpaid: the payment screen closes with no order
    public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        Log.i(TAG, "pay " + info);
        listener.callback(initialised ? -500 : -10, null);
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }
}
