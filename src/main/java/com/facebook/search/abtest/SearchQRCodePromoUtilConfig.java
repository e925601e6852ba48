package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.Immutable;
import javax.inject.Provider;

/**
 * Whether the null state of search shows the QR code promo, as the QR code promo experiment
 * says when the config is read.
 */
@Immutable
public class SearchQRCodePromoUtilConfig {
  private final boolean enabled;

  public SearchQRCodePromoUtilConfig(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  static SearchQRCodePromoUtilConfig read(
      QuickExperimentController controller, SearchQRCodePromoExperiment experiment) {
    controller.prepareExperiment(experiment);
    SearchQRCodePromoExperiment$Config config = controller.getConfig(experiment);
    return new SearchQRCodePromoUtilConfig(config != null && config.displayQrCodePromo);
  }

  /** Reads the experiment again on every get(), so a changed config shows on the next read. */
  public static Provider<SearchQRCodePromoUtilConfig> createProvider(final InjectorLike injector) {
    return new Provider<SearchQRCodePromoUtilConfig>() {
      @Override
      public SearchQRCodePromoUtilConfig get() {
        return read(
            QuickExperimentControllerImpl.getInstance(injector),
            SearchQRCodePromoExperiment.getInstance(injector));
      }
    };
  }
}
