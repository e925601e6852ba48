/*
 * Converts sync thrift values into the app's model types: coordinates, thread keys, folder names
 * and video sources. The static helpers are pure mappings. toThreadKey and toThreadKeys need the
 * injected ThreadKeyFactory for one-to-one threads. A single shared instance is built lazily by
 * getInstance inside the injector's singleton scope.
 */
package com.facebook.orca.sync.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.location.Coordinates;
import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threadkey.ThreadKeyFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThriftModelUtil {
  /**
   * Volatile so the unsynchronized first null check in getInstance sees a fully constructed
   * instance published by another thread.
   */
  private static volatile ThriftModelUtil instance;

  /**
   * Folder codes 0 to 3 map to names; any other code finds no entry, so FolderName.fromName
   * receives null.
   */
  private static final ImmutableMap<Integer, String> folderNames =
      new ImmutableMap.Builder()
          .put(0, "invalid")
          .put(1, "inbox")
          .put(2, "other")
          .put(3, "spam")
          .build();

  private final ThreadKeyFactory threadKeyFactory;

  private static ThriftModelUtil createInstance(InjectorLike injector) {
    return new ThriftModelUtil(ThreadKeyFactory.getInstance(injector));
  }

  /**
   * Double-checked locking: with a null injector nothing is created and the current instance,
   * possibly null, is returned.
   */
  public static ThriftModelUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ThriftModelUtil.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The singleton scope is entered before the injector scope and the two are exited in
          // reverse order in the finally blocks, so a failing constructor still restores both.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public ThriftModelUtil(ThreadKeyFactory threadKeyFactory) {
    this.threadKeyFactory = threadKeyFactory;
  }

  /**
   * Converts a thrift Coordinates object to a location Coordinates object.
   */
  @Nullable
  public static Coordinates toCoordinates(
      @Nullable com.facebook.messaging.sync.model.thrift.Coordinates thriftCoordinates) {
    // Thrift stores degrees scaled by one million, e.g. latitude 37774900 becomes 37.7749.
    return thriftCoordinates == null
        ? null
        : Coordinates.newBuilder()
          .setLatitude(thriftCoordinates.latitude.intValue() / 1000000.0)
          .setLongitude(thriftCoordinates.longitude.intValue() / 1000000.0)
          .build();
  }

  public final ThreadKey toThreadKey(
      com.facebook.messaging.sync.model.thrift.ThreadKey threadKey) {
    // A non-null other-user id wins and gives a one-to-one key; otherwise threadFbId must be set,
    // since longValue on null throws NullPointerException.
    return threadKey.otherUserFbId != null
        ? threadKeyFactory.fromOtherUserFbId(threadKey.otherUserFbId.longValue())
        : ThreadKey.fromThreadFbId(threadKey.threadFbId.longValue());
  }

  public final ImmutableList<ThreadKey> toThreadKeys(
      List<com.facebook.messaging.sync.model.thrift.ThreadKey> threadKeys) {
    // Null and empty input both give an empty list, not null.
    if (threadKeys == null || threadKeys.isEmpty()) {
      return ImmutableList.of();
    }

    ImmutableList.Builder<ThreadKey> keyList =
        new ImmutableList.Builder<ThreadKey>();
    for (com.facebook.messaging.sync.model.thrift.ThreadKey key : threadKeys) {
      keyList.add(toThreadKey(key));
    }
    return keyList.build();
  }

  public static FolderName toFolderName(int folder) {
    return FolderName.fromName(folderNames.get(folder));
  }

  public static VideoData.Source toVideoSource(Integer source) {
    // Only source code 2 maps to QUICKCAM; null, 1 or any other value gives NONQUICKCAM.
    return source == null ? VideoData.Source.NONQUICKCAM :
        source == 2 ? VideoData.Source.QUICKCAM :
            VideoData.Source.NONQUICKCAM;
  }
}
