package com.facebook.adinterfaces.ui;

import com.facebook.R;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$TargetingChangedEvent;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesTargetingData;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Binds the audience card of a boosted post (and of the screen that edits its targeting): shows
 * the promotion's targeting and, when the user changes it, keeps the new targeting in the data
 * model and posts a TargetingChangedEvent, so what depends on the audience is fetched again.
 */
public class AdInterfacesBoostPostTargetingViewController
    extends BaseAdInterfacesViewController<AdInterfacesTargetingView> {
  private final AdInterfacesEventBus eventBus;

  @Inject
  public AdInterfacesBoostPostTargetingViewController(AdInterfacesEventBus eventBus) {
    this.eventBus = eventBus;
  }

  public static AdInterfacesBoostPostTargetingViewController getInstance(InjectorLike injector) {
    return new AdInterfacesBoostPostTargetingViewController(
        AdInterfacesEventBus.getInstance(injector));
  }

  @Override
  public void bindView(
      AdInterfacesTargetingView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    if (cardLayout != null) {
      cardLayout.setHeaderTitleResource(R.string.ad_interfaces_targeting);
    }
    AdInterfacesTargetingData targeting = getDataModel() == null
        ? null
        : getDataModel().getTargetingData();
    if (targeting != null) {
      view.setTargeting(targeting.getGender(), targeting.getMinAge(), targeting.getMaxAge());
    } else {
      view.setTargeting(GraphQLAdsTargetingGender.ALL,
          AdInterfacesTargetingView.MIN_AGE, AdInterfacesTargetingView.MAX_AGE);
    }
    view.setEditable(true);
    view.setOnTargetingChangedListener(new AdInterfacesTargetingView$OnTargetingChangedListener() {
      @Override
      public void onTargetingChanged(GraphQLAdsTargetingGender gender, int minAge, int maxAge) {
        updateTargeting(gender, minAge, maxAge);
      }
    });
  }

  @Override
  public void unbind() {
    if (getView() != null) {
      getView().setOnTargetingChangedListener(null);
    }
    super.unbind();
  }

  /** Keeps the audience option and sets the rest as the user picked it. */
  void updateTargeting(GraphQLAdsTargetingGender gender, int minAge, int maxAge) {
    AdInterfacesDataModel dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    AdInterfacesTargetingData current = dataModel.getTargetingData();
    GraphQLBoostedPostAudienceOption audienceOption = current == null
        ? GraphQLBoostedPostAudienceOption.GROUPER
        : current.getAudienceOption();
    dataModel.setTargetingData(
        new AdInterfacesTargetingData(audienceOption, gender, minAge, maxAge));
    eventBus.post(new AdInterfacesEvents$TargetingChangedEvent());
  }
}
