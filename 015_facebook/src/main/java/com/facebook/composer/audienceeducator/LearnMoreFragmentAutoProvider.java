/*
 * Injects a SecureContextHelper into an existing LearnMoreFragment through its inject method; all
 * instances of this provider compare equal.
 */
package com.facebook.composer.audienceeducator;

import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractComponentProvider;

public final class LearnMoreFragmentAutoProvider extends AbstractComponentProvider<LearnMoreFragment> {
  @Override
  public void injectComponent(LearnMoreFragment instance) {
    instance.inject(getInstance(SecureContextHelper.class));
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof LearnMoreFragmentAutoProvider);
  }
}
