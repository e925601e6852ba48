package com.facebook.common.i18n;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.InjectorLike;

import java.text.NumberFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fills plural string resources with decimal numbers ("4.5 stars").
 */
@Singleton
public class PluralUtil {
  private static PluralUtil sInstance;

  private final Resources mResources;

  @Inject
  public PluralUtil(Resources resources) {
    this.mResources = resources;
  }

  public static PluralUtil getInstance(InjectorLike injector) {
    synchronized (PluralUtil.class) {
      if (sInstance == null) {
        sInstance = new PluralUtil(
            injector.getApplicationInjector().getInstance(Context.class).getResources());
      }
      return sInstance;
    }
  }

  /**
   * The plural resource for the number, with the number (at most one decimal) as its argument.
   * The plural form is that of the number rounded up, so a fraction takes the form of the next
   * whole number ("1.5 stars", as "2 stars").
   */
  public String formatQuantity(int pluralsRes, float value) {
    NumberFormat format = NumberFormat.getNumberInstance();
    format.setMaximumFractionDigits(1);
    int quantity = (int) Math.ceil(value);
    return mResources.getQuantityString(pluralsRes, quantity, format.format(value));
  }
}
