/*
 * Decides whether to show the conversion pixel spinner by combining the model's status, the Boost
 * Post promotion info and a quick experiment. It pairs the
 * AdInterfacesConversionPixelViewController with the ad_interfaces_conversion_pixel_component
 * layout. Before a boost it asks whether the page has a conversion pixel domain. For an existing
 * boost it asks whether a pixel was already chosen. The experiment is checked last, through a
 * controller that records an exposure on each check.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel;
import com.facebook.adinterfaces.ui.AdInterfacesConversionPixelViewController;
import com.facebook.adinterfaces.ui.AdInterfacesSpinnerView;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.promotion.gating.qe.ConversionPixelBoostQuickExperiment;
import com.facebook.pages.promotion.gating.qe.ConversionPixelBoostQuickExperiment$Config;

import javax.inject.Inject;

/**
 * Component to show conversion pixel picker.
 */
public class ConversionPixelComponent implements AdInterfacesComponent<AdInterfacesSpinnerView> {

  private AdInterfacesConversionPixelViewController conversionPixelViewController;
  /**
   * The experiment key passed to both logExposure and getConfig, so exposure is recorded against
   * the same experiment whose config decides visibility.
   */
  private final ConversionPixelBoostQuickExperiment conversionPixelBoostQuickExperiment;
  private final QuickExperimentController quickExperimentController;

  @Inject
  ConversionPixelComponent(
      AdInterfacesConversionPixelViewController conversionPixelViewController,
      ConversionPixelBoostQuickExperiment conversionPixelBoostQuickExperiment,
      QuickExperimentController quickExperimentController) {
    this.conversionPixelViewController = conversionPixelViewController;
    this.conversionPixelBoostQuickExperiment = conversionPixelBoostQuickExperiment;
    this.quickExperimentController = quickExperimentController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_conversion_pixel_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesSpinnerView> getController() {
    return conversionPixelViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    if (!AdInterfacesDataHelper.isValid(dataModel)) {
      return false;
    }
    // The extension is cast without a check, so a model carrying any other extension type throws
    // ClassCastException here.
    BoostPostDataModelExtension boostPostDataModel =
        (BoostPostDataModelExtension) dataModel.getDataModelExtension();
    // The promotion info must be non-null, or this call throws.
    AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfoModel =
        boostPostDataModel.getPromotionInfo();
    AdInterfacesStatus adInterfacesStatus = dataModel.getStatus();

    // Both flags are computed up front, although each switch branch uses only one of them.
    final boolean hasPageConversionPixelDomain = promotionInfoModel.getHasAdConversionPixelDomain();
    final boolean hasChosenConversionPixel =
        promotionInfoModel.getPromotedConversionPixel() != null;

    // Stays false for any status the switch does not list, such as FINISHED, so the picker is
    // hidden there and the experiment is not consulted.
    boolean shouldShowComponent = false;
    switch (adInterfacesStatus) {
      case INACTIVE:
      case NEVER_BOOSTED:
        // Because of the &&, isExperimentEnabled runs only when the page has a conversion pixel
        // domain. For example, NEVER_BOOSTED with no domain returns false and logs no exposure.
        shouldShowComponent = hasPageConversionPixelDomain && isExperimentEnabled();
        break;
      case ACTIVE:
      case PAUSED:
      case EXTENDABLE:
      case PENDING:
        // For an existing boost the picker depends on an earlier choice. ACTIVE with no promoted
        // pixel returns false without logging, and ACTIVE with one returns the experiment's
        // isEnabled.
        shouldShowComponent = hasChosenConversionPixel && isExperimentEnabled();
        break;
    }

    return shouldShowComponent;
  }

  /**
   * This has a side effect: each call logs an exposure before the config is read, so every extra
   * call records an extra exposure.
   */
  private boolean isExperimentEnabled() {
    quickExperimentController.logExposure(conversionPixelBoostQuickExperiment);
    // The config returned by the controller must be a ConversionPixelBoostQuickExperiment$Config,
    // or this cast throws.
    return (
        quickExperimentController.getConfig(conversionPixelBoostQuickExperiment)).isEnabled();
  }

  /**
   * Wires the view controller, the experiment and the QuickExperimentControllerImpl instance from
   * the injector into the constructor.
   */
  private static ConversionPixelComponent fromInjector(InjectorLike injector) {
    return new ConversionPixelComponent(
        AdInterfacesConversionPixelViewController.getInstance(injector),
        ConversionPixelBoostQuickExperiment.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector));
  }

  public static ConversionPixelComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
