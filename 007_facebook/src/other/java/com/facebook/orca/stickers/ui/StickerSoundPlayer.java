/*
 * Plays a sound for stickers of one fixed pack by fetching the audio file on a background executor
 * and handing its Uri to a shared clip queue. getInstance keeps one instance per user scope,
 * stored in that scope's concurrent map under a static key object; getLazy defers that lookup
 * until first use. playStickerById looks the sticker up in the cache, maybePlaySound filters by
 * pack id and posts playSound to the executor, and playSound checks the enabled provider on each
 * play before fetching.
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

  /**
   * Key for this class's entry in every user scope's object map; one key object is shared by all
   * scopes.
   */
  private static volatile Object sScopeKey;

  private static final Class<?> TAG = StickerSoundPlayer.class;

  private final ExecutorService mExecutor;
  private final AudioStickerFetcher mAudioStickerFetcher;
  private final AudioClipPlayerQueue mAudioClipPlayerQueue;
  private final Provider<Boolean> mSoundsEnabledProvider;
  private final StickerCache mStickerCache;

  private static StickerSoundPlayer createInstance(InjectorLike injector) {
    return new StickerSoundPlayer(
        (StickerCache) StickerCache.getInstance(injector),
        (FetchStickerCoordinator) FetchStickerCoordinator.getInstance(injector),
        (AudioStickerFetcher) AudioStickerFetcher.getInstance(injector),
        (AudioClipPlayerQueue) AudioClipPlayerQueue.getInstance(injector),
        (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        Boolean_IsAnimatedStickersEnabledMethodAutoProvider.getProvider(injector));
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static StickerSoundPlayer getInstance(InjectorLike injector) {
    // Double-checked so that concurrent first calls all end up using the same key object.
    if (sScopeKey == null) {
      synchronized (StickerSoundPlayer.class) {
        if (sScopeKey == null) {
          sScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    // The user scope is resolved from a context, so provisioning fails when no context scope is
    // active.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(sScopeKey);
      // A stored sentinel means the scope holds a null binding, so null is returned without
      // building.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousFlags = scopeSet.applyFlags((byte) 4);
        try {
          // Dependencies come from the scope's own injector, and the scope is exited in finally
          // even if construction throws.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          StickerSoundPlayer player;
          try {
            player = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // If another thread stored an instance first, putIfAbsent returns it and this player is
          // dropped, so every caller in a scope gets the same object.
          instance = scopedObjects.putIfAbsent(sScopeKey, player);
          if (instance == null) {
            instance = player;
          }
        } finally {
          scopeSet.exitScope(previousFlags);
        }
      }
      return (StickerSoundPlayer) instance;
    } finally {
      // Released on every path, including the early null return and any exception.
      scopeInfo.release();
    }
  }

  public final void playStickerById(String packId) {
    // The given id is used directly as the cache key; a miss only logs and no fetch is tried.
    Sticker sticker = mStickerCache.getSticker(packId);
    if (sticker == null) {
      BLog.w(TAG, "Sticker not in cache");
      return;
    }
    maybePlaySound(sticker);
  }

  private void maybePlaySound(final Sticker sticker) {
    // Only stickers whose packId equals this fixed string play a sound; all others are ignored
    // silently.
    boolean isAudioSticker = Objects.equal(sticker.packId, "492386910887678");
    if(isAudioSticker) {
      // Fetching runs on the executor, so the caller's thread does not wait on file I/O.
      mExecutor.execute(new Runnable() {
        @Override
        public void run() {
          playSound(sticker);
        }
      });
    }

  }

  private void playSound(Sticker sticker) {
    // Read on every play, so a change in the provider's value applies to later plays without a new
    // instance.
    if (mSoundsEnabledProvider.get()) {
      File file;
      try {
        file = mAudioStickerFetcher.fetchAudioFile(sticker);
      } catch (IOException e) {
        BLog.w(TAG, "IOException fetching audio file", e);
        file = null;
      }
      if (file == null) {
        BLog.w(TAG, "No audio file for sticker");
      } else {
        mAudioClipPlayerQueue.play(Uri.fromFile(file));
      }
    }
  }

  @Inject
  public StickerSoundPlayer(
      StickerCache stickerCache,
      FetchStickerCoordinator fetchStickerCoordinator,
      AudioStickerFetcher audioStickerFetcher,
      AudioClipPlayerQueue audioClipPlayerQueue,
      @DefaultExecutorService ExecutorService executor,
      @IsAnimatedStickersEnabled Provider<Boolean> soundsEnabledProvider) {
    mStickerCache = stickerCache;
    mAudioClipPlayerQueue = audioClipPlayerQueue;
    mAudioStickerFetcher = audioStickerFetcher;
    mExecutor = executor;
    mSoundsEnabledProvider = soundsEnabledProvider;
  }

  public static Lazy<StickerSoundPlayer> getLazy(InjectorLike injector) {
    return new Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector(injector);
  }
}
