package com.facebook.video.view;

/** A texture view holder's hold on its view, which an attach manager may take away and give back. */
public interface TextureViewHolder$ManagedAttachment {

  void attach();

  void detach();
}
