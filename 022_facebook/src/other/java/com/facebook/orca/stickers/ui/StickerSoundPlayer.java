/*
 * Plays the sound of a sticker when it belongs to the one pack that has sounds. Callers pass
 * either a sticker or an id that is looked up in the sticker cache, and playback moves onto the
 * executor. There the animated-stickers flag is read, the audio file is fetched and its Uri is
 * queued on the audio clip player. getInstance keeps one player per user scope in that scope's
 * instance map, building it on the first request.
 */
package com.facebook.orca.stickers.ui;

import android.content.Context;
import android.net.Uri;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.audio.playback.AudioClipPlayerQueue;
import com.facebook.orca.stickers.config.Boolean_IsAnimatedStickersEnabledMethodAutoProvider;
import com.facebook.stickers.client.AudioStickerFetcher;
import com.facebook.stickers.client.FetchStickerCoordinator;
import com.facebook.stickers.client.IsAnimatedStickersEnabled;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.model.Sticker;
import com.google.common.base.Objects;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

@UserScoped
public class StickerSoundPlayer {
  private final static Class<?> TAG = StickerSoundPlayer.class;

  // Only stickers from this pack have sounds.
  private static final String KEYBOARD_ID = "492386910887678";

  private final StickerCache stickerCache;
  private final AudioClipPlayerQueue audioClipPlayerQueue;
  private final AudioStickerFetcher audioStickerFetcher;
  private final ExecutorService executor;
  private final Provider<Boolean> animatedStickersEnabledProvider;

  @Inject
  public StickerSoundPlayer(
      StickerCache stickerCache,
      FetchStickerCoordinator fetchStickerCoordinator,
      AudioStickerFetcher audioStickerFetcher,
      AudioClipPlayerQueue audioClipPlayerQueue,
      @DefaultExecutorService ExecutorService executor,
      @IsAnimatedStickersEnabled Provider<Boolean> animatedStickersEnabledProvider) {
    this.stickerCache = stickerCache;
    this.audioClipPlayerQueue = audioClipPlayerQueue;
    this.audioStickerFetcher = audioStickerFetcher;
    this.executor = executor;
    this.animatedStickersEnabledProvider = animatedStickersEnabledProvider;
  }

  public void playStickerById(String stickerId) {
    Sticker sticker = stickerCache.getSticker(stickerId);
    if (sticker == null) {
      // A missing sticker is only logged; nothing is played and no error reaches the caller.
      BLog.warn(TAG, "Sticker not in cache");
      return;
    }
    playSticker(sticker);
  }

  public void playSticker(Sticker sticker) {
    // Objects.equal also covers a null pack id, which simply does not match. Stickers from every
    // other pack are ignored silently.
    if (Objects.equal(sticker.getPackId(), KEYBOARD_ID)) {
      // Fetching the file can involve I/O, so it runs on the executor and the caller's thread
      // returns right away.
      executor.execute(new Runnable() {
        @Override
        public void run() {
          playAudioFile(sticker);
        }
      });
    }
  }

  private void playAudioFile(Sticker sticker) {
    // The flag is read at play time, not at construction, so a change takes effect on the next
    // sticker.
    if (animatedStickersEnabledProvider.get()) {
      File audioFile = null;
      try {
        audioFile = audioStickerFetcher.fetchAudioFile(sticker);
      } catch (IOException e) {
        // A failed fetch is logged and then handled the same way as a missing file below.
        BLog.warn(TAG, "IOException fetching audio file", e);
      }

      if (audioFile == null) {
        BLog.warn(TAG, "No audio file for sticker");
        return;
      }
      audioClipPlayerQueue.enqueue(Uri.fromFile(audioFile));
    }
  }

  /**
   * Created once per class and used only as the key for this type in each user scope's instance
   * map.
   */
  private static volatile Object instanceKey;

  public static StickerSoundPlayer getInstance(final InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (StickerSoundPlayer.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    // User-scoped instances need a context to find their scope, so a call without one fails here.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(instanceKey);
      // A null instance is stored as a sentinel value.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous scope set state is kept and restored in the finally below.
        byte oldScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          StickerSoundPlayer created;
          try {
            // Built with the injector current inside the user scope, so its own user-scoped
            // dependencies resolve to the same user.
            created = create(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // putIfAbsent keeps whichever value another thread stored first; a null result means
            // this thread's value went in.
            instance = (StickerSoundPlayer) instances.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (StickerSoundPlayer) instances.putIfAbsent(instanceKey, created);
          }
          if (instance == null) {
            // When this thread won the race, its own object, or null for the sentinel case, is
            // returned.
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return (StickerSoundPlayer) instance;
    } finally {
      // Released in every path, including the early null return and any failure to build.
      scopeInfo.release();
    }
  }

  private static StickerSoundPlayer create(final InjectorLike injector) {
    return new StickerSoundPlayer((StickerCache) com.facebook.stickers.data.StickerCache.getInstance(injector),
      (FetchStickerCoordinator) com.facebook.stickers.client.FetchStickerCoordinator.getInstance(injector),
      (AudioStickerFetcher) com.facebook.stickers.client.AudioStickerFetcher.getInstance(injector),
      (AudioClipPlayerQueue) com.facebook.messaging.audio.playback.AudioClipPlayerQueue.getInstance(injector),
      (ExecutorService) com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
      com.facebook.orca.stickers.config.Boolean_IsAnimatedStickersEnabledMethodAutoProvider.getProvider(injector));
  }

  public static Lazy<StickerSoundPlayer> getLazyInstance(final InjectorLike injector) {
    // Nothing is resolved until the returned Lazy's get is called.
    return new Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector(injector);
  }
}
