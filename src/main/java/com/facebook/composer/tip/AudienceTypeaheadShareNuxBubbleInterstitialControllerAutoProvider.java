/*
 * Lets the injector supply the share typeahead NUX bubble controller by delegating get() to its
 * getInstance, passing this provider.
 */
package com.facebook.composer.tip;

import com.facebook.inject.AbstractProvider;

public final class AudienceTypeaheadShareNuxBubbleInterstitialControllerAutoProvider extends AbstractProvider<AudienceTypeaheadShareNuxBubbleInterstitialController> {
  @Override
  public AudienceTypeaheadShareNuxBubbleInterstitialController get() {
    return AudienceTypeaheadShareNuxBubbleInterstitialController.getInstance(this);
  }
}
