/*
 * Reports to the gatekeeper framework a fixed set of gatekeeper names used by sticker features.
 * Instances hold no state, and getInstance builds a new one on each call rather than sharing one.
 */
package com.facebook.stickers.abtest;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class StickerGatekeeperSetProvider implements GatekeeperSetProvider {
    private static StickerGatekeeperSetProvider createInstance(InjectorLike injector) {
        return new StickerGatekeeperSetProvider();
    }

    public static StickerGatekeeperSetProvider getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public StickerGatekeeperSetProvider() {
    }

    @Override
    public ImmutableSet<String> getGatekeepers() {
        // ImmutableSet.of keeps only one copy of a repeated name, so the returned set has four
        // entries.
        return ImmutableSet.of("messenger_add_stickers_button_android", "android_comments_with_stickers", "messenger_sticker_search_android", "messenger_sticker_search_with_recents_android", "messenger_sticker_search_android");
    }
}
