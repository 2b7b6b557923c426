package com.ixnotor.udimiapp.utility;

import android.content.res.Resources;

import com.ixnotor.udimiapp.App;

import java.util.Locale;

/** Resource ids looked up from names that the API sends. */
public class ResourceUtils {

    /** The drawable of a browser or platform icon name ("chrome", "android"...), or 0 if none. */
    public static int getPlatformBrowserIconResID(String icon) {
        if (icon == null) return 0;
        Resources res = App.getInstance().getResources();
        String pkg = App.getInstance().getPackageName();
        String name = icon.toLowerCase(Locale.US);
        for (String prefix : new String[]{"ic_browser_", "ic_platform_", "ic_"}) {
            int id = res.getIdentifier(prefix + name, "drawable", pkg);
            if (id != 0) return id;
        }
        return 0;
    }
}
