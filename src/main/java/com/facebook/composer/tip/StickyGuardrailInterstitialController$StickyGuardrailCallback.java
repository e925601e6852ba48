package com.facebook.composer.tip;

import com.facebook.graphql.model.GraphQLPrivacyOption;

/** Told what the user did with the sticky guardrail dialog. */
public interface StickyGuardrailInterstitialController$StickyGuardrailCallback {
  void onPrivacyOptionAccepted(GraphQLPrivacyOption option);

  void onGuardrailClosed();
}
