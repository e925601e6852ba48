/*
 * Fills the ad preview card once, when a view is bound. The card header gets its title string, and
 * the two lines take the title and description of the data model, but only when that model is a
 * BaseAdInterfacesData.
 */
package com.facebook.adinterfaces.ui;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.BaseAdInterfacesData;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Preview card of an ad: the ad's title and text as the model holds them. A model without them
 * leaves the lines empty.
 */
public class AdPreviewViewController extends BaseAdInterfacesViewController<View> {

  @Inject
  public AdPreviewViewController() {
  }

  public static AdPreviewViewController getInstance(InjectorLike injector) {
    return new AdPreviewViewController();
  }

  @Override
  public void bindView(View view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    if (cardLayout != null) {
      cardLayout.setHeaderTitleResource(R.string.ad_interfaces_ad_preview);
    }
    // The model has to be set through setDataModel before bindView. Otherwise getDataModel is
    // null, the instanceof test fails and both lines are set to null; later model changes show
    // only at the next bindView.
    AdInterfacesDataModel dataModel = getDataModel();
    BaseAdInterfacesData adData =
        dataModel instanceof BaseAdInterfacesData ? (BaseAdInterfacesData) dataModel : null;
    ((TextView) view.findViewById(R.id.ad_interfaces_ad_preview_title))
        .setText(adData == null ? null : adData.getTitle());
    ((TextView) view.findViewById(R.id.ad_interfaces_ad_preview_text))
        .setText(adData == null ? null : adData.getDescription());
  }
}
