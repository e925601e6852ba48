/*
 * Builds and drives a banner with one action button. The banner controller from the base class
 * shows it on start and hides it on either kind of click. createView inflates the shared basic
 * banner layout and fills in its title, background and button text from resources. Each click
 * reports to the optional listener after hiding. Because the listener is read only when a click
 * happens, setListener may be called before or after the view is made.
 */
package com.facebook.orca.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.banner.AbstractBannerNotification;
import com.facebook.common.banner.BasicBannerNotificationView;
import com.facebook.common.banner.OnBannerNotificationButtonClickListener;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Banner of the thread view that offers to invite the other person of the thread to Messenger.
 * Its button invites; a tap elsewhere on it dismisses it. Either way the banner hides.
 */
public class InviteToMessengerBannerNotification extends AbstractBannerNotification {
  private final Context context;
  private final LayoutInflater layoutInflater;
  /**
   * Null means a click only hides the banner; it is replaced whenever setListener is called.
   */
  @Nullable private InviteToMessengerBannerNotification$Listener listener;

  @Inject
  public InviteToMessengerBannerNotification(Context context, LayoutInflater layoutInflater) {
    super("InviteToMessengerBannerNotification");
    this.context = context;
    this.layoutInflater = layoutInflater;
  }

  /**
   * Builds the banner directly from the injector, with the same two dependencies the injected
   * constructor takes.
   */
  public static InviteToMessengerBannerNotification getInstance(InjectorLike injectorLike) {
    return new InviteToMessengerBannerNotification(
        injectorLike.getInstance(Context.class),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injectorLike));
  }

  public void setListener(@Nullable InviteToMessengerBannerNotification$Listener listener) {
    this.listener = listener;
  }

  @Override
  public void start() {
    // Shows unconditionally; whoever starts the banner decides whether it should appear.
    getController().show(this);
  }

  @Override
  public View createView(ViewGroup viewGroup) {
    // attachToRoot is false, so the view comes back unattached and the caller adds it to the
    // container.
    BasicBannerNotificationView view = (BasicBannerNotificationView)
        layoutInflater.inflate(R.layout.basic_notification_banner, viewGroup, false);
    view.setParams(new BasicBannerNotificationView.Params.Builder()
        .setTitle(context.getString(R.string.invite_to_messenger_banner_text))
        .setBackground(context.getResources().getDrawable(R.color.default_banner_background))
        .setShowButton(true)
        .setButtonText(context.getString(R.string.invite_to_messenger_banner_button))
        .build());
    view.setOnBannerButtonClickListener(new OnBannerNotificationButtonClickListener() {
      @Override
      public void onButtonClick() {
        // Hiding comes before the callback, so the banner is gone even if the listener throws or
        // no listener is set.
        getController().hide(InviteToMessengerBannerNotification.this);
        if (listener != null) {
          listener.onInviteClicked();
        }
      }

      @Override
      public void onBannerClick() {
        // A tap on the banner body counts as a dismissal, with the same hide-then-notify order as
        // the button.
        getController().hide(InviteToMessengerBannerNotification.this);
        if (listener != null) {
          listener.onDismissed();
        }
      }
    });
    return view;
  }
}
