/*
 * Plays the audio clip for a sticker that is already in the sticker cache. playStickerById reads
 * the cached sticker. maybePlaySound filters it by pack id on the calling thread and passes it to
 * the executor. playSound then runs on that executor: it checks the animated-stickers flag,
 * fetches the audio file and hands it to the audio clip player queue. getInstance keeps one player
 * per user scope.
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

/**
 * Responsible for playing sounds associated with stickers.
 */
@UserScoped
public class StickerSoundPlayer {
    /**
     * Key under which the per-user player is stored in each scope's instance map. It is created
     * lazily at most once and shared by every scope, and is volatile so the unsynchronized first
     * check in getInstance sees a published object.
     */
    private static volatile Object instanceKey;
    private static final Class<?> TAG = StickerSoundPlayer.class;

    private final StickerCache stickerCache;
    private final AudioClipPlayerQueue audioClipPlayerQueue;
    private final AudioStickerFetcher audioStickerFetcher;
    private final ExecutorService executorService;
    private final Provider<Boolean> animatedStickersEnabled;

    /**
     * Builds a new player from the injector's bindings, in constructor parameter order; it is
     * called only from getInstance while the user scope is entered.
     */
    private static StickerSoundPlayer createInstance(InjectorLike injector) {
        return new StickerSoundPlayer((StickerCache) StickerCache.getInstance(injector),
                (FetchStickerCoordinator) FetchStickerCoordinator.getInstance(injector),
                (AudioStickerFetcher) AudioStickerFetcher.getInstance(injector),
                (AudioClipPlayerQueue) AudioClipPlayerQueue.getInstance(injector),
                (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
                Boolean_IsAnimatedStickersEnabledMethodAutoProvider.getProvider(injector));
    }

    /**
     * Returns the instance for the current user scope, creating it on first use.
     */
    public static StickerSoundPlayer getInstance(InjectorLike injector) {
        // Double-checked locking, so the key is created once even when several threads race here
        // on first use.
        if (instanceKey == null) {
            synchronized (StickerSoundPlayer.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injector.getInjector().getScopeAwareInjector().getContext();
        // Resolving a user scope needs a Context, so without one provisioning fails instead of
        // handing out an unscoped player.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.enterScope(context);
        try {
            ConcurrentMap instances = scopeInfo.getInstanceMap();
            Object instance = instances.get(instanceKey);
            // This sentinel in the map means the scope holds an explicit null for this type, so
            // null is returned instead of building a player.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // The previous scope set is saved here and restored in the finally below, so the
                // thread's scope state is left as it was found.
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack stack = userScope.enterScope(scopeInfo);
                    StickerSoundPlayer created;
                    try {
                        created = createInstance(stack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(stack);
                    }
                    // putIfAbsent settles races: if another thread stored a player first, that one
                    // is returned and the one just built is dropped, so each scope hands out a
                    // single player.
                    instance = instances.putIfAbsent(instanceKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (StickerSoundPlayer) instance;
        } finally {
            // Releases the scope info taken by enterScope(context) on every path, including the
            // early null return and thrown exceptions.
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
            @IsAnimatedStickersEnabled Provider<Boolean> animatedStickersEnabled) {
        this.stickerCache = stickerCache;
        this.audioClipPlayerQueue = audioClipPlayerQueue;
        this.audioStickerFetcher = audioStickerFetcher;
        this.executorService = executorService;
        this.animatedStickersEnabled = animatedStickersEnabled;
    }

    /**
     * Only the cache is consulted and nothing is fetched, so a sticker that is not yet cached is
     * logged and skipped, and no sound plays.
     */
    public final void playStickerById(String stickerId) {
        Sticker sticker = stickerCache.getCachedSticker(stickerId);
        if (sticker == null) {
            BLog.warn(TAG, "Sticker not in cache");
            return;
        }

        maybePlaySound(sticker);
    }

    private void maybePlaySound(final Sticker sticker) {
        // Only stickers whose pack id equals this constant go further; Objects.equal accepts a
        // null pack id, which just fails the match.
        boolean shouldAlterSticker = Objects.equal(
                sticker.getPackId(), "492386910887678");

        if (!shouldAlterSticker) {
            return;
        }

        // fetchAudioFile in playSound can do file I/O, so it runs on the default executor and
        // playStickerById returns at once.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                playSound(sticker);
            }
        });

    }

    private void playSound(Sticker sticker) {
        File file = null;
        // The flag provider is read on every play, on the worker thread, so a flag change affects
        // the next sticker without rebuilding the player.
        if (!animatedStickersEnabled.get()) {
            return;
        }
        try {
            file = audioStickerFetcher.fetchAudioFile(sticker);
        } catch (IOException e) {
            BLog.warn(TAG, "IOException fetching audio file", e);
        }

        if (file == null) {
            BLog.warn(TAG, "No audio file for sticker");
            return;
        }

        // The local audio file is handed to the queue as a file Uri.
        audioClipPlayerQueue.playClip(Uri.fromFile(file));
    }

    /**
     * Returns a Lazy bound to this injector, so a caller can put off provisioning the player until
     * its first use.
     */
    public static Lazy<StickerSoundPlayer> getLazy(InjectorLike injector) {
        return new Lazy_StickerSoundPlayer__com_facebook_orca_stickers_ui_StickerSoundPlayer__INJECTED_BY_TemplateInjector(injector);
    }

}
