package com.facebook.sounds;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Finds the app's sounds by name: a sound is the raw resource of that name.
 */
public class SoundResourceStore {

  private final Context context;

  @Inject
  public SoundResourceStore(Context context) {
    this.context = context;
  }

  public static Provider<SoundResourceStore> getProvider(final InjectorLike injector) {
    return new Provider<SoundResourceStore>() {
      @Override
      public SoundResourceStore get() {
        return new SoundResourceStore(injector.getInstance(Context.class));
      }
    };
  }

  /**
   * The raw resource id of the sound, 0 when the app has no such sound.
   */
  public int getSoundResourceId(String soundName) {
    return context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
  }

  /**
   * The sound as an android.resource uri string that a ringtone setting can hold; null when the
   * app has no such sound.
   */
  @Nullable
  public String getSoundUri(Context context, String soundName) {
    int resourceId = getSoundResourceId(soundName);
    if (resourceId == 0) {
      return null;
    }
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.getPackageName())
        .appendPath(Integer.toString(resourceId))
        .build()
        .toString();
  }
}
