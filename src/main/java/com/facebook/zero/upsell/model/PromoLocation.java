package com.facebook.zero.upsell.model;

/**
 * Where in the app an upsell promo is offered; the name goes into logging and promo requests.
 */
public enum PromoLocation {
  INTERSTITIAL("interstitial");

  private final String paramName;

  PromoLocation(String paramName) {
    this.paramName = paramName;
  }

  public String getParamName() {
    return paramName;
  }
}
