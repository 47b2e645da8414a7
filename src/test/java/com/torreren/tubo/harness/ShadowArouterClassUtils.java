/*
 * Lets ARouter find its generated route classes on the class path and clears its static state by
 * reflection. getFileNameByPackageName turns the package into a resource directory and asks the
 * class loader for every copy of it. It keeps only copies that are plain folders and names each
 * .class file in them. reset sets the launcher fields to false or null and then calls the
 * warehouse's static clear, so a later init starts from nothing.
 */
package com.torreren.tubo.harness;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter: on a phone ARouter finds its generated route classes by listing
 * the app's dex files; here they are listed from the class path. ARouter keeps its state in
 * statics, which ShadowARouter clears before each start of the app.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources gives one URL per class-path root that holds the directory, so classes
        // compiled into several output folders are all found.
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Directories inside jars come back with the jar protocol and are skipped, so only
            // classes compiled to folders are listed.
            if (!"file".equals(url.getProtocol())) continue;
            File[] files = new File(url.toURI()).listFiles();
            // listFiles gives null when the path is not a readable directory.
            if (files == null) continue;
            for (File f : files) {
                String n = f.getName();
                // Cutting the six characters of ".class" turns "Foo$1.class" into packageName +
                // ".Foo$1"; subdirectories are not entered.
                if (n.endsWith(".class")) names.add(packageName + "." + n.substring(0, n.length() - 6));
            }
        }
        return names;
    }

    public static void reset() {
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            // A name that is not a field of the class makes getDeclaredField throw, which reaches
            // the caller as IllegalStateException.
            for (String f : new String[]{"hasInit", "instance", "mContext", "interceptorService"}) {
                set(inner, f);
            }
            Class<?> outer = Class.forName("com.alibaba.android.arouter.launcher.ARouter");
            set(outer, "hasInit");
            set(outer, "instance");
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            // The call has no receiver, so clear has to be static.
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // Boolean fields go back to false and any other field to null, so each listed field has to
        // be a boolean or a reference.
        f.set(null, f.getType() == boolean.class ? (Object) false : null);
    }
}
