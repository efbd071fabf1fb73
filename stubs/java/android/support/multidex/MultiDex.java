// Stand-in for the Android support library's MultiDex (android.support.multidex): this host
// loads all classes from one class path, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    /**
     * The body is empty here. The library's install loads the secondary dex files on runtimes
     * without built-in multidex, and does nothing on runtimes that have it.
     */
    public static void install(Context context) {
    }
}
