package com.facebook.video.view;

/**
 * Decides which texture view holders keep their views: holders register while their container
 * is in a window and unregister when it leaves.
 */
public interface TextureViewHolder$AttachManager {

  void register(TextureViewHolder$ManagedAttachment attachment);

  void unregister(TextureViewHolder$ManagedAttachment attachment);
}
