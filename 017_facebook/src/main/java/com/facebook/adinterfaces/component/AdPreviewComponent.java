/*
 * Supplies the ad preview section: a plain View laid out from ad_interfaces_ad_preview_component
 * and driven by an AdPreviewViewController obtained from the injector, shown for every data model.
 */
package com.facebook.adinterfaces.component;

import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.adinterfaces.ui.AdPreviewViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show a preview of the Facebook Ad.
 */
public class AdPreviewComponent implements AdInterfacesComponent<View> {

  private AdPreviewViewController adPreviewViewController;

  @Inject
  AdPreviewComponent(AdPreviewViewController adPreviewViewController) {
    this.adPreviewViewController = adPreviewViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_ad_preview_component;
  }

  @Override
  public final AdInterfacesViewController<View> getController() {
    return adPreviewViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // The model is never read, so the preview shows for any status, and even for a null or invalid
    // model.
    return true;
  }

  /**
   * Pulls the preview controller out of the injector, and create is the public entry point that
   * calls this.
   */
  private static AdPreviewComponent fromInjector(InjectorLike injector) {
    return new AdPreviewComponent(AdPreviewViewController.getInstance(injector));
  }

  public static AdPreviewComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
