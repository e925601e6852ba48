package com.facebook.adinterfaces.ui;

import com.facebook.R;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The legal line under an ad screen's submit button: submitting with that button accepts the
 * advertising terms. It reads the button's text, so the line names the button the user sees.
 */
public class AdInterfacesLegalUtil {
  @Inject
  public AdInterfacesLegalUtil() {
  }

  public static AdInterfacesLegalUtil getInstance(InjectorLike injector) {
    return new AdInterfacesLegalUtil();
  }

  public void showLegalText(@Nullable AdInterfacesCardLayout cardLayout, CharSequence buttonText) {
    if (cardLayout == null) {
      return;
    }
    cardLayout.setFooterSpannableText(
        cardLayout.getResources().getString(R.string.ad_interfaces_legal_text, buttonText));
  }
}
