/*
 * Turns the model's targeting data into one sentence. It picks a people word from the gender and
 * clamps the age range to the targeting view's bounds, writing the top age in its "and over" form.
 */
package com.facebook.adinterfaces.ui;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesTargetingData;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.text.BetterTextView;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Binds the line that tells who a promotion reaches, e.g. "Women, ages 18 to 65+".
 */
public class AdInterfacesTargetingDescriptionViewController
    extends BaseAdInterfacesViewController<BetterTextView> {
  @Inject
  public AdInterfacesTargetingDescriptionViewController() {
  }

  public static AdInterfacesTargetingDescriptionViewController getInstance(InjectorLike injector) {
    return new AdInterfacesTargetingDescriptionViewController();
  }

  @Override
  public void bindView(BetterTextView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    AdInterfacesTargetingData targeting =
        getDataModel() == null ? null : getDataModel().getTargetingData();
    // No data model or no targeting clears the text.
    view.setText(targeting == null ? null : describe(view.getResources(), targeting));
  }

  static String describe(Resources resources, AdInterfacesTargetingData targeting) {
    String people;
    // MALE and FEMALE get their own word; any other value, ALL or null included, falls to the
    // all-people string.
    if (targeting.getGender() == GraphQLAdsTargetingGender.MALE) {
      people = resources.getString(R.string.ad_interfaces_gender_men);
    } else if (targeting.getGender() == GraphQLAdsTargetingGender.FEMALE) {
      people = resources.getString(R.string.ad_interfaces_gender_women);
    } else {
      people = resources.getString(R.string.ad_interfaces_targeting_people_all);
    }
    // Only the lower bound is enforced on the minimum: 0 becomes 13, while 21 stays 21.
    int minAge = targeting.getMinAge() < AdInterfacesTargetingView.MIN_AGE
        ? AdInterfacesTargetingView.MIN_AGE
        : targeting.getMinAge();
    // A maximum of 0 or above 65 becomes 65; so min 0, max 0 describes ages 13 to the "and over"
    // text for 65.
    int maxAge = targeting.getMaxAge() <= 0 || targeting.getMaxAge() > AdInterfacesTargetingView.MAX_AGE
        ? AdInterfacesTargetingView.MAX_AGE
        : targeting.getMaxAge();
    // Only the top age gets the "and over" wording; 40 stays a plain "40".
    String maxAgeText = maxAge == AdInterfacesTargetingView.MAX_AGE
        ? resources.getString(R.string.ad_interfaces_targeting_age_and_over, String.valueOf(maxAge))
        : String.valueOf(maxAge);
    return resources.getString(
        R.string.ad_interfaces_targeting_description, people, String.valueOf(minAge), maxAgeText);
  }
}
