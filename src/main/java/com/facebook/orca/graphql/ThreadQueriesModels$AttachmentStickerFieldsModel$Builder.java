/*
 * Holds a single nullable sticker id in one public field with no checks.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$AttachmentStickerFieldsModel$Builder {
  @Nullable
  public String stickerId;
}
