/*
 * Reads status, budget and duration off the data model and hands each line's text to the details
 * view, where a null text hides that line. Status comes from a switch over the status enum, budget
 * from a currency formatting helper, and duration from a plural resource.
 */
package com.facebook.adinterfaces.ui;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Binds the details card of a promotion: its status as a sentence (none before the first boost),
 * its budget in its currency and its duration in days.
 */
public class AdInterfacesPromotionDetailsViewController
    extends BaseAdInterfacesViewController<AdInterfacesPromotionDetailsView> {
  @Inject
  public AdInterfacesPromotionDetailsViewController() {
  }

  public static AdInterfacesPromotionDetailsViewController getInstance(InjectorLike injector) {
    return new AdInterfacesPromotionDetailsViewController();
  }

  @Override
  public void bindView(
      AdInterfacesPromotionDetailsView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    AdInterfacesDataModel dataModel = getDataModel();
    // A missing model leaves all three lines as they were.
    if (dataModel == null) {
      return;
    }
    Resources resources = view.getResources();
    view.setStatusText(getStatusText(resources, dataModel));
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget = dataModel.getBudget();
    // A null budget passes null, which hides the line; otherwise offset, amount and currency all
    // go to the formatter, and its result fills the budget string.
    view.setBudgetText(budget == null
        ? null
        : resources.getString(R.string.ad_interfaces_promotion_budget,
            AdInterfacesDataHelper.formatCurrencyAmount(
                budget.getOffset(), AdInterfacesDataHelper.getAmount(budget), budget.getCurrency())));
    int days = dataModel.getDuration();
    // Zero or negative days hide the line. Days is passed twice, once to pick the plural form and
    // once as the number it shows; in English, 1 picks the singular form and 7 the plural.
    view.setDurationText(days <= 0
        ? null
        : resources.getQuantityString(R.plurals.ad_interfaces_duration_day, days, days));
  }

  @Nullable
  private static String getStatusText(Resources resources, AdInterfacesDataModel dataModel) {
    if (dataModel.getStatus() == null) {
      return null;
    }
    // PENDING, PAUSED and FINISHED reuse the info card's strings, and ACTIVE and EXTENDABLE share
    // one. Every other status, such as INACTIVE or NEVER_BOOSTED, yields null and a hidden status
    // line.
    switch (dataModel.getStatus()) {
      case PENDING:
        return resources.getString(R.string.ad_interfaces_info_pending);
      case ACTIVE:
      case EXTENDABLE:
        return resources.getString(R.string.ad_interfaces_status_active);
      case PAUSED:
        return resources.getString(R.string.ad_interfaces_info_paused);
      case FINISHED:
        return resources.getString(R.string.ad_interfaces_info_finished);
      default:
        return null;
    }
  }
}
