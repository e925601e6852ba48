package com.facebook.orca.compose;

/**
 * The composer's side of an {@link AttachmentContainer}, handed to it by the composer.
 */
public interface AttachmentContainer$Callback {
}
