/*
 * Overflow popover for the fullscreen player, built on PopoverMenuBasePlugin. It supplies the
 * layout, a single hide-story menu item with id 1, and a click listener that opens the
 * negative-feedback flow. onBind records the bound video's id, which the listener puts into the
 * link. The injected URI mapper and context helper are set from the view's context during
 * construction.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.FbInjector;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.plugins.PopoverMenuBasePlugin;

import javax.inject.Inject;

public class OverflowMenuPlugin extends PopoverMenuBasePlugin {
    /**
     * Written on every bind and read by the menu click listener; it stays null until the first
     * onBind.
     */
    String videoId;
    @Inject
    UriIntentMapper uriIntentMapper;
    @Inject
    SecureContextHelper secureContextHelper;

    public OverflowMenuPlugin(Context context) {
        this(context, (byte) 0);
    }

    private OverflowMenuPlugin(Context context, byte b) {
        this(context, null);
    }

    private OverflowMenuPlugin(Context context, AttributeSet attributeSet) {
        super(context, null, 0);
        inject((View) this);
    }

    @Override
    protected int getContentView() {
        return R.layout.overflow_menu_plugin;
    }

    @Override
    protected final void onBind(RichVideoPlayerParams richVideoPlayerParams, boolean isInitialLoad) {
        // The base bind runs before the id is stored.
        super.onBind(richVideoPlayerParams, isInitialLoad);
        this.videoId = richVideoPlayerParams.videoPlayerParams.videoId;
    }

    @Override
    protected void setMenuItems(PopoverMenu menu) {
        // Item id 1 is the id the click listener checks. A different id here would make this
        // item's clicks return false unhandled.
        menu.add(0, 1, 0, R.string.feed_hide_story).setIcon(R.drawable.fbui_cross_l);
    }

    @Override
    protected PopoverMenuWindow.OnMenuItemClickListener getOnMenuItemClickListener() {
        // Each call creates a new listener that holds this plugin and reads its videoId at click
        // time, not at creation.
        return new OverflowMenuPlugin$1(this);
    }

    private static <T extends View> void inject(T view) {
        inject(view, view.getContext());
    }

    /**
     * Sets both injected fields from the injector for the given context. The cast requires an
     * OverflowMenuPlugin instance.
     */
    private static void inject(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        OverflowMenuPlugin plugin = (OverflowMenuPlugin) instance;
        plugin.uriIntentMapper = DefaultUriIntentMapper.getInstance(injector);
        plugin.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    }
}
