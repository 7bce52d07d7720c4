/*
 * Replaces DexFile.getClassNameList in tests, so ARouter's class scan receives route class names
 * read from class-path folders; the cookie argument is ignored.
 */
package com.belbevik;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric has no dex files, where ARouter looks for its route tables: this DexFile lists the
 * classes of package com.alibaba.android.arouter.routes found on the class path instead.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        String path = "com/alibaba/android/arouter/routes";
        // Every class-path root holding this package contributes. new File(url.toURI()) only works
        // for directory URLs, so a root inside a jar would throw here.
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(path))) {
            for (String file : new File(url.toURI()).list()) {
                // The resource path becomes a package name, and the file name minus ".class"
                // becomes the class. For example, "X.class" becomes
                // "com.alibaba.android.arouter.routes.X".
                names.add(path.replace('/', '.') + "." + file.replace(".class", ""));
            }
        }
        return names.toArray(new String[0]);
    }
}
