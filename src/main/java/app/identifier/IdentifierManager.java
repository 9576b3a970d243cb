/*
 * Loads a device identifier provider class by reflection once, at class initialization, and keeps
 * the class, an instance and its getOAID method in static fields. Any failure is logged and leaves
 * every field not yet reached null, so readers must check for null.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class IdentifierManager {
    public static final Class providerClass;
    public static final Object providerInstance;

    public static final Method getOaidMethod;

    static {
        Class<?> cls = null;
        Object instance = null;
        Method oaidMethod = null;
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            instance = cls.newInstance();
            // Lookups whose results are unused still fail early when the provider lacks a method.
            cls.getMethod("getUDID", Context.class);
            // Because getUDID is looked up first, its absence leaves this method null even if
            // getOAID exists.
            oaidMethod = cls.getMethod("getOAID", Context.class);
            cls.getMethod("getVAID", Context.class);
            cls.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        providerClass = cls;
        providerInstance = instance;
        getOaidMethod = oaidMethod;
    }
}
