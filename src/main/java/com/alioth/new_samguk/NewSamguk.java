/*
 * The game's main activity: once the Cocos2d-x activity is created, it hands itself to
 * JWBilling.SetMainContext.
 */
package com.alioth.new_samguk;

import android.os.Bundle;

import com.jw.lib.JWBilling;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NewSamguk extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JWBilling.SetMainContext(this);
    }
}
