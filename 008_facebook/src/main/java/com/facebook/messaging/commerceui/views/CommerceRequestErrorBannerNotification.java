/*
 * Shows a commerce request error banner whose text depends on whether airplane mode is on, chosen
 * once when the object is built. The constructor reads the system setting and resources and
 * freezes the text, background and display mode into immutable params. Each call to createView
 * inflates a new banner view and applies those same params. Instances come from getInstance, which
 * pulls an inflater, resources and a context from the injector.
 */
package com.facebook.messaging.commerceui.views;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.banner.AbstractBannerNotification;
import com.facebook.common.banner.BasicBannerNotificationView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class CommerceRequestErrorBannerNotification extends AbstractBannerNotification {

  private final BasicBannerNotificationView.Params params;

  private final LayoutInflater layoutInflater;
  private final Resources resources;
  private final Context context;

  @Inject
  CommerceRequestErrorBannerNotification(
      LayoutInflater layoutInflater,
      Resources resources,
      Context context) {
    super("CommerceRequestErrorBannerNotification");
    this.layoutInflater = layoutInflater;
    this.resources = resources;
    this.context = context;

    // getErrorMessage reads context and resources, so those fields must be assigned before this
    // builder runs; the message is fixed here, so a later change of airplane mode shows only in a
    // new instance.
    this.params = new BasicBannerNotificationView.Params.Builder()
        .setShowProgress(false)
        .setText(getErrorMessage())
        .setBackground(resources.getDrawable(R.color.commerce_request_error_color))
        .setDisplayMode(BasicBannerNotificationView.Params.DisplayMode.ALWAYS)
        .build();
  }

  @Override
  public final View createView(ViewGroup parent) {
    // With attachToRoot false, inflate returns the layout's root, which the cast requires to be a
    // BasicBannerNotificationView.
    BasicBannerNotificationView notificationView = (BasicBannerNotificationView)
        layoutInflater.inflate(R.layout.basic_notification_banner, parent, false);
    notificationView.setParams(params);
    return notificationView;
  }

  private String getErrorMessage() {
    // The setting defaults to 0 when absent, so only an explicit 1 selects the airplane-mode text.
    if (Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0)
        == 1) {
      return resources.getString(R.string.commerce_request_error_airplane_mode_on);
    } else {
      return resources.getString(R.string.commerce_request_error);
    }
  }

  private static CommerceRequestErrorBannerNotification createFromInjector(InjectorLike injector) {
    return new CommerceRequestErrorBannerNotification(
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        injector.getInstance(Context.class));
  }

  public static CommerceRequestErrorBannerNotification getInstance(InjectorLike only) {
    return createFromInjector(only);
  }
}
