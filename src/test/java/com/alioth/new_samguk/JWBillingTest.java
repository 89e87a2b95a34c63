package com.alioth.new_samguk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSDK;

import com.jw.lib.JWBilling;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JWBillingTest {
    private final JWBilling billing = new JWBilling();
    private final List<String> game = ShadowJWBilling.game;
    private Intent launch;
    private Activity activity;

    @Before
    public void start() throws Exception {
        game.clear();
        JWBilling.SetMainContext(null); // the game's previous activity is gone
        Field sdk = UCGameSDK.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        sdk.set(null, null); // each test meets a new, uninitialised SDK
        // the launcher activity that the manifest names
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alioth.new_samguk");
        activity = Robolectric.buildActivity(NewSamguk.class, launch).setup().get();
    }

    @Test
    public void startedActivityInitsTheSdk() {
        assertEquals(NewSamguk.class.getName(), launch.getComponent().getClassName());
        billing.init("");
        assertTrue(game.contains("2:login"));
    }
}
