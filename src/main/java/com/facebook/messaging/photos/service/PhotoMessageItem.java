package com.facebook.messaging.photos.service;

import android.net.Uri;

import com.facebook.messaging.model.messages.Message;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;

/**
 * One photo sent in a thread, with the message that carried it, as the photo viewer and the shared
 * photos grid show it.
 */
public interface PhotoMessageItem {
  Uri getPhotoUri();

  String getImageUrl();

  String getSenderName();

  @Nullable
  UserKey getSenderKey();

  long getTimestamp();

  String getMessageText();

  @Nullable
  Message getMessage();

  @Nullable
  String getCaption();
}
