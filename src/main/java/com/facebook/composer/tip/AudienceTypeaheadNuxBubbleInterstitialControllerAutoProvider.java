/*
 * Lets the injector supply the typeahead NUX bubble controller by delegating get() to its
 * getInstance, with this provider as the injector.
 */
package com.facebook.composer.tip;

import com.facebook.inject.AbstractProvider;

public final class AudienceTypeaheadNuxBubbleInterstitialControllerAutoProvider extends AbstractProvider<AudienceTypeaheadNuxBubbleInterstitialController> {
  @Override
  public AudienceTypeaheadNuxBubbleInterstitialController get() {
    return AudienceTypeaheadNuxBubbleInterstitialController.getInstance(this);
  }
}
