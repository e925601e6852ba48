/*
 * Supplies the default for the IsCommentEditingEnabled flag, always true; the module registers it
 * through bindDefault.
 */
package com.facebook.ufiservices.module;

import com.facebook.inject.AbstractProvider;

class UFIServicesModule$IsCommentEditingEnabledProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
      return createCommentEditingEnabled();
  }

    public Boolean createCommentEditingEnabled () {
// Comment editing is enabled by default
        return true;
}
}
