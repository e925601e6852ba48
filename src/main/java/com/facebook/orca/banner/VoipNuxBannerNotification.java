/*
 * Builds and drives a banner with a title and body text but no button settings. Its base-class
 * controller shows it on start. The body click does three things in a fixed order: it records the
 * NUX as shown in shared preferences, hides the banner through the controller, and then notifies
 * the optional listener. getInstance wires the context, inflater and preferences from the
 * injector. The listener is read only at click time, so setListener may come before or after
 * createView.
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
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.rtc.fbwebrtc.WebrtcPrefKeys;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Banner of the thread view that tells of free calls; a tap on it opens the VoIP NUX, which is
 * then marked as shown. It shows while it is started: the thread view adds it only while the NUX
 * is to be offered.
 */
public class VoipNuxBannerNotification extends AbstractBannerNotification {
  private final Context context;
  private final LayoutInflater layoutInflater;
  private final FbSharedPreferences prefs;
  /**
   * Null means a click still records the preference and hides the banner, with nothing else run.
   */
  @Nullable private VoipNuxBannerNotification$Listener listener;

  @Inject
  public VoipNuxBannerNotification(
      Context context, LayoutInflater layoutInflater, FbSharedPreferences prefs) {
    super("VoipNuxBannerNotification");
    this.context = context;
    this.layoutInflater = layoutInflater;
    this.prefs = prefs;
  }

  /**
   * Builds the banner directly from the injector, with the same three dependencies the injected
   * constructor takes.
   */
  public static VoipNuxBannerNotification getInstance(InjectorLike injectorLike) {
    return new VoipNuxBannerNotification(
        injectorLike.getInstance(Context.class),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injectorLike),
        injectorLike.getInstance(FbSharedPreferences.class));
  }

  public void setListener(@Nullable VoipNuxBannerNotification$Listener listener) {
    this.listener = listener;
  }

  @Override
  public void start() {
    getController().show(this);
  }

  @Override
  public View createView(ViewGroup viewGroup) {
    BasicBannerNotificationView view = (BasicBannerNotificationView)
        layoutInflater.inflate(R.layout.basic_notification_banner, viewGroup, false);
    // Unlike the invite banner, the params never call setShowButton or setButtonText, and the
    // button callback below does nothing.
    view.setParams(new BasicBannerNotificationView.Params.Builder()
        .setTitle(context.getString(R.string.webrtc_free_call_notification_title))
        .setText(context.getString(R.string.webrtc_free_call_notification_body))
        .setBackground(context.getResources().getDrawable(R.color.default_banner_background))
        .build());
    view.setOnBannerButtonClickListener(new OnBannerNotificationButtonClickListener() {
      @Override
      public void onButtonClick() {
      }

      @Override
      public void onBannerClick() {
        // The flag is written first, so it is recorded even if no listener is set or the listener
        // throws.
        prefs.edit().putBoolean(WebrtcPrefKeys.VOIP_NUX_SHOWN, true).commit();
        getController().hide(VoipNuxBannerNotification.this);
        if (listener != null) {
          listener.onBannerClicked();
        }
      }
    });
    return view;
  }
}
