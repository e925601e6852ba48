/*
 * Defines the shared-preference keys for map data: a "map_info/" subtree under the root and a
 * static map host key inside it.
 */
package com.facebook.maps.config;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class MapPrefKeys {
    public static final PrefKey MAP_INFO = SharedPrefKeys.ROOT.extend("map_info/");
    public static final PrefKey STATIC_MAP_HOST_KEY = MAP_INFO.extend("static_map_host");
}
