/*
 * Supplies the default comment attachment factory by calling its constructor on each get, not its
 * getInstance.
 */
package com.facebook.ufiservices.ui;

import com.facebook.inject.AbstractProvider;

public final class DefaultCommentAttachmentViewFactoryAutoProvider
    extends AbstractProvider<DefaultCommentAttachmentViewFactory> {
  @Override
  public DefaultCommentAttachmentViewFactory get() {
    return new DefaultCommentAttachmentViewFactory();
  }
}
