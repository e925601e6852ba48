/*
 * Preference keys for map data; the host key nests under the "map_info/" prefix beneath the shared
 * root.
 */
package com.facebook.maps.config;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class MapPrefKeys {
    public static final PrefKey prefix = (PrefKey) SharedPrefKeys.ROOT.extend("map_info/");
    public static final PrefKey staticMapHostKey = (PrefKey) prefix.extend("static_map_host");
}
