package com.facebook.messaging.payment.pin;

import android.text.TextWatcher;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * The assisted provider PaymentModule binds for the PIN screens' dot-drawing text watchers. No
 * screen of this version asks it for one, so it has no create method yet.
 */
public class DrawPinDotsTextWatcherProvider extends AbstractAssistedProvider<TextWatcher> {
}
