package com.facebook.adinterfaces.ui;

import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.widget.text.textwithentitiesview.TextWithEntitiesView;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Info card of the boost screen: tells where the promotion stands when that limits what can be
 * changed (in review, paused, finished). Any other status, or an invalid model, hides the card.
 */
public class AdInterfacesInfoViewController
    extends BaseAdInterfacesViewController<TextWithEntitiesView> {

  @Inject
  public AdInterfacesInfoViewController() {
  }

  public static AdInterfacesInfoViewController createInstance() {
    return new AdInterfacesInfoViewController();
  }

  @Override
  public final void bindView(TextWithEntitiesView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    int textRes = getInfoText(getDataModel());
    int visibility = textRes == 0 ? View.GONE : View.VISIBLE;
    if (textRes != 0) {
      view.setText(view.getContext().getString(textRes));
    }
    view.setVisibility(visibility);
    if (cardLayout != null) {
      cardLayout.setVisibility(visibility);
    }
  }

  /**
   * The text for the promotion's status, or 0 for none.
   */
  static int getInfoText(@Nullable AdInterfacesDataModel dataModel) {
    if (!AdInterfacesDataHelper.isValid(dataModel)) {
      return 0;
    }
    switch (dataModel.getStatus()) {
      case PENDING:
        return R.string.ad_interfaces_info_pending;
      case PAUSED:
        return R.string.ad_interfaces_info_paused;
      case FINISHED:
        return R.string.ad_interfaces_info_finished;
      default:
        return 0;
    }
  }
}
