/*
 * Stand-in for the map renderer of Google Play services, which can't be had here. It keeps what
 * a GoogleMap and its UiSettings are told: setXxx(value) stores value under "Xxx", isXxx() reads
 * it back (false when never set). Build a real map with new GoogleMap(new
 * StandInGoogleMapDelegate().map).
 */
package com.google.android.gms.maps.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class StandInGoogleMapDelegate implements InvocationHandler {
    public final Map<String, Object> settings = new HashMap<>();
    private final IUiSettingsDelegate uiSettings = proxy(IUiSettingsDelegate.class);
    public final IGoogleMapDelegate map = proxy(IGoogleMapDelegate.class);

    private <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("getUiSettings")) {
            return uiSettings;
        }
        if (name.startsWith("set") && args != null && args.length == 1) {
            settings.put(name.substring(3), args[0]);
            return null;
        }
        if (name.startsWith("is")) {
            return settings.getOrDefault(name.substring(2), false);
        }
        throw new UnsupportedOperationException(name + " is not kept by the stand-in map");
    }
}
