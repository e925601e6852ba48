/*
 * Shows a message's delivery state as this view's background drawable, picked from resources by
 * state. Each constructor injects resources before returning, so setDeliveryState can use them
 * right away. The background is rebuilt only when a new non-null state arrives.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.drawablehierarchy.drawable.AutoRotateDrawable;
import com.facebook.inject.FbInjector;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.inject.Inject;

public class DeliveryStatusView
    extends View {
  private RowItemDeliveryState deliveryState;
  @Inject
  Resources resources;

  /**
   * Fills the resources field from the injector found for the view's context.
   */
  private static void injectFields(Object obj, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((DeliveryStatusView) obj).resources = (Resources) ResourcesMethodAutoProvider.getInstance(injector);
  }

  private static <T extends View> void inject(T instance) {
    injectFields(instance, instance.getContext());
  }
  public DeliveryStatusView(Context context) {
    super(context);
    initialize();
  }

  public DeliveryStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public DeliveryStatusView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  /**
   * Shared by every constructor so the field is injected however the view is inflated.
   */
  private void initialize() {
    inject(this);
  }

  public final void setDeliveryState(RowItemDeliveryState state) {
    // don't bother updating a view with an invalid state
    if (state == null || deliveryState == state) {
      return;
    }
    deliveryState = state;
    updateBackground();
  }

  private void updateBackground() {
    switch (deliveryState) {
      case QUEUED:
        setBackgroundDrawable(resources.getDrawable(R.drawable.orca_message_state_queued));
        break;
      case SENT:
        setBackgroundDrawable(resources.getDrawable(R.drawable.orca_message_state_sent));
        break;
      // SENDING is the only state whose icon is wrapped in a newly built drawable instead of used
      // directly.
      case SENDING:
        setBackgroundDrawable(
            new AutoRotateDrawable(
                resources.getDrawable(R.drawable.orca_message_state_sending),
                400));
        break;
      case DELIVERED:
        setBackgroundDrawable(resources.getDrawable(R.drawable.orca_message_state_delivered));
        break;
      case FAILED:
        setBackgroundDrawable(resources.getDrawable(R.drawable.orca_message_state_failed));
        break;
      case SENT_TO_NON_MESSENGER_USER:
      // These three states clear the background, so no icon is shown.
      case READ:
      case HIDDEN:
        setBackgroundDrawable(null);
        break;
      // Any other state leaves the previous background in place.
      default:
        break;
    }
  }
}
