/*
 * Supplies the error card section, a TextWithEntitiesView laid out from
 * ad_interfaces_error_card_component and driven by an AdInterfacesErrorViewController. It is shown
 * for every model.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.ui.AdInterfacesErrorViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.text.textwithentitiesview.TextWithEntitiesView;

import javax.inject.Inject;

/**
 * Component to show error messages.
 */
public class ErrorCardComponent implements AdInterfacesComponent<TextWithEntitiesView> {

  private AdInterfacesErrorViewController errorViewController;

  @Inject
  ErrorCardComponent(AdInterfacesErrorViewController errorViewController) {
    this.errorViewController = errorViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_error_card_component;
  }

  @Override
  public final AdInterfacesViewController<TextWithEntitiesView> getController() {
    return errorViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // The model is not read, so this returns true for any status and for a null model.
    return true;
  }

  private static ErrorCardComponent fromInjector(InjectorLike injector) {
    // Builds the component around the instance from the no-argument
    // AdInterfacesErrorViewController.getInstance.
    return new ErrorCardComponent(AdInterfacesErrorViewController.getInstance());
  }

  public static ErrorCardComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
