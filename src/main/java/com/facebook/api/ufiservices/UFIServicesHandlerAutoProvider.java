/*
 * Builds a new UFIServicesHandler on each get(), pulling every dependency from this provider's
 * injector.
 */
package com.facebook.api.ufiservices;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class UFIServicesHandlerAutoProvider extends AbstractProvider<UFIServicesHandler> {
  @Override
  public UFIServicesHandler get() {
    // The runner goes in as a provider, not an instance, since the handler asks it for a runner on
    // each operation.
    return new UFIServicesHandler(
        getProvider(SingleMethodRunner.class),
        getInstance(ToggleLikeMethod.class),
        getInstance(AddCommentMethod.class),
        getInstance(EditCommentMethod.class),
        getInstance(DeleteCommentMethod.class),
        getInstance(SetNotifyMeMethod.class),
        getInstance(ToggleEventJoinMethod.class),
        getInstance(AddPhotoAttachmentMethod.class));
  }
}
