/*
 * Base plugin that shows an overflow popover menu from a button and pauses playback while the menu
 * is open. Subclasses supply the layout, the menu items and the item click handling. The button's
 * click listener and the popover window are set up on the first attach after a bind. Showing the
 * menu records whether video was playing, so that on dismiss the plugin fades out again only in
 * that case.
 */
package com.facebook.video.player.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.FbInjector;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.VideoAnimationHelper;
import com.facebook.video.player.events.RVPRequestPausingEvent;

import javax.inject.Inject;

/**
 * This class offers a base implementation to interact with the Popover Menu.
 */
public abstract class PopoverMenuBasePlugin extends RichVideoPlayerPlugin {

  @Inject VideoAnimationHelper animationHelper;
  private PopoverMenuWindow popoverMenu;
  View menuButton;

  public PopoverMenuBasePlugin(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, 0);
    // Injection runs before the layout is inflated, so animationHelper is set before any click can
    // use it.
    PopoverMenuBasePlugin.injectFromView(this);

    subscribers.add(new PopoverMenuBasePlugin$ChromeEventSubscriber(this, (byte) 0));
    setContentView(getContentView());

    // findPluginViewById also searches the content container, so the button is found even after
    // its views have moved there.
    menuButton = findPluginViewById(R.id.overflow_menu_button);
  }

  @Override
  protected void onBind(RichVideoPlayerParams playerParams, boolean fromAttach) {
    // Only a first attach builds the listener and the window; a rebind without an unbind in
    // between keeps the existing ones.
    if (fromAttach) {
      onAttachedToContainer();
    }
  }

  private void onAttachedToContainer() {
    menuButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showMenu(view);
      }
    });
    // A new window is created on each first attach, and the items are rebuilt from setMenuItems.
    this.popoverMenu = new PopoverMenuWindow(getContext());
    setMenuItems(popoverMenu.getMenu());
    popoverMenu.setOnMenuItemClickListener(getOnMenuItemClickListener());
  }

  private void showMenu(View view) {
    // Captured before the pause request below, because after that the player may no longer report
    // playing.
    final boolean isPlayingWhenMenuOpened = playbackController.isPlaying();
    this.popoverMenu.getMenu().setOnDismissListener(
        new PopoverMenu.OnDismissListener() {
          @Override
          public void onDismiss(PopoverMenu popoverMenu, Object o) {
            if (isPlayingWhenMenuOpened) {
              animationHelper.performDelayedFadeOutAnimation(PopoverMenuBasePlugin.this);
            }
          }
        });
    if (playbackController.isPlaying()) {
      // Posted on the bus rather than calling pause directly, so PlaybackController's pause guards
      // and its BY_DIALOG trigger apply.
      eventBus.post(
          new RVPRequestPausingEvent(VideoAnalytics.EventTriggerType.BY_DIALOG));
    }
    this.popoverMenu.show(view);
  }

  /**
   * Inject this field of this class.
   */
  private static <T extends View> void injectFromView(T view) {
    injectMembers(view, view.getContext());
  }

  /**
   * Inject fields of this class.
   */
  private static void injectMembers(Object _this, Context context) {
    FbInjector injector = FbInjector.get(context);
    PopoverMenuBasePlugin target = ((PopoverMenuBasePlugin) _this);
    // Fetches the helper from the injector tied to the view's context.
    target.animationHelper = VideoAnimationHelper.getInstance(injector);
  }

  protected abstract int getContentView();
  protected abstract void setMenuItems(PopoverMenu menu);
  protected abstract PopoverMenuWindow.OnMenuItemClickListener getOnMenuItemClickListener();
}
