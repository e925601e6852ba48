/*
 * Builds a StickerTabbedPagerAdapter for a given context and layout inflater, taking the other
 * constructor arguments from the injector. The new-badge gate is passed as a provider, so the
 * adapter reads its current value each time it builds a store tab.
 */
package com.facebook.stickers.popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.orca.stickers.config.Boolean_IsStickerStoreNewBadgeEnabledGatekeeperAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.stickers.client.StickerAssetManager;
import com.facebook.stickers.ui.StickerGridViewAdapterProvider;

public class StickerTabbedPagerAdapterProvider
    extends AbstractAssistedProvider<StickerTabbedPagerAdapter> {
  /**
   * Each call returns a new adapter; nothing is cached here.
   */
  public StickerTabbedPagerAdapter get(Context context, LayoutInflater layoutInflater) {
    return new StickerTabbedPagerAdapter(
        ResourcesMethodAutoProvider.getInstance(this),
        StickerAssetManager.getInstance(this),
        StickerPopupLogger.getInstance(this),
        getInstance(FbSharedPreferences.class),
        getInstance(StickerGridViewAdapterProvider.class),
        Boolean_IsStickerStoreNewBadgeEnabledGatekeeperAutoProvider.newProvider(this),
        context,
        layoutInflater);
  }
}
