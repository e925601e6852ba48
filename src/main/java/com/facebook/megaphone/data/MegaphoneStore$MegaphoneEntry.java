package com.facebook.megaphone.data;

import com.facebook.megaphone.model.MegaphoneWithLayout;

import javax.annotation.Nullable;

/**
 * What the store holds for one location: the megaphone (null when there is none) and the time,
 * on the store's clock, after which it is fetched again.
 */
class MegaphoneStore$MegaphoneEntry {
  @Nullable final MegaphoneWithLayout megaphone;
  final long expiryTime;

  MegaphoneStore$MegaphoneEntry(@Nullable MegaphoneWithLayout megaphone, long expiryTime) {
    this.megaphone = megaphone;
    this.expiryTime = expiryTime;
  }
}
