package com.facebook.adinterfaces.ui;

import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.widget.text.textwithentitiesview.TextWithEntitiesView;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Error card of an ad screen: shows the generic error text when the promotion's data could not be
 * loaded (an invalid model), and stays hidden otherwise.
 */
public class AdInterfacesErrorViewController
    extends BaseAdInterfacesViewController<TextWithEntitiesView> {

  @Inject
  public AdInterfacesErrorViewController() {
  }

  public static AdInterfacesErrorViewController getInstance() {
    return new AdInterfacesErrorViewController();
  }

  @Override
  public final void bindView(TextWithEntitiesView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    boolean hasError = !AdInterfacesDataHelper.isValid(getDataModel());
    int visibility = hasError ? View.VISIBLE : View.GONE;
    if (hasError) {
      view.setText(view.getContext().getString(R.string.ad_interfaces_generic_error));
    }
    view.setVisibility(visibility);
    if (cardLayout != null) {
      cardLayout.setVisibility(visibility);
    }
  }
}
