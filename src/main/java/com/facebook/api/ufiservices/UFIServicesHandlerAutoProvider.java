package com.facebook.api.ufiservices;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class UFIServicesHandlerAutoProvider extends AbstractProvider<UFIServicesHandler> {
  @Override
  public UFIServicesHandler get() {
    return new UFIServicesHandler(
        getProvider(SingleMethodRunner.class),
        (ToggleLikeMethod) getInstance(ToggleLikeMethod.class),
        (AddCommentMethod) getInstance(AddCommentMethod.class),
        (EditCommentMethod) getInstance(EditCommentMethod.class),
        (DeleteCommentMethod) getInstance(DeleteCommentMethod.class),
        (SetNotifyMeMethod) getInstance(SetNotifyMeMethod.class),
        (ToggleEventJoinMethod) getInstance(ToggleEventJoinMethod.class),
        (AddPhotoAttachmentMethod) getInstance(AddPhotoAttachmentMethod.class));
  }
}
