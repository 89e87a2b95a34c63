/*
 * Robolectric runs these static methods in place of JWBilling's and turns each call into a string,
 * e.g. NativeCBillCB(1, "0") becomes "1:0" and postNotification("levelUp", {level=3}) becomes
 * "levelUp{level=3}".
 */
package com.alioth.new_samguk;

import com.jw.lib.JWBilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// The game's native side: records what JWBilling's native callbacks hand it.
@Implements(JWBilling.class)
public class ShadowJWBilling {
    /**
     * Static, so it outlives each test; JWBillingTest clears it in its setup.
     */
    static final List<String> game = new ArrayList<>();

    @Implementation
    protected static void NativeCBillCB(int billtype, String orderID) {
        game.add(billtype + ":" + orderID);
    }

    @Implementation
    protected static void postNotification(String name, Map<String, String> map) {
        game.add(name + map);
    }
}
