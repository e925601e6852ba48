/*
 * Builds sticker grid adapters from the caller's context, source and sizes, passing itself as the
 * injector to get the shared click debouncer.
 */
package com.facebook.stickers.ui;

import android.content.Context;

import com.facebook.common.gridlayoututils.GridSizingCalculator;
import com.facebook.inject.AbstractAssistedProvider;

public class StickerGridViewAdapterProvider
    extends AbstractAssistedProvider<StickerGridViewAdapter> {

    public StickerGridViewAdapter createAdapter(Context context, String source, GridSizingCalculator.Sizes sizes) {
      return new StickerGridViewAdapter(ClickEventDebouncer.getInstance(this), context, source, sizes);
  }
}
