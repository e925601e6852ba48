package com.facebook.adinterfaces.ui;

import com.facebook.graphql.enums.GraphQLAdsTargetingGender;

/**
 * Told when the user picks another gender or age on an {@link AdInterfacesTargetingView}.
 */
public interface AdInterfacesTargetingView$OnTargetingChangedListener {
  void onTargetingChanged(GraphQLAdsTargetingGender gender, int minAge, int maxAge);
}
