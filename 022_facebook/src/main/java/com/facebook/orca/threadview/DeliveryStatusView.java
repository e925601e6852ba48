/*
 * A View whose background icon shows a message's delivery state. Each constructor runs init, which
 * fills the resources field from the injector bound to the view's context; setDeliveryState then
 * swaps the background only when the state actually changes.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.drawablehierarchy.drawable.AutoRotateDrawable;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

public class DeliveryStatusView extends View {
  @Inject
  Resources resources;
  private RowItemDeliveryState deliveryState;

  public DeliveryStatusView(Context context) {
    super(context);
    init(null, 0);
  }

  public DeliveryStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public DeliveryStatusView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  private void init(AttributeSet attrs, int defStyle) {
    // Must run during construction, since updateBackground reads resources on the first state
    // change.
    inject(DeliveryStatusView.class, this);
  }

  public void setDeliveryState(RowItemDeliveryState deliveryState) {
    // Skipping an unchanged state avoids creating a new background drawable, which for SENDING
    // would be a new rotating one.
    if (this.deliveryState != deliveryState) {
      this.deliveryState = deliveryState;
      updateBackground();
    }
  }

  private void updateBackground() {
    switch (deliveryState) {
      case SENDING:
        setBackgroundDrawable(new AutoRotateDrawable(resources.getDrawable(R.drawable.orca_message_state_sending), 400));
        break;
      case SENT:
        setBackgroundDrawable(resources.getDrawable(R.drawable.orca_message_state_sent));
        break;
      case DELIVERED:
        setBackgroundDrawable(resources.getDrawable(R.drawable.orca_message_state_delivered));
        break;
      case READ:
      // Read and hidden messages show no icon, so the background is cleared.
      case HIDDEN:
        setBackgroundDrawable(null);
        break;
    }
  }

  private static <T extends View> void inject(Class<T> clazz, T instance) {
    injectMe(clazz, instance, instance.getContext());
  }

  private static void injectMe(Class clazz, Object view, Context context) {
    // Takes Resources from the injector for this context and assigns the field directly.
    FbInjector injector = FbInjector.get(context);
    ((DeliveryStatusView) view).resources = ResourcesMethodAutoProvider.getInstance(injector);
  }

}
