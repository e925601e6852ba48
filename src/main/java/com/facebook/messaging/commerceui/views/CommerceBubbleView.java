package com.facebook.messaging.commerceui.views;

import android.content.Context;
import android.view.View;

import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerceui.views.retail.MultiItemReceiptView;
import com.facebook.messaging.commerceui.views.retail.ShippingNotificationView;
import com.facebook.messaging.commerceui.views.retail.SingleItemReceiptView;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

/**
 * The XMA view of a commerce bubble. It holds one child view that fits the model: a receipt or
 * cancellation with one item, one with several items, or a shipping notification. A child of the
 * fitting class is kept across models.
 */
public class CommerceBubbleView extends CustomFrameLayout implements CommerceView {
  @Nullable private CommerceView currentView;

  public CommerceBubbleView(Context context) {
    super(context);
  }

  @Override
  public void setModel(CommerceBubbleModel model) {
    Class<? extends CommerceView> viewClass = viewClassFor(model);
    if (currentView == null || currentView.getClass() != viewClass) {
      removeAllViews();
      currentView = createView(viewClass);
      addView((View) currentView);
    }
    currentView.setModel(model);
  }

  @Override
  public boolean openTrackingUrl() {
    return currentView != null && currentView.openTrackingUrl();
  }

  private static Class<? extends CommerceView> viewClassFor(CommerceBubbleModel model) {
    if (CommerceBubbleModelType.isShippingBubble(model.getModelType())) {
      return ShippingNotificationView.class;
    }
    return model.getItems().size() == 1 ? SingleItemReceiptView.class : MultiItemReceiptView.class;
  }

  private CommerceView createView(Class<? extends CommerceView> viewClass) {
    if (viewClass == ShippingNotificationView.class) {
      return new ShippingNotificationView(getContext());
    }
    if (viewClass == SingleItemReceiptView.class) {
      return new SingleItemReceiptView(getContext());
    }
    return new MultiItemReceiptView(getContext());
  }
}
