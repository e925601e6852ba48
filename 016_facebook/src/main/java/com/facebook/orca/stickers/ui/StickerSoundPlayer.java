/*
 * Plays a sticker's audio clip for the current user. playStickerById resolves the sticker from the
 * cache, and playSticker filters it and queues work on the default executor. On that thread,
 * playStickerAudio checks the animated-stickers setting, fetches the audio file and hands its file
 * URI to the player queue. getInstance keeps one instance per user scope, built lazily from the
 * injector the first time it is requested.
 */
package com.facebook.orca.stickers.ui;

import android.content.Context;
import android.net.Uri;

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

/**
 * Plays the sound of a sticker: looks the sticker up by ID, fetches its audio clip file on a
 * background executor and hands it to AudioClipPlayerQueue, logging when that fails.
 */
@UserScoped
public class StickerSoundPlayer {

  // Key of the per-user instance in the user scope's instance map
  private static volatile Object scopeKey;

  private static final Class<?> logTag = StickerSoundPlayer.class;

  private final StickerCache stickerCache;
  private final AudioClipPlayerQueue audioClipPlayerQueue;
  private final AudioStickerFetcher audioStickerFetcher;
  private final ExecutorService executorService;
  private final Provider<Boolean> isAnimatedStickersEnabled;

  private static StickerSoundPlayer createInstance(InjectorLike injector) {
    return new StickerSoundPlayer(
      (StickerCache) StickerCache.getInstance(injector),
      (FetchStickerCoordinator) FetchStickerCoordinator.getInstance(injector),
      (AudioStickerFetcher) AudioStickerFetcher.getInstance(injector),
      (AudioClipPlayerQueue) AudioClipPlayerQueue.getInstance(injector),
      (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
      Boolean_IsAnimatedStickersEnabledMethodAutoProvider.newProvider(injector));
  }

  /** Returns the instance for the current user, creating it on first use. */
  public static StickerSoundPlayer getInstance(InjectorLike injector) {
    // Double-checked creation through the volatile field and the class lock makes every thread
    // share one key object, so all lookups reach the same map entry.
    if (scopeKey == null) {
      synchronized (StickerSoundPlayer.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a context there is no user scope to look up or store the instance in.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstances();
      Object instance = instances.get(scopeKey);
      // A sentinel records that an earlier creation returned null, so null is returned without
      // trying again.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Switches the scope set while the instance is created and restores the previous value in
        // finally, even if creation throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          // Dependencies are built inside this user's scope so user-scoped ones bind to the same
          // user.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          StickerSoundPlayer created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // putIfAbsent settles races. If another thread stored a value first, that value is
            // returned and this thread's object is dropped. A null result means this thread's
            // value was stored.
            instance = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (StickerSoundPlayer) instance;
    } finally {
      // Runs on every exit, including the early null return, to pair with enterScope.
      scopeInfo.release();
    }
  }

  @Inject
  public StickerSoundPlayer(
    StickerCache stickerCache,
    FetchStickerCoordinator fetchStickerCoordinator,
    AudioStickerFetcher audioStickerFetcher,
    AudioClipPlayerQueue audioClipPlayerQueue,
    @DefaultExecutorService ExecutorService executorService,
    @IsAnimatedStickersEnabled Provider<Boolean> isAnimatedStickersEnabled) {
    this.stickerCache = stickerCache;
    this.audioClipPlayerQueue = audioClipPlayerQueue;
    this.audioStickerFetcher = audioStickerFetcher;
    this.executorService = executorService;
    this.isAnimatedStickersEnabled = isAnimatedStickersEnabled;
  }

  public void playStickerById(String stickerId) {
    // Only cached stickers can be played, and a miss is logged without any fetch.
    final Sticker sticker = stickerCache.getSticker(stickerId);
    if (sticker == null) {
      BLog.error(logTag, "Sticker not in cache");
      return;
    }

    playSticker(sticker);
  }

  public void playSticker(final Sticker sticker) {
    // Returns without playing unless the ID equals this hard-coded one. Objects.equal also
    // tolerates a null ID.
    if (!Objects.equal(sticker.getId(), "492386910887678")) {
      return;
    }

    // The setting check, file fetch and playback run on the executor, so the caller returns at
    // once and is not blocked by I/O.
    executorService.execute(
      new Runnable() {
        @Override
        public void run() {
          playStickerAudio(sticker);
        }
     } );
  }

  private void playStickerAudio(Sticker sticker) {
    // Read when the task runs, so the setting in force at that moment decides.
    if (!isAnimatedStickersEnabled.get()) {
      return;
    }

    File audioFile = null;
    try {
      audioFile = audioStickerFetcher.getAudioFile(sticker);
    } catch (IOException e) {
      BLog.error(logTag, "IOException fetching audio file", e);
    }
    if (audioFile == null) {
      BLog.error(logTag, "No audio file for sticker");
      return;
    }

    audioClipPlayerQueue.play(Uri.fromFile(audioFile));
  }

  /** Returns a lazy handle to {@link StickerSoundPlayer}. */
  public static com.facebook.inject.Lazy<StickerSoundPlayer> getLazy(InjectorLike injector) {
      return (com.facebook.inject.Lazy) new Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector(injector);
  }
}
