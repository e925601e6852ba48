package com.facebook.bugreporter;

import com.facebook.inject.AbstractProvider;

import java.text.Collator;

/**
 * The collator of the device's current locale, by which the bug reporter sorts its category names.
 */
public class CollatorProvider extends AbstractProvider<Collator> {
  @Override
  public Collator get() {
    return Collator.getInstance();
  }
}
