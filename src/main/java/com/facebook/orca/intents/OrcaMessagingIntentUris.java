package com.facebook.orca.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.messages.ipc.MessagingIntentUris;

import javax.inject.Inject;

/**
 * The messaging URIs of this app: a thread opens through the messaging thread link, location
 * settings through the system's screen.
 */
public class OrcaMessagingIntentUris implements MessagingIntentUris {

  @Inject
  public OrcaMessagingIntentUris() {
  }

  public static OrcaMessagingIntentUris getInstance(InjectorLike injector) {
    return new OrcaMessagingIntentUris();
  }

  @Override
  public Uri getThreadUri(String threadId) {
    return Uri.parse(StringLocaleUtil.format(FBLinks.groupThread, threadId));
  }

  @Override
  public Intent createLocationSettingsIntent(Context context) {
    return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
  }
}
