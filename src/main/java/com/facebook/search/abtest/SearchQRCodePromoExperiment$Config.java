package com.facebook.search.abtest;

/**
 * Config of SearchQRCodePromoExperiment: whether the QR code promo is displayed.
 */
public class SearchQRCodePromoExperiment$Config {
  public final boolean displayQrCodePromo;

  public SearchQRCodePromoExperiment$Config(boolean displayQrCodePromo) {
    this.displayQrCodePromo = displayQrCodePromo;
  }

  /** The form the experiment calls (a shipped synthetic-access constructor). */
  SearchQRCodePromoExperiment$Config(boolean displayQrCodePromo, byte unused) {
    this(displayQrCodePromo);
  }
}
