/*
 * Coordinates the app's video players: at most one is current, and starting another halts it. A
 * player halted by an overlay-style trigger is remembered as a sticky player that
 * resumeStickyPlayer can restart. Players built on the legacy path are wrapped in
 * VideoManagerPlayer, whose play, stop, pause and seek calls come back here. The other path
 * returns a TextureViewVideoPlayer2 that this manager does not track. Weak-reference lists record
 * all wrappers, those holding player resources and those holding paused images. Limits from
 * VideoPlayerLimitsProvider evict the oldest entry, and activity callbacks gate playback through
 * activityActive.
 */
package com.facebook.video.engine;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.common.android.AudioManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.ElapsedRealtimeSinceBoot;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.facebook.video.abtest.Config_NewVideoApiIntegrationConfigMethodAutoProvider;
import com.facebook.video.abtest.Config_VideoCodecVP9ConfigMethodAutoProvider;
import com.facebook.video.abtest.NewVideoApiIntegrationConfig;
import com.facebook.video.abtest.NewVideoApiIntegrationExperiment$Config;
import com.facebook.video.abtest.NewVideoApiIntegrationExperiment$InlineImplementationType;
import com.facebook.video.abtest.VideoCodecVP9Config;
import com.facebook.video.abtest.VideoCodecVP9Experiment$Config;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;
import com.facebook.video.engine.texview.TextureAttachManager;
import com.facebook.video.engine.texview.TextureViewVideoPlayer2;
import com.facebook.video.server.VideoPlayerSessionManagerMethodAutoProvider;
import com.facebook.video.server.VideoServer;
import com.facebook.video.server.VideoServerMethodAutoProvider;
import com.facebook.video.subtitles.controller.SubtitleAdapter;
import com.facebook.video.subtitles.controller.SubtitleAdapterFactory;
import com.facebook.video.subtitles.controller.SubtitleListener;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Singleton that coordinates the app's video players: starting one player stops the current one,
 * and player and paused-image resources are released according to VideoPlayerLimitsProvider.
 */
@Singleton
public class VideoPlayerManager {
  /**
   * Every wrapper made by createPlayer, held weakly so the manager keeps no player alive; pruned
   * on release and in detachPlayersFromFeed.
   */
  private final List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> players =
                                           Lists.newArrayList();
  /**
   * Wrappers that have reported onPrepared, oldest first; index 0 is evicted once
   * getMaxAllocatedPlayers is reached.
   */
  private final List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> allocatedPlayers =
                                                                  Lists.newArrayList();
  /**
   * Wrappers holding a paused image, oldest first, capped by getMaxPausedImages.
   */
  private final List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> pausedImagePlayers =
                                                                  Lists.newArrayList();
  /**
   * Views added by addVideoView; removeVideoView drops one per call and prunes collected entries.
   */
  private final List<WeakReference<View>> videoViews =
                                              Lists.newArrayList();
  private final VideoPlayerFactory playerFactory;
  private final SubtitleAdapterFactory subtitleAdapterFactory;
  private final AndroidThreadUtil threadUtil;
  private final VideoPlayerLimitsProvider limitsProvider;
  private final AudioManager audioManager;
  private final VideoPlayerManager$AudioFocusHandler audioFocusHandler;
  private final VideoLoggingUtils loggingUtils;
  private final ScheduledExecutorService executorService;
  private final TextureAttachManager textureAttachManager;
  private final Provider<NewVideoApiIntegrationExperiment$Config> newApiConfigProvider;
  private final Provider<VideoCodecVP9Experiment$Config> vp9ConfigProvider;
  private final OneVideoPolicy oneVideoPolicy;
  /**
   * The one player the manager treats as playing, held strongly; cleared by the stop and pause
   * paths, by the wrapper's release and by eviction.
   */
  private VideoPlayerManager$VideoManagerPlayer currentPlayer = null;
  /**
   * A player halted by an overlay-type trigger (see updateStickyPlayer) that resumeStickyPlayer
   * can restart; cleared whenever a new current player is set.
   */
  private WeakReference<VideoPlayerManager$VideoManagerPlayer> transientPlayer;
  private VideoAnalytics$EventTriggerType currentTriggerType = VideoAnalytics$EventTriggerType.BY_MANAGER;
  /**
   * Source of wrapper ids: starts at 0 and advances once per legacy player.
   */
  private int playerIdCounter = 0;
  private boolean inFullscreen = false;
  /**
   * Stays false until the first markActivityResumed, so playPlayer suppresses every play request
   * before the activity has resumed.
   */
  private boolean activityActive = false;
  private MonotonicClock clock;
  private final FbErrorReporter errorReporter;
  private final TypedEventBus eventBus;
  private VideoPlayerSessionManager sessionManager;
  private final SequenceLogger sequenceLogger;

  private final VideoPlayerManager$ActivityListener activityListener =
                                        new VideoPlayerManager$ActivityListener(this);

  private static VideoPlayerManager create(InjectorLike injector) {
    return new VideoPlayerManager(VideoPlayerFactory.getInstance(injector),
        SubtitleAdapterFactory.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        (VideoPlayerDefaultLimitsProvider)VideoPlayerDefaultLimitsProvider.getInstance(injector),
        AudioManagerMethodAutoProvider.getInstance(injector),
        VideoLoggingUtils.getInstance(injector),
        (ScheduledExecutorService) ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        TextureAttachManager.getInstance(injector),
        Config_NewVideoApiIntegrationConfigMethodAutoProvider.getProvider(injector),
        OneVideoPolicy.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        VideoServerMethodAutoProvider.getInstance(injector),
        Config_VideoCodecVP9ConfigMethodAutoProvider.getProvider(injector),
        VideoPlayerSessionManagerMethodAutoProvider.getInstance(injector),
        SequenceLoggerImpl.getInstance(injector));
  }

  /**
   * @return the VideoPlayerManager singleton.  null is OK, if you're just trying to clear state.
   */
  public static VideoPlayerManager getInstance(@Nullable InjectorLike injector) {
    // The class lock makes check-and-create atomic so only one instance is built; with a null
    // injector this just returns the existing instance, which may be null.
    synchronized(VideoPlayerManager.class) {
      if (instance == null && injector != null) {
        // Creation runs with the singleton scope entered; the finally blocks exit both scopes in
        // reverse order even if create throws.
        ScopeSet $scopeSet = ScopeSet.get();
        byte $scopeSetType = $scopeSet.enterSingletonScope();
        try {
          SingletonScope $scope = (SingletonScope)injector.getInstance(SingletonScope.class);
          InjectorThreadStack $stack = $scope.enterScope();
          try {
            instance = create(injector.getInjector());
          }
          finally {
            $scope.exitScope($stack);
          }
        }
        finally {
          $scopeSet.exitScope($scopeSetType);
        }
      }
    }
    return instance;
  }
  private static VideoPlayerManager instance;

  public static Lazy<VideoPlayerManager> getLazyInstance(final InjectorLike injector) {
    return new Provider_VideoPlayerManager__com_facebook_video_engine_VideoPlayerManager__INJECTED_BY_TemplateInjector(injector, true);
  }

  @Inject
  public VideoPlayerManager(final VideoPlayerFactory playerFactory,
      final SubtitleAdapterFactory subtitleAdapterFactory,
      final AndroidThreadUtil threadUtil,
      final VideoPlayerLimitsProvider limitsProvider,
      final AudioManager audioManager,
      final VideoLoggingUtils loggingUtils,
      final @DefaultExecutorService ScheduledExecutorService executorService,
      final TextureAttachManager textureAttachManager,
      final @NewVideoApiIntegrationConfig Provider<NewVideoApiIntegrationExperiment$Config> newApiConfigProvider,
      final OneVideoPolicy oneVideoPolicy,
      final @ElapsedRealtimeSinceBoot MonotonicClock clock,
      final FbErrorReporter errorReporter,
      final VideoServer videoServer,
      final @VideoCodecVP9Config Provider<VideoCodecVP9Experiment$Config> vp9ConfigProvider,
      final VideoPlayerSessionManager sessionManager,
      final SequenceLogger sequenceLogger) {

    this.playerFactory = playerFactory;
    this.subtitleAdapterFactory = subtitleAdapterFactory;
    this.threadUtil = threadUtil;
    this.limitsProvider = limitsProvider;
    this.audioManager = audioManager;
    audioFocusHandler = new VideoPlayerManager$AudioFocusHandler(this, this);
    this.loggingUtils = loggingUtils;
    this.executorService = executorService;
    this.textureAttachManager = textureAttachManager;
    this.newApiConfigProvider = newApiConfigProvider;
    this.vp9ConfigProvider = vp9ConfigProvider;
    this.oneVideoPolicy = oneVideoPolicy;
    this.clock = clock;
    this.errorReporter = errorReporter;
    // A null VideoServer leaves eventBus null, and that null is passed to each
    // TextureViewVideoPlayer2.
    this.eventBus = videoServer == null ? null : videoServer.getEventBus();
    this.sessionManager = sessionManager;
    this.sequenceLogger = sequenceLogger;
  }

  /**
   * Create a new player
   */
  public synchronized VideoPlayer createPlayer(final Context context, final AttributeSet attributeSet,
                                final int defStyle,
                                final VideoPlayerListener listener,
                                final SubtitleListener subtitleListener,
                                final VideoLoggingUtils loggingUtils,
                                boolean manageLifecycle) {


    // The wrapping listener and time provider are built on both paths, but only the legacy path
    // uses the listener. On the other path the provider never gets setPlayer, so the time it
    // reports is 0.
    final VideoPlayerManager$VideoManagerPlayerListener playerListener =
        new VideoPlayerManager$VideoManagerPlayerListener(this, listener);
    final VideoPlayerManager$MediaTimeProvider mediaTimeProvider = new VideoPlayerManager$MediaTimeProvider(this);
    final boolean usesExoPlayer = vp9ConfigProvider.get().enableExoPlayer;
    BLog.debug("VIDEOVIEW", "Enable exoplayer: %s, enable vp9: %s, support sponsored: %s",
        usesExoPlayer, vp9ConfigProvider.get().enableVP9,
        vp9ConfigProvider.get().supportSponsored);
    final NewVideoApiIntegrationExperiment$InlineImplementationType inlineImplementationType =
      newApiConfigProvider.get().inlineImplementationType;
    final VideoPlayer player;
    // The legacy path is taken only when neither the new inline API nor the enableExoPlayer flag
    // is on. For example, usesNewApi=false with enableExoPlayer=true still takes the else branch.
    if (!inlineImplementationType.usesNewApi && !usesExoPlayer) {

        final VideoPlayer videoPlayer = playerFactory.createPlayer(
          context,
          attributeSet,
          defStyle,
          playerListener,
          subtitleListener,
          loggingUtils,
          subtitleAdapterFactory,
          threadUtil,
          mediaTimeProvider,
          manageLifecycle);

        // The wrapper, not the factory's player, is returned, so playback calls route through
        // playPlayer and its siblings; it takes the next id from the counter.
        final VideoPlayerManager$VideoManagerPlayer videoManagerPlayer =
            new VideoPlayerManager$VideoManagerPlayer(new WeakReference<VideoPlayerManager>(this),
            videoPlayer,
            playerListener,
            nextPlayerId(),
            this.loggingUtils);
        mediaTimeProvider.setPlayer(videoManagerPlayer);
        final WeakReference<VideoPlayerManager$VideoManagerPlayer> playerRef =
            new WeakReference<VideoPlayerManager$VideoManagerPlayer>(videoManagerPlayer);
        players.add(playerRef);
        // The local videoManagerPlayer still holds the wrapper strongly, so reading it back from
        // the weak reference here is non-null.
        player = playerRef.get();

    } else {
      final SubtitleAdapter subtitleAdapter = subtitleAdapterFactory.createAdapter(context, new MediaPlayer(), executorService);
      // The player type flag is true when either the config's enableExoPlayer or the inline
      // implementation type asks for it.
      player = new TextureViewVideoPlayer2(context,
          listener,
          subtitleListener,
          loggingUtils,
          subtitleAdapter,
          mediaTimeProvider,
          manageLifecycle,
          executorService,
          threadUtil,
          textureAttachManager,
          oneVideoPolicy,
          usesExoPlayer || inlineImplementationType.useExoPlayer(),
          clock,
          errorReporter,
          eventBus,
          sessionManager,
          sequenceLogger);
    }
    return player;
  }

  private int nextPlayerId() {
    // Post-increment: the first id is 0, then 1, and so on; ids stay distinct while the int does
    // not overflow.
    return playerIdCounter++;
  }

  /**
   * Builds a key=value summary of the manager's state.
   */
  public String getDebugState() {
    // Counts include weak references that were collected but not yet pruned. For example, with two
    // players and one allocated, the output begins num_players=2, then num_allocated_players=1,
    // each pair on its own line.
    final StringBuilder result = new StringBuilder();
    result.append("num_players").append("=")
        .append(Integer.toString(players.size())).append("\n");
    result.append("num_allocated_players").append("=")
        .append(Integer.toString(allocatedPlayers.size())).append("\n");
    result.append("num_paused_frames").append("=")
        .append(Integer.toString(pausedImagePlayers.size())).append("\n");
    result.append("num_texture_views").append("=")
        .append(Integer.toString(videoViews.size())).append("\n");
    result.append("has_active_player").append("=")
        .append(Boolean.toString(currentPlayer != null)).append("\n");
    result.append("in_fullscreen").append("=")
        .append(Boolean.toString(inFullscreen)).append("\n");

    return result.toString();
  }

  /**
   * Stops the given player and drops it, along with cleared references, from the player list.
   */
  public synchronized void releasePlayer(final VideoPlayerManager$VideoManagerPlayer player) {
    // Reached from the wrapper's release while its player is still set, so doStop reaches the
    // underlying player. One iterator pass removes every reference to this wrapper and any
    // collected ones.
    Preconditions.checkNotNull(player);
    log("Allocating memory for player: " + player.getId());
    player.doStop(VideoAnalytics$EventTriggerType.BY_MANAGER);
    final Iterator<WeakReference<VideoPlayerManager$VideoManagerPlayer>> playerIterator = players.iterator();
    while (playerIterator.hasNext()) {
      final WeakReference<VideoPlayerManager$VideoManagerPlayer> playerReference = playerIterator.next();
      if (playerReference.get() == player || playerReference.get() == null) {
        playerIterator.remove();
      }
    }
  }

  /**
   * Tracks the player as allocated; when the limit is reached, the oldest allocated player
   * is stopped and its resources are freed.
   */
  public synchronized void allocatePlayer(final VideoPlayerManager$VideoManagerPlayer player) {
    log("Allocating memory for player: " + player.getId());
    // A player already in the list, matched by id, is left where it is; its position, and so its
    // eviction order, is not refreshed.
    if (getAllocatedPlayerIndex(player) == -1) {
      final long allowedCount = limitsProvider.getMaxAllocatedPlayers();
      // Pruned before the size check so collected players do not count toward the limit. Example
      // with limit 2: list [A, B], C prepares, A is stopped and has its resources freed, and the
      // list becomes [B, C].
      removeClearedPlayerReferences(allocatedPlayers);
      if (allocatedPlayers.size() >= allowedCount) {
        final VideoPlayerManager$VideoManagerPlayer removedPlayer = allocatedPlayers.get(0).get();
        log("Free resources for video player: " + removedPlayer.getId());
        allocatedPlayers.remove(0);
        removedPlayer.stop(VideoAnalytics$EventTriggerType.BY_MANAGER);
        clearCurrentPlayer(removedPlayer);
        // removedPlayer.stop goes through stopPlayer, which can mark it sticky if it was current;
        // this undoes that so a player about to lose its resources is not resumed.
        if (transientPlayer != null && transientPlayer.get() == removedPlayer) {
          clearStickyPlayer();
        }
        removedPlayer.releaseResources();
      }
      allocatedPlayers.add(new WeakReference<VideoPlayerManager$VideoManagerPlayer>(player));
    }
  }

  @VisibleForTesting
  public int getAllocatedPlayerIndex(final VideoPlayerManager$VideoManagerPlayer player) {
    final int playerId = player.getId();
    for (int i = 0; i < allocatedPlayers.size(); ++i) {
      final VideoPlayerManager$VideoManagerPlayer allocatedPlayer = allocatedPlayers.get(i).get();
      if (allocatedPlayer != null && allocatedPlayer.getId() == playerId) {
        return i;
      }
    }
    return -1;
  }

  public void requestAudioFocus() {
    if (audioManager != null) {
      synchronized (audioManager) {
        // Synchronizing on the AudioManager keeps request and abandon from interleaving; a denied
        // request only reaches the no-op log, so callers are not told.
        if (audioManager.requestAudioFocus(audioFocusHandler,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN) !=
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
          log("Failed to acquire audio focus");
        }
      }
    }
  }

  public void abandonAudioFocus() {
    if (audioManager != null) {
      synchronized (audioManager) {
        if (audioManager.abandonAudioFocus(audioFocusHandler) !=
          AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
          log("Failed to acquire abandon audio focus");
        }
      }
    }
  }

  /**
   * Tries to allocate a "paused image" resource.
   * When the limit is reached, the paused image of the oldest tracked player is released.
   */
  public void allocatePausedImage(final VideoPlayerManager$VideoManagerPlayer player) {
    // Same oldest-first eviction as allocatePlayer, but only the image is released; the evicted
    // player stays in the other lists. Example with limit 1: list [A], B arrives,
    // A.releasePausedImage() runs, and the list becomes [B].
    if (!isPausedImageAllocated(player)) {
      final long allowedCount = limitsProvider.getMaxPausedImages();
      removeClearedPlayerReferences(pausedImagePlayers);

      if (pausedImagePlayers.size() >= allowedCount) {
        // Clear paused-imaged for first object
        final VideoPlayerManager$VideoManagerPlayer removedPlayer = pausedImagePlayers.get(0).get();
        pausedImagePlayers.remove(0);
        // The head entry can be collected between pruning and this read, hence the null check.
        if (removedPlayer != null)  {
          removedPlayer.releasePausedImage();
          log("De-allocating cached paused-image bitmap for player: " + removedPlayer.getId());
        }
      }

      pausedImagePlayers.add(new WeakReference<VideoPlayerManager$VideoManagerPlayer>(player));
      log("Allocating paused image resource for player: " + player.getId());
    }
  }

  private boolean isPausedImageAllocated(final VideoPlayerManager$VideoManagerPlayer player) {
    final int otherPlayerId = player.getId();
    boolean paused = false;
    int i;
    for (i = 0; i < pausedImagePlayers.size(); ++i) {
      final VideoPlayerManager$VideoManagerPlayer pausedImagePlayer = pausedImagePlayers.get(i).get();
      if (pausedImagePlayer != null && pausedImagePlayer.getId() == otherPlayerId) {
        paused = true;
        break;
      }
    }
    return paused;
  }
  /**
   * Tries to release a video view resource.
   */
  public void removeVideoView(View newView) {
    // Removes only the first entry whose referent is this exact view. When none matches, the loop
    // ends at size and nothing is removed. Collected entries are pruned on every call, even for a
    // null view.
    if (newView != null) {
      log("Remove old video view resource");
      int indexToRemove;

      for (indexToRemove = 0; indexToRemove < videoViews.size(); ++indexToRemove) {
        if (videoViews.get(indexToRemove).get() == newView) {
          break;
        }
      }

      final int textureViewCount = videoViews.size();

      if (indexToRemove < textureViewCount) {
        videoViews.remove(indexToRemove);
      }
    }

    removeClearedViewReferences(videoViews);
  }

  private void removeClearedViewReferences(List<WeakReference<View>> views) {
    final Iterator<WeakReference<View>> pausedImageIterator = views.iterator();
    while (pausedImageIterator.hasNext()) {
      final WeakReference<View> viewReference = pausedImageIterator.next();
      if (viewReference.get() == null) {
        pausedImageIterator.remove();
      }
    }
  }

  /**
   * Allocate a video view resource.
   */
  public void addVideoView(View newView) {
    log("Add new video view resource");
    // No duplicate check: adding the same view twice leaves two entries, and removeVideoView drops
    // one per call.
    videoViews.add(new WeakReference<View>(newView));
  }

  public void detachPlayersFromFeed() {
    log("detachVideoViewsFromFeed");
    // Pruned first; the null check below stays because a referent can still be collected after
    // pruning.
    removeClearedPlayerReferences(players);
    int i;

    for (i = 0; i < players.size(); ++i) {
      final VideoPlayerManager$VideoManagerPlayer videoManagerPlayer = players.get(i).get();
      if (videoManagerPlayer != null) {
        videoManagerPlayer.detachFromFeed();
      }
    }
  }

  private void stopCurrentPlayer(final VideoAnalytics$EventTriggerType triggerType) {
    // First records the current player as sticky for overlay triggers, then halts it through
    // doPause. currentPlayer is always cleared, so replaying the same player counts as a switch in
    // playPlayer.
    if (currentPlayer != null) {
      updateStickyPlayer(currentPlayer, triggerType);
      currentPlayer.doPause(triggerType);
    }
    currentPlayer = null;
  }

  private void pauseCurrentPlayer(final VideoAnalytics$EventTriggerType triggerType) {
    // Same bookkeeping as stopCurrentPlayer, but the player is halted through doStop.
    if (currentPlayer != null) {
      updateStickyPlayer(currentPlayer, triggerType);
      currentPlayer.doStop(triggerType);
    }
    currentPlayer = null;
  }

  private void setCurrentPlayer(final VideoPlayerManager$VideoManagerPlayer newPlayer,
                                final VideoAnalytics$EventTriggerType triggerType) {
    // Making a player current drops any sticky player, so resumeStickyPlayer only restarts a
    // player halted after the latest play.
    currentPlayer = newPlayer;
    currentTriggerType = triggerType;
    clearStickyPlayer();
  }

  final void clearCurrentPlayer(final VideoPlayerManager$VideoManagerPlayer player) {
    // Reference comparison; a no-op when a different player is current.
    if (currentPlayer == player) {
      currentPlayer = null;
    }
  }

  private void clearStickyPlayer() {
    transientPlayer = null;
  }

  private void updateStickyPlayer(final VideoPlayerManager$VideoManagerPlayer player,
                                  final VideoAnalytics$EventTriggerType triggerType) {
    // Compared by the trigger's value string, not by identity. These five triggers make the player
    // sticky, and any other, such as BY_MANAGER, clears it. The set adds BY_NEWSFEED_OCCLUSION to
    // the four in isFeedOverlayType.
    if (triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_FLYOUT.value) ||
        triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_BOOKMARK.value) ||
        triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_DIALOG.value) ||
        triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_DIVEBAR.value) ||
        triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_NEWSFEED_OCCLUSION.value)) {
      transientPlayer = new WeakReference<VideoPlayerManager$VideoManagerPlayer>(player);
    } else {
      clearStickyPlayer();
    }
  }

  public synchronized void stop(VideoAnalytics$EventTriggerType eventTriggerType) {
    stopCurrentPlayer(eventTriggerType);
  }

  public synchronized void pause(final VideoAnalytics$EventTriggerType eventTriggerType) {
    pauseCurrentPlayer(eventTriggerType);
  }

  public synchronized void resumeStickyPlayer(final VideoAnalytics$EventTriggerType eventTriggerType) {
    // Restarts the sticky player from PlayPosition.UNSET, bypassing playPlayer's activity,
    // autoplay and fullscreen checks, and sets it as current directly. A released wrapper is
    // dropped; a collected one leaves transientPlayer set until something clears it.
    if (transientPlayer != null) {

      final VideoPlayerManager$VideoManagerPlayer player = transientPlayer.get();
      if (player != null) {
        if (player.hasPlayer()) {
          setCurrentPlayer(player, eventTriggerType);
          player.doPlay(eventTriggerType, PlayPosition.UNSET);
        } else {
          clearStickyPlayer();
        }
      }
    }
  }

  /**
   * Start Video playing in a specific player. (Prepares the video if necessary)
   */
  public synchronized void playPlayer(final VideoPlayerManager$VideoManagerPlayer player,
                         final VideoAnalytics$EventTriggerType eventTriggerType,
                         final PlayPosition playPosition) {
    // Suppression is checked before any state changes: the activity is not resumed, an autoplay
    // request arrives while the current player is playing, or the current player is fullscreen.
    // Example: BY_AUTOPLAY on B while A plays is suppressed, and B's listener gets
    // onPlaySuppressed.
    boolean noPlayOnActivityResume = !activityActive;
    boolean noPlayOnPlayerPlaying = (eventTriggerType == VideoAnalytics$EventTriggerType.BY_AUTOPLAY &&
                                     currentPlayer != null && currentPlayer.isPlaying());
    boolean noPlayOnFullscreen = currentPlayer != null && currentPlayer.isFullscreen();

    if (noPlayOnActivityResume || noPlayOnPlayerPlaying || noPlayOnFullscreen) {
      // True only when the suppressed player is already the current one.
      boolean playedByAutoPlay = currentPlayer == player;
      player.listener.onPlaySuppressed(eventTriggerType, playedByAutoPlay);
      return;
    }

    // Switching halts the old player with BY_MANAGER, which is not an overlay trigger, so the
    // sticky player is cleared, not set. Replaying the current player skips this step.
    if (player != currentPlayer) {
      stopCurrentPlayer(VideoAnalytics$EventTriggerType.BY_MANAGER);
      setCurrentPlayer(player, eventTriggerType);
    }

    player.doPlay(eventTriggerType, playPosition);
  }

  public synchronized void stopPlayer(final VideoPlayerManager$VideoManagerPlayer player,
                         final VideoAnalytics$EventTriggerType eventTriggerType) {
    // Sticky state is recorded only for the current player; a non-current player is simply
    // stopped.
    if (currentPlayer == player) {
      updateStickyPlayer(player, eventTriggerType);
    }
    // Releasing current player, regardless
    clearCurrentPlayer(player);
    player.doStop(eventTriggerType);
  }

  public synchronized void pausePlayer(final VideoPlayerManager$VideoManagerPlayer player,
                         final VideoAnalytics$EventTriggerType eventTriggerType) {
    if (currentPlayer == player) {
      updateStickyPlayer(player, eventTriggerType);
    }
    // Releasing current player, regardless
    clearCurrentPlayer(player);

    // Now pausing the provided player. It might not be the current player.
    player.doPause(eventTriggerType);
  }

  /**
   * Set position in video to seek to.
   */
  public synchronized void seekPlayer(final VideoPlayerManager$VideoManagerPlayer player,
                         final VideoAnalytics$EventTriggerType eventTriggerType,
                         final int toSeekPosition) {
    // No current-player bookkeeping; doSeek throws if the wrapper has already been released.
    player.doSeek(eventTriggerType, toSeekPosition);
  }

  public synchronized int getPlayerPosition(final VideoPlayerManager$VideoManagerPlayer videoManagerPlayer) {
    // A null wrapper, as from a time provider that never received a player, yields 0.
    return videoManagerPlayer == null ? 0 : videoManagerPlayer.getCurrentPosition();
  }

  public VideoPlayerManager$ActivityListener getActivityListener() {
    return activityListener;
  }

  public static boolean isFeedOverlayType(VideoAnalytics$EventTriggerType triggerType) {
    // Matched by value string; four triggers, one fewer than the sticky set in updateStickyPlayer.
    return triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_DIVEBAR.value) ||
           triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_DIALOG.value) ||
           triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_FLYOUT.value) ||
           triggerType.value.equals(VideoAnalytics$EventTriggerType.BY_BOOKMARK.value);
  }

  /**
   * Logging is disabled; kept as a no-op.
   */
  private void log(final String text) {
  }

  public void markActivityResumed() {
    activityActive = true;
  }

  public void markActivityPaused() {
    // The flag is cleared first so playPlayer suppresses any request from here on. Feed players
    // are then detached and the current player is halted with BY_MANAGER, which also clears the
    // sticky player.
    activityActive = false;

    // Detaching all video views from feed
    detachPlayersFromFeed();

    // Stopping the player
    if (currentPlayer != null) {
      stopCurrentPlayer(VideoAnalytics$EventTriggerType.BY_MANAGER);
    }
  }

  /**
  * Remove any reference that was already invalidated.
  * @param listToClean
  */
  public void removeClearedPlayerReferences(List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> listToClean) {
    // Getting rid of all dead references.
    final  Iterator<WeakReference<VideoPlayerManager$VideoManagerPlayer>> playerIterator = listToClean.iterator();
    // Deletes through the iterator so entries can be removed while iterating; public so any of the
    // player lists can be pruned.
    while (playerIterator.hasNext()) {
      WeakReference<VideoPlayerManager$VideoManagerPlayer> playerReference = playerIterator.next();
      if (playerReference.get() == null) {
        playerIterator.remove();
      }
    }
  }
}
