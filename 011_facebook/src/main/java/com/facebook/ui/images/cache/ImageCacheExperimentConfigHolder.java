/*
 * Keeps the injected shared-preferences store together with two preference keys, one for the image
 * cache memory ratio and one for the item ratio. Both keys are extended from the shared root key.
 */
package com.facebook.ui.images.cache;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class ImageCacheExperimentConfigHolder {
  
    private static final PrefKey memoryRatioPrefKey =
            SharedPrefKeys.ROOT.extend("imagecache_memory_ratio");
    private static final PrefKey itemRatioPrefKey =
            SharedPrefKeys.ROOT.extend("imagecache_item_ratio");

    private final FbSharedPreferences prefs;
    
    public ImageCacheExperimentConfigHolder(FbSharedPreferences prefs) {
        this.prefs = prefs;
    }
}
