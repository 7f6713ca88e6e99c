/*
 * In this stub the route table comes from the activities the manifest declares, keyed by the path
 * of their Route annotation, which is read from the class file when reflection does not see it.
 * ARouter instead loads the route tables its annotation processor generates, and it routes
 * fragments and services as well as activities.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ARouter's launcher (com.alibaba:arouter-api finds no routes here: they come from a
 * dex scan or its Gradle plugin). The route table is built from the activities the manifest
 * declares for the app package: each one whose class carries {@link Route} is entered under its
 * path. Route is kept in the class file only (CLASS retention), so the path is read from the
 * class file's annotation attribute when reflection does not see it.
 */
public final class ARouter {

    private static final String TAG = "ARouter";
    private static final String ROUTE_DESC = "L" + Route.class.getName().replace('.', '/') + ";";
    private static final ARouter INSTANCE = new ARouter();

    private static Context appContext;
    private static Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        appContext = application;
        routes = scan(application);
    }

    /**
     * Gives the instance even if init never ran, unlike ARouter, whose getInstance throws until
     * init has been called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The app context from init, used when navigation is given none. */
    public static synchronized Context getContext() {
        return appContext;
    }

    /** The Activity class routed under path, or null; scans on first use if init did not run. */
    public static synchronized Class<?> findRoute(Context context, String path) {
        if (routes == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            routes = scan(appContext);
        }
        return routes == null ? null : routes.get(path);
    }

    private static Map<String, Class<?>> scan(Context context) {
        Map<String, Class<?>> table = new HashMap<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
            return table;
        }
        if (info.activities == null) {
            return table;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> type = Class.forName(activity.name, false, context.getClassLoader());
                Route route = type.getAnnotation(Route.class);
                String path = route != null ? route.path() : readRoutePath(type);
                if (path != null && !path.isEmpty()) {
                    table.put(path, type);
                }
            } catch (ClassNotFoundException | IOException | RuntimeException e) {
                Log.w(TAG, "cannot read route of " + activity.name, e);
            }
        }
        return table;
    }

    /** Reads Route's path from the class file of type, or null if the class has no Route. */
    static String readRoutePath(Class<?> type) throws IOException {
        ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader() : ClassLoader.getSystemClassLoader();
        InputStream raw = loader.getResourceAsStream(type.getName().replace('.', '/') + ".class");
        if (raw == null) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(raw))) {
            if (in.readInt() != 0xCAFEBABE) {
                return null;
            }
            in.readInt(); // minor, major version
            String[] utf8 = readConstantPool(in);
            in.skipBytes(6); // access flags, this class, super class
            in.skipBytes(2 * in.readUnsignedShort()); // interfaces
            for (int table = 0; table < 2; table++) { // fields, then methods
                int count = in.readUnsignedShort();
                for (int i = 0; i < count; i++) {
                    in.skipBytes(6);
                    int attributes = in.readUnsignedShort();
                    for (int a = 0; a < attributes; a++) {
                        in.skipBytes(2);
                        in.skipBytes(in.readInt());
                    }
                }
            }
            int attributes = in.readUnsignedShort();
            for (int a = 0; a < attributes; a++) {
                String name = utf8[in.readUnsignedShort()];
                int length = in.readInt();
                if (!"RuntimeInvisibleAnnotations".equals(name) && !"RuntimeVisibleAnnotations".equals(name)) {
                    in.skipBytes(length);
                    continue;
                }
                int annotations = in.readUnsignedShort();
                for (int i = 0; i < annotations; i++) {
                    String annotationType = utf8[in.readUnsignedShort()];
                    int pairs = in.readUnsignedShort();
                    for (int p = 0; p < pairs; p++) {
                        String element = utf8[in.readUnsignedShort()];
                        int tag = in.readUnsignedByte();
                        if (ROUTE_DESC.equals(annotationType) && "path".equals(element) && tag == 's') {
                            return utf8[in.readUnsignedShort()];
                        }
                        skipElementValue(in, tag);
                    }
                }
            }
        }
        return null;
    }

    private static String[] readConstantPool(DataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: utf8[i] = in.readUTF(); break;
                case 7: case 8: case 16: case 19: case 20: in.skipBytes(2); break;
                case 15: in.skipBytes(3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                case 5: case 6: in.skipBytes(8); i++; break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        return utf8;
    }

    private static void skipElementValue(DataInputStream in, int tag) throws IOException {
        switch (tag) {
            case 'e': in.skipBytes(4); break;
            case '@':
                in.skipBytes(2);
                int pairs = in.readUnsignedShort();
                for (int p = 0; p < pairs; p++) {
                    in.skipBytes(2);
                    skipElementValue(in, in.readUnsignedByte());
                }
                break;
            case '[':
                int values = in.readUnsignedShort();
                for (int v = 0; v < values; v++) {
                    skipElementValue(in, in.readUnsignedByte());
                }
                break;
            default: in.skipBytes(2); break;
        }
    }
}
