/*
 * Turns video durations and byte counts into display strings through Android string resources. One
 * shared instance is built lazily by getInstance from an injector. formatDuration and
 * formatFileSize are independent of each other and only read the Resources given to the
 * constructor.
 */
package com.facebook.video.formatting;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoStringsFormatter {
  private static VideoStringsFormatter instance;
  private final Resources resources;

  private static VideoStringsFormatter createInstance(InjectorLike injectorLike) {
    return new VideoStringsFormatter(ResourcesMethodAutoProvider.getInstance(injectorLike));
  }

  @Inject
  public VideoStringsFormatter(Resources resources) {
    this.resources = resources;
  }

  /**
   * Builds the instance at most once under the class lock, using the application injector. If no
   * instance exists yet and the injector is null, it returns null. The singleton scope and the
   * SingletonScope are entered in that order and exited in reverse in finally blocks, so a failure
   * in createInstance still leaves both scopes.
   */
  public static VideoStringsFormatter getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (VideoStringsFormatter.class) {
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
    }
    return instance;
  }

  /**
   * Whole hours, minutes and seconds are split out, and leftover milliseconds are dropped. For
   * example, 3,725,000 ms gives 1, 2 and 5, which fill the hours template as "1", "02", "05".
   * 65,000 ms has no hours, so the minutes template gets "1", "05".
   */
  public String formatDuration(long durationMs) {
    int hours = (int) (durationMs / 3600000L);
    int minutes = (int) ((durationMs % 3600000L) / 60000L);
    int seconds = (int) (((durationMs % 3600000L) % 60000L) / 1000L);
    return hours > 0 ? this.resources.getString(R.string.video_player_duration_hours, StringUtil.format("%d", Integer.valueOf(hours)), StringUtil.format("%02d", Integer.valueOf(minutes)), StringUtil.format("%02d", Integer.valueOf(seconds))) : this.resources.getString(R.string.video_player_duration_minutes, StringUtil.format("%d", Integer.valueOf(minutes)), StringUtil.format("%02d", Integer.valueOf(seconds)));
  }

  public String formatFileSize(int sizeInBytes) {
    // The threshold is 1% of 1,048,576 bytes, and sizes at or below it return null. For example,
    // 5,242,880 bytes gives "5.00", which fills the MB template.
    if (sizeInBytes > 10485.76) {
      String formatBytes = StringUtil.format("%01.2f", Float.valueOf(sizeInBytes / 1048576.0f));
      return this.resources.getString(R.string.video_player_filesize_mb, formatBytes);
    }
    return null;
  }
}
