/*
 * Converts sync thrift values into app model types: coordinates, thread keys and lists of them,
 * folder names and video sources. Only thread key conversion needs state, the injected
 * ThreadKeyFactory for one-to-one threads. A single shared instance is created lazily by
 * getInstance under the class lock.
 */
package com.facebook.orca.sync.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.location.Coordinates;
import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadKeyFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThriftModelUtil {
  private static ThriftModelUtil instance;

  /**
   * Maps the thrift folder numbers 0 to 3 to the names FolderName.fromName receives; any other
   * number gives a null name.
   */
  private static final ImmutableMap<Integer, String> folderNames = new ImmutableMap.Builder<Integer, String>()
      .put(0, "invalid")
      .put(1, "inbox")
      .put(2, "other")
      .put(3, "spam")
      .build();

  private final ThreadKeyFactory threadKeyFactory;

  private static ThriftModelUtil createInstance(InjectorLike injector) {
    return new ThriftModelUtil((ThreadKeyFactory) ThreadKeyFactory.getInstance(injector));
  }

  /**
   * The same lazy singleton pattern: it is built once from the application injector, and a null
   * injector before creation returns null.
   */
  public static ThriftModelUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (ThriftModelUtil.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScope = scopeSet.pushSingleton();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(oldScope);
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
   * Divides by one million, so a latitude of 37422000 becomes 37.422; latitude and longitude are
   * unboxed and must be present.
   */
  @Nullable
  public Coordinates convertCoordinates(@Nullable com.facebook.messaging.sync.model.thrift.Coordinates coordinates) {
    // Thrift coordinates are in microdegrees.
    return coordinates == null ? null : Coordinates.newBuilder()
        .setLatitude(coordinates.latitude.intValue() / 1E06)
        .setLongitude(coordinates.longitude.intValue() / 1E06)
        .build();
  }

  /**
   * A non-null otherUserFbId makes a one-to-one key through the factory; otherwise the result is a
   * group key from threadFbId.
   */
  public ThreadKey convertThreadKey(com.facebook.messaging.sync.model.thrift.ThreadKey key) {
    return key.otherUserFbId != null ? threadKeyFactory.forOtherUser(key.otherUserFbId)
        : ThreadKey.forGroup(key.threadFbId);
  }

  /**
   * A null or empty input gives an empty list; otherwise input order is kept.
   */
  public ImmutableList<ThreadKey> convertThreadKeys(List<com.facebook.messaging.sync.model.thrift.ThreadKey> threadKeysIn) {
    ImmutableList<ThreadKey> threadKeysOut;

    if (threadKeysIn != null && !threadKeysIn.isEmpty()) {
      ImmutableList.Builder<ThreadKey> threadKeysBuilder = new ImmutableList.Builder<ThreadKey>();
      for (com.facebook.messaging.sync.model.thrift.ThreadKey threadKey : threadKeysIn) {
        threadKeysBuilder.add(convertThreadKey(threadKey));
      }
      threadKeysOut = threadKeysBuilder.build();
    } else {
      threadKeysOut = ImmutableList.of();
    }

    return threadKeysOut;
  }

  public FolderName folderName(int folderVal) {
    return FolderName.fromName(folderNames.get(folderVal));
  }

  /**
   * Only 2 maps to QUICKCAM; null and every other value give NONQUICKCAM.
   */
  public VideoData.Source videoSource(Integer source) {
    return source == null
        ? VideoData.Source.NONQUICKCAM
        : source == 2
            ? VideoData.Source.QUICKCAM
            : VideoData.Source.NONQUICKCAM;
  }
}
