package com.facebook.ufiservices.flyout.adapters;

/**
 * Row kinds of the reply list; the adapter returns their ordinals as view types.
 */
enum FlyoutReplyAdapter$RowType {
  LOADPREV,
  COMMENT
}
