package com.beltato.browser.my.search.easy.vpn;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;

/**
 * Passes service state changes to callback and ties the service binding to the activity lifecycle.
 */
public final class VConCallbackImpl implements ShadowsocksConnection.Callback, LifecycleEventObserver {
    public final ComponentActivity activity;
    public final Function1<com.github.shadowsocks.bg.BaseService.State, kotlin.Unit> callback;
    public final ShadowsocksConnection connection;

    public VConCallbackImpl(ComponentActivity activity, Function1<? super com.github.shadowsocks.bg.BaseService.State, kotlin.Unit> callback) {
        this.activity = activity;
        this.callback = (Function1<com.github.shadowsocks.bg.BaseService.State, kotlin.Unit>) callback;
        this.connection = new ShadowsocksConnection(true);
        // Runs last so all fields are set before this object is handed out of the constructor.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void trafficUpdated(long id, TrafficStats stats) {
    }

    @Override
    public void trafficPersisted(long id) {
    }

    @Override
    public void onBinderDied() {
    }

    @Override
    public void onServiceConnected(com.github.shadowsocks.aidl.IShadowsocksService service) {
        try {
            // getState is used as an index into values(), so the service's numbering must match
            // the enum order. An out-of-range value throws, is caught and is handed to createFailure.
            this.callback.invoke(com.github.shadowsocks.bg.BaseService.State.values()[service.getState()]);
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
    }

    // Binds to the service when the activity is created and releases it when destroyed.
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: {
                ShadowsocksConnection connection = this.connection;
                Context context = this.activity;

                // A second ON_CREATE while already bound does nothing.
                // No stored serviceMode means vpn. Any value other than proxy, vpn or transproxy
                // throws UnknownError.
                connection.connect(context, this);
                break;
            }
            case ON_DESTROY: {
                ShadowsocksConnection connection = this.connection;
                Context context = this.activity;
                // Each teardown step swallows its own failure, so one failing step never stops the
                // rest.
                connection.disconnect(context);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void stateChanged(com.github.shadowsocks.bg.BaseService.State state, String name, String message) {
        // name and message are dropped, and only the state reaches callback.
        this.callback.invoke(state);
    }
}
