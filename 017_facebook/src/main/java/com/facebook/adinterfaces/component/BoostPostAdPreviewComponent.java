/*
 * Supplies the Boost Post ad preview: a FacebookWebView section using the
 * ad_interfaces_boost_post_preview_component layout and an
 * AdInterfacesBoostPostAdPreviewController. Whether it shows depends only on whether the model's
 * status was recognised.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesBoostPostAdPreviewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;
import com.facebook.webview.FacebookWebView;

import javax.inject.Inject;

/**
 * Component to show FacebookWebView for Boost Post ad preview.
 */
public class BoostPostAdPreviewComponent implements AdInterfacesComponent<FacebookWebView> {

  /**
   * Assigned once in the constructor and handed out by getController as the controller of the web
   * view.
   */
  private AdInterfacesBoostPostAdPreviewController boostPostAdPreviewController;

  @Inject
  BoostPostAdPreviewComponent(AdInterfacesBoostPostAdPreviewController boostPostAdPreviewController) {
    this.boostPostAdPreviewController = boostPostAdPreviewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_boost_post_preview_component;
  }

  @Override
  public final AdInterfacesViewController<FacebookWebView> getController() {
    return boostPostAdPreviewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // There is no isValid check here, so dataModel must be non-null or getStatus throws. Every
    // status except UNSET_OR_UNRECOGNIZED_ENUM_VALUE shows the preview, FINISHED included.
    return dataModel.getStatus() != AdInterfacesStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * Builds the component around the controller instance the injector returns for the Boost Post
   * preview.
   */
  private static BoostPostAdPreviewComponent fromInjector(InjectorLike injector) {
    return new BoostPostAdPreviewComponent(AdInterfacesBoostPostAdPreviewController.getInstance(injector));
  }

  public static BoostPostAdPreviewComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
