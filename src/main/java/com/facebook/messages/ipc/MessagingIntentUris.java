package com.facebook.messages.ipc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The URIs and intents that open messaging screens, bound by the app that shows them.
 */
public interface MessagingIntentUris {
  /** The URI that opens the thread with this id. */
  Uri getThreadUri(String threadId);

  /** The intent that opens the system's location settings. */
  Intent createLocationSettingsIntent(Context context);
}
