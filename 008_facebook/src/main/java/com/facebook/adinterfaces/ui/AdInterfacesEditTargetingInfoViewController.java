/*
 * Shows an info text card on the edit-targeting screen. The save-targeting info string appears for
 * active, extendable, pending or paused statuses, and the generic error string for any other
 * status. setDataModel must run before bindView, because the text choice reads the model's status.
 */
package com.facebook.adinterfaces.ui;

import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.widget.text.textwithentitiesview.TextWithEntitiesView;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AdInterfacesEditTargetingInfoViewController extends BaseAdInterfacesViewController<TextWithEntitiesView> {
  AdInterfacesDataModel dataModel;

  @Override
  public final void bindView(TextWithEntitiesView view, @Nullable AdInterfacesCardLayout cardLayout) {
    // The superclass bind runs inside bindTextView, before the view is shown and filled.
    bindTextView(view, cardLayout);
  }

  @Inject
  public AdInterfacesEditTargetingInfoViewController() {
  }

  @Override
  public final void setDataModel(AdInterfacesDataModel dataModel) {
    this.dataModel = dataModel;
  }

  private void bindTextView(TextWithEntitiesView entitiesView,
      @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(entitiesView, cardLayout);
    showView(entitiesView, cardLayout);
    // The status is read once per comparison, so a status outside these four shows the error text.
    if (dataModel.getStatus() == AdInterfacesStatus.ACTIVE ||
        dataModel.getStatus() == AdInterfacesStatus.EXTENDABLE ||
        dataModel.getStatus() == AdInterfacesStatus.PENDING ||
        dataModel.getStatus() == AdInterfacesStatus.PAUSED) {
      entitiesView.setText(entitiesView.getContext().getString(R.string.ad_interfaces_save_targeting_info));
    } else {
      entitiesView.setText(entitiesView.getContext().getString(R.string.ad_interfaces_generic_error));
    }
  }

  private static void showView(TextWithEntitiesView entitiesView,
      @Nullable AdInterfacesCardLayout cardLayout) {
    entitiesView.setVisibility(View.VISIBLE);
    // The card layout may be null; the text view is still shown.
    if (cardLayout != null) {
      cardLayout.setVisibility(View.VISIBLE);
    }
  }

  public static AdInterfacesEditTargetingInfoViewController getInstance() {
    // Each call builds a new instance.
    return create();
  }

  private static AdInterfacesEditTargetingInfoViewController create() {
    return new AdInterfacesEditTargetingInfoViewController();
  }
}
