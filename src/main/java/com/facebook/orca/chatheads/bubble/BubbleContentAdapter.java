package com.facebook.orca.chatheads.bubble;

import javax.annotation.Nullable;

/**
 * Gives the bubble its content for a content id; null for an id it has no content for.
 */
public interface BubbleContentAdapter {

  @Nullable
  BubbleContent getContent(int id);
}
