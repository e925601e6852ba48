package com.facebook.messaging.commerceui.views;

import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;

/**
 * A view that shows one commerce bubble model.
 */
public interface CommerceView {
  void setModel(CommerceBubbleModel model);

  /**
   * Opens the carrier's tracking page when this bubble has one. Returns whether it did.
   */
  boolean openTrackingUrl();
}
