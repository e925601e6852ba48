package com.facebook.analytics;

import android.text.Editable;
import android.text.TextWatcher;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Watches text fields: while the user types in one, the interaction logger counts the user as
 * interacting.
 */
@Singleton
public class AnalyticsTextWatcher implements TextWatcher {

  private final InteractionLogger interactionLogger;

  @Inject
  public AnalyticsTextWatcher(InteractionLogger interactionLogger) {
    this.interactionLogger = interactionLogger;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (before != count) {
      interactionLogger.setUserInteracting(true);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
