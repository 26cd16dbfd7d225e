package com.beltato.browser.my.search.easy.vpn;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.github.shadowsocks.bg.ProxyService;
import com.github.shadowsocks.bg.TransproxyService;
import com.github.shadowsocks.bg.VpnService;

import f.e_2;

import java.util.NoSuchElementException;

import mb.l_2;

import r4.c_2;
import r4.d_2;

/**
 * Passes service state changes to callback and ties the service binding to the activity lifecycle.
 */
public final class VConCallbackImpl implements c_2.a_2, LifecycleEventObserver {
    public final e_2 activity;
    public final l_2<com.github.shadowsocks.bg.a_2, bb.l_2> callback;
    public final c_2 connection;

    public VConCallbackImpl(e_2 activity, l_2<? super com.github.shadowsocks.bg.a_2, bb.l_2> callback) {
        this.activity = activity;
        this.callback = (l_2<com.github.shadowsocks.bg.a_2, bb.l_2>) callback;
        this.connection = new c_2(true);
        // Runs last so all fields are set before this object is handed out of the constructor.
        activity.u.a(this);
    }

    @Override
    public void X(long id, d_2 stats) {
    }

    @Override
    public void Z(long id) {
    }

    @Override
    public void c() {
    }

    @Override
    public void e(r4.a_2 service) {
        try {
            // getState is used as an index into values(), so the service's numbering must match
            // the enum order. An out-of-range value throws, is caught and is handed to f0.h_2.a.
            this.callback.i(com.github.shadowsocks.bg.a_2.values()[service.getState()]);
        } catch (Throwable e) {
            f0.h_2.a(e);
        }
    }

    // Binds to the service when the activity is created and releases it when destroyed.
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: {
                c_2 connection = this.connection;
                Context context = this.activity;

                // A second ON_CREATE while already bound does nothing.
                if (connection.a) {
                    break;
                }
                connection.a = true;
                // c must be empty here. A value left from an earlier bind throws.
                if (connection.c != null) {
                    throw new IllegalStateException("Check failed.");
                }
                connection.c = this;
                // No stored serviceMode means vpn. Any value other than proxy, vpn or transproxy
                // throws UnknownError.
                String serviceMode = x4.a_2.b.e("serviceMode");
                if (serviceMode == null) {
                    serviceMode = "vpn";
                }
                Class<?> serviceClass;
                switch (serviceMode) {
                    case "proxy":
                        serviceClass = ProxyService.class;
                        break;
                    case "vpn":
                        serviceClass = VpnService.class;
                        break;
                    case "transproxy":
                        serviceClass = TransproxyService.class;
                        break;
                    default:
                        throw new UnknownError();
                }
                Intent action = new Intent(context, serviceClass).setAction("com.github.shadowsocks.SERVICE");
                // Flag 1 is Context.BIND_AUTO_CREATE, so binding starts the service if it is not
                // running.
                context.bindService(action, connection, 1);
                break;
            }
            case ON_DESTROY: {
                c_2 connection2 = this.connection;
                Context context2 = this.activity;
                r4.a_2 service = connection2.g;
                // Each teardown step swallows its own failure, so one failing step never stops the
                // rest.
                if (service != null && connection2.b) {
                    try {
                        service.U3(connection2.d);
                    } catch (RemoteException unused) {
                    }
                }
                connection2.b = false;
                if (connection2.a) {
                    try {
                        // unbindService throws IllegalArgumentException for a connection that is
                        // no longer registered.
                        context2.unbindService(connection2);
                    } catch (IllegalArgumentException unused2) {
                    }
                }
                connection2.a = false;
                try {
                    IBinder iBinder = connection2.e;
                    if (iBinder != null) {
                        // unlinkToDeath throws NoSuchElementException when no link is registered,
                        // and that is ignored.
                        iBinder.unlinkToDeath(connection2, 0);
                    }
                } catch (NoSuchElementException unused3) {
                }
                connection2.e = null;
                try {
                    r4.a_2 service2 = connection2.g;
                    if (service2 != null) {
                        service2.H3(connection2.d);
                    }
                } catch (RemoteException unused4) {
                }
                // Cleared last so a later ON_CREATE passes the check that c is null.
                connection2.g = null;
                connection2.c = null;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void g() {
    }

    @Override
    public void i(com.github.shadowsocks.bg.a_2 state, String name, String message) {
        // name and message are dropped, and only the state reaches callback.
        this.callback.i(state);
    }
}
