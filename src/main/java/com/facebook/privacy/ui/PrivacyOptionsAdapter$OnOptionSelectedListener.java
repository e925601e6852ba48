package com.facebook.privacy.ui;

import com.facebook.graphql.model.GraphQLPrivacyOption;

/**
 * Told which privacy option the user tapped in a PrivacyOptionsAdapter.
 */
public interface PrivacyOptionsAdapter$OnOptionSelectedListener {
  void onOptionSelected(GraphQLPrivacyOption option);
}
