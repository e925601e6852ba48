/*
 * Provides AudienceTypeaheadUtil for injection by calling its getInstance with this provider.
 */
package com.facebook.composer.ui.audience;

import com.facebook.inject.AbstractProvider;

public final class AudienceTypeaheadUtilAutoProvider extends AbstractProvider<AudienceTypeaheadUtil> {
  @Override
  public AudienceTypeaheadUtil get() {
    return AudienceTypeaheadUtil.getInstance(this);
  }
}
