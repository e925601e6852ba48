package com.facebook.ufiservices.util;

/**
 * Told of a click on a clickable entity span before the span opens its link.
 */
public interface LinkifyUtil$ClickableSpanCallback {
  void onEntityClicked(LinkifyUtil$ClickableEntitySpanWithCallback entitySpan);
}
