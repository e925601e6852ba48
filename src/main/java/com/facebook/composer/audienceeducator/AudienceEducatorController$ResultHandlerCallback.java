package com.facebook.composer.audienceeducator;

import com.facebook.graphql.model.GraphQLPrivacyOption;

/** What the audience educator tells the composer when the user is done with it. */
public interface AudienceEducatorController$ResultHandlerCallback {
  void onPrivacyChanged(GraphQLPrivacyOption option);

  void onEducatorDismissed();

  void onAaaTuxCompleted();

  void onNewcomerAudienceSelectorCompleted();

  void setEducatorStrings(String anchorText, String bodyText);
}
