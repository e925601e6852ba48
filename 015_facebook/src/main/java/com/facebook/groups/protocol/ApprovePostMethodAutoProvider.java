/*
 * Supplies ApprovePostMethod to the injector; the method has no dependencies, so each call just
 * constructs one.
 */
package com.facebook.groups.protocol;

import com.facebook.inject.AbstractProvider;

public final class ApprovePostMethodAutoProvider extends AbstractProvider<ApprovePostMethod> {
    @Override
    public Object provide() {
        return createMethod();
    }

    public ApprovePostMethod createMethod() {
        return new ApprovePostMethod();
    }
  }
