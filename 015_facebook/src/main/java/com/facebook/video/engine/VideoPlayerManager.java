package com.facebook.video.engine;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.subtitles.controller.SubtitleAdapterFactory;
import com.facebook.video.subtitles.controller.SubtitleListener;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton manager class to keep track of state and make decisions
 * about what to delegate and when.
 */
@Singleton
public class VideoPlayerManager {
  /**
   * The factory builds the underlying players; this manager wraps each one in a VideoManagerPlayer
   * proxy.
   */
  private final VideoPlayerFactory playerFactory;

  // List of all players.
  private final List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> players = Lists.newArrayList();

  // Allocated videos
  private final List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> allocatedPlayers = Lists.newArrayList();

  // Paused Frames
  private final List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> pausedFramePlayers = Lists.newArrayList();

  // Stores references to all Live Views
  private final List<WeakReference<View>> textureViews = Lists.newArrayList();

  // Player currently holding rights to animate
  private VideoPlayerManager$VideoManagerPlayer activePlayer = null;

  // Player trigger for last active player
  private VideoAnalytics.EventTriggerType activeTrigger =
      VideoAnalytics.EventTriggerType.BY_MANAGER;

  // Sequential global id allocator for player debugging
  private int nextPlayerId = 0;

  // Player that is capable of being restored if prematurely de-activated.
  private WeakReference<VideoPlayerManager$VideoManagerPlayer> resumablePlayer;

  private final VideoPlayerManager$AudioFocusHandler audioFocusHandler;
  private final AudioManager audioManager;

  // Subtitle.
  private final SubtitleAdapterFactory subtitleAdapterFactory;

  // Thread util.
  private final AndroidThreadUtil threadUtil;

  // Fullscreen flag, reported in the debug string.
  private boolean inFullscreen = false;

  // Whether a flyout covers the feed; autoplay requests are refused meanwhile.
  private boolean flyoutShowing = false;

  // Dynamic limits provider.
  private final VideoPlayerLimitsProvider limitsProvider;

  private final VideoLoggingUtils loggingUtils;

  private static VideoPlayerManager sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static VideoPlayerManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (VideoPlayerManager.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new VideoPlayerManager(
            applicationInjector.getInstance(VideoPlayerFactory.class),
            applicationInjector.getInstance(SubtitleAdapterFactory.class),
            applicationInjector.getInstance(AndroidThreadUtil.class),
            applicationInjector.getInstance(VideoPlayerLimitsProvider.class),
            applicationInjector.getInstance(AudioManager.class),
            applicationInjector.getInstance(VideoLoggingUtils.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public VideoPlayerManager(
      VideoPlayerFactory videoPlayerFactory,
      SubtitleAdapterFactory subtitleAdapterFactory,
      AndroidThreadUtil threadUtil,
      VideoPlayerLimitsProvider limitsProvider,
      AudioManager audioManager,
      VideoLoggingUtils loggingUtils) {
    this.playerFactory = videoPlayerFactory;
    this.subtitleAdapterFactory = subtitleAdapterFactory;
    this.threadUtil = threadUtil;
    this.limitsProvider = limitsProvider;
    this.audioManager = audioManager;
    // Built once so that requestAudioFocus and abandonAudioFocus pass the same listener instance;
    // AudioManager matches an abandon to the listener that made the request.
    this.audioFocusHandler = new VideoPlayerManager$AudioFocusHandler(this, this);
    this.loggingUtils = loggingUtils;
  }

  /**
   * Returns the proxy, not the factory's player, so that play, pause, stop and seek are routed
   * through this manager. Synchronized so that id allocation and the players list change under the
   * manager's lock.
   */
  public synchronized VideoPlayer createVideoPlayer(
      Context context,
      AttributeSet attrs,
      int defStyle,
      VideoPlayerListener listener,
      SubtitleListener subtitleListener,
      VideoLoggingUtils loggingUtils,
      boolean isFullScreenPlayer) {

    // Wrap the listener so that we can ensure the
    // player has rights to play before releasing.
    final VideoPlayerManager$VideoManagerPlayerListener managerListener =
        new VideoPlayerManager$VideoManagerPlayerListener(this, listener);

    // Create the media time provider.
    final VideoPlayerManager$MediaTimeProvider mediaTimeProvider =
        new VideoPlayerManager$MediaTimeProvider(this);

    // Always manage the resources of the player.
    final VideoPlayer internalPlayer = playerFactory.createPlayer(
        context,
        attrs,
        defStyle,
        managerListener,
        subtitleListener,
        loggingUtils,
        subtitleAdapterFactory,
        threadUtil,
        mediaTimeProvider,
        isFullScreenPlayer);

    // Store the players.
    final VideoPlayerManager$VideoManagerPlayer managerPlayer = new VideoPlayerManager$VideoManagerPlayer(
        new WeakReference<VideoPlayerManager>(this),
        internalPlayer,
        managerListener,
        allocatePlayerId(),
        this.loggingUtils);

    // The time provider had to exist before the factory call, so the proxy is bound only here.
    // Until then getMediaTime passes a null player and reports 0.
    mediaTimeProvider.setPlayer(managerPlayer);

    // Store a weak ref to the player.
    final WeakReference<VideoPlayerManager$VideoManagerPlayer> ref =
        new WeakReference<VideoPlayerManager$VideoManagerPlayer>(managerPlayer);
    // Only a weak reference is kept, so the caller's returned reference is what keeps the player
    // alive.
    players.add(ref);

    // The local managerPlayer still holds the proxy strongly, so this get() cannot return null
    // here.
    return ref.get();
  }

  private int allocatePlayerId() {
    // Ids count up from 0 and are never reused. They are unique per manager, and lookups by id
    // rely on that.
    return nextPlayerId++;
  }

  /**
   * Sizes count every stored reference, including weak references whose player was collected but
   * not yet pruned. Example output: "num_players=3\nnum_allocated_players=2\n...".
   */
  public String getDebugString() {
    StringBuilder builder = new StringBuilder();

    builder.append("num_players").append("=")
        .append(Integer.toString(players.size())).append("\n");
    builder.append("num_allocated_players").append("=")
        .append(Integer.toString(allocatedPlayers.size())).append("\n");
    builder.append("num_paused_frames").append("=")
        .append(Integer.toString(pausedFramePlayers.size())).append("\n");
    builder.append("num_texture_views").append("=")
        .append(Integer.toString(textureViews.size())).append("\n");
    builder.append("has_active_player").append("=")
        .append(Boolean.toString((activePlayer != null))).append("\n");
    builder.append("in_fullscreen").append("=")
        .append(Boolean.toString(inFullscreen)).append("\n");
    builder.append("flyout_showing").append("=")
        .append(Boolean.toString(flyoutShowing)).append("\n");

    return builder.toString();
  }

  // Called when a player is released.
  // Will guarantee that this player doesn't start playback inadvertently.
  public synchronized void removePlayer(VideoPlayerManager$VideoManagerPlayer playerToRemove) {

    Preconditions.checkNotNull(playerToRemove);

    logDebug("Allocating memory for player: " + playerToRemove.getPlayerId());

    // Ensure that the player is not going to inadvertently resume playback
    // on re-attach to the window.
    playerToRemove.pausePlayer(VideoAnalytics.EventTriggerType.BY_MANAGER);

    // Also flush out any redundant players.
    Iterator<WeakReference<VideoPlayerManager$VideoManagerPlayer>> it = players.iterator();
    // One pass removes the released player and any collected entries. Iterator removal avoids
    // ConcurrentModificationException. The allocated and paused-frame lists keep their own
    // entries.
    while (it.hasNext()) {
      VideoPlayerManager$VideoManagerPlayer player = it.next().get();
      // Compared by identity, not by player id.
      if ((player == playerToRemove) || (player == null)) {
        it.remove();
      }
    }
  }

  // Registers the player as allocated, freeing the oldest allocated player
  // once the allocation limit is reached.
  public synchronized void allocatePlayer(VideoPlayerManager$VideoManagerPlayer playerToAllocate) {

    logDebug("Allocating memory for player: " + playerToAllocate.getPlayerId());

    // First check whether this player has been allocated.
    int existingIndex = findAllocatedPlayerIndex(playerToAllocate);

    // A player that is already allocated keeps its place, so the order is by first allocation, not
    // by last use. Example with a limit of 2: allocate A and B, allocate A again (no change), then
    // C evicts A and the list becomes [B, C].
    if (existingIndex == -1) {

      // The limit is read on each new allocation. After it is lowered, at most one entry is
      // evicted per call.
      final long maxAllocations = limitsProvider.getMaxAllocatedPlayers();

      // If we have reached the allocation limit, then release the oldest player
      removeClearedPlayerRefs(allocatedPlayers);

      // Collected entries were pruned just before this check, so they never count toward the
      // limit.
      if (allocatedPlayers.size() >= maxAllocations) {
        WeakReference<VideoPlayerManager$VideoManagerPlayer> ref = allocatedPlayers.get(0);
        VideoPlayerManager$VideoManagerPlayer removed = ref.get();
        logDebug("Free resources for video player: " + removed.getPlayerId());
        allocatedPlayers.remove(0);

        // This goes through requestPause, which re-enters this monitor because Java locks are
        // reentrant. BY_MANAGER is not an overlay trigger, so it never marks the evicted player
        // resumable.
        removed.pause(VideoAnalytics.EventTriggerType.BY_MANAGER);

        // Ensure that the active player is no longer marked active/resumable.
        clearActivePlayer(removed);
        // If the evicted player was not active, requestPause leaves resumablePlayer untouched.
        // Clearing it here keeps restoreResumablePlayer from replaying an evicted player.
        if ((resumablePlayer != null) && (resumablePlayer.get() == removed)) {
          clearResumablePlayer();
        }

        // Free up the resource.
        removed.releasePlayer();
      }
      // And add this player to the end of the list.
      allocatedPlayers.add(new WeakReference<VideoPlayerManager$VideoManagerPlayer>(playerToAllocate));
    }
  }

  @VisibleForTesting
  public int findAllocatedPlayerIndex(VideoPlayerManager$VideoManagerPlayer playerToAllocate) {
    // Matches by player id. Collected entries are skipped but not removed. Returns -1 when the
    // player is absent.
    int playerId = playerToAllocate.getPlayerId();
    int existingIndex = -1;
    for (int i = 0; i < allocatedPlayers.size(); i++) {
      WeakReference<VideoPlayerManager$VideoManagerPlayer> ref = allocatedPlayers.get(i);
      VideoPlayerManager$VideoManagerPlayer existingPlayer = ref.get();
      if (existingPlayer != null) {
        if (existingPlayer.getPlayerId() == playerId) {
          existingIndex = i;
          break;
        }
      }
    }
    return existingIndex;
  }

  // Generic weak ref removal.
  public void removeClearedPlayerRefs(List<WeakReference<VideoPlayerManager$VideoManagerPlayer>> playerRefs) {
    // Mutates the given list in place and drops every entry whose referent was collected.
    Iterator<WeakReference<VideoPlayerManager$VideoManagerPlayer>> it = playerRefs.iterator();
    while (it.hasNext()) {
      WeakReference<VideoPlayerManager$VideoManagerPlayer> playerRef = it.next();
      if (playerRef.get() == null) {
        it.remove();
      }
    }
  }

  // Requests audio focus on the music stream for video playback.
  public void requestAudioFocus() {
    // With no AudioManager injected, focus handling is skipped entirely. Locking on the
    // AudioManager serializes request and abandon separately from this manager's own monitor.
    if (audioManager != null) {
      synchronized (audioManager) {
        final int result = audioManager.requestAudioFocus(
            audioFocusHandler,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);
        // A denied request is only logged, and logging is a no-op, so playback goes on without
        // focus.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
          logDebug("Failed to acquire audio focus");
        }
      }
    }
  }

  public void abandonAudioFocus() {
    if (audioManager != null) {
      synchronized (audioManager) {
        final int result = audioManager.abandonAudioFocus(audioFocusHandler);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
          logDebug("Failed to acquire abandon audio focus");
        }
      }
    }
  }

  public void cachePausedFrame(VideoPlayerManager$VideoManagerPlayer requester) {
    // Uses the same oldest-first eviction as allocatePlayer, but here a collected head entry is
    // tolerated. Example with a limit of 1: caching A and then B releases A's frame, leaving [B].
    if (!isPausedFrameCached(requester)) {

      // Get the max pausedFrame allocations.
      final long maxAllocations = limitsProvider.getMaxPausedFrames();

      // First remove any ghost references.
      removeClearedPlayerRefs(pausedFramePlayers);

      if (pausedFramePlayers.size() >= maxAllocations) {
        WeakReference<VideoPlayerManager$VideoManagerPlayer> ref = pausedFramePlayers.get(0);
        VideoPlayerManager$VideoManagerPlayer removed = ref.get();
        pausedFramePlayers.remove(0);
        if (removed != null) {
          removed.releasePausedFrame();
          logDebug("De-allocating cached paused-image bitmap for player: " + removed.getPlayerId());
        }
      }
      // The requester cannot be the evicted entry, because cached players never reach this branch.
      pausedFramePlayers.add(new WeakReference<VideoPlayerManager$VideoManagerPlayer>(requester));
      logDebug("Allocating paused image resource for player: " + requester.getPlayerId());
    }
  }

  /**
   * Matches by player id and skips collected entries.
   */
  private boolean isPausedFrameCached(VideoPlayerManager$VideoManagerPlayer playerToAllocate) {
    boolean isCached = false;
    int playerId = playerToAllocate.getPlayerId();
    for (int i = 0; i < pausedFramePlayers.size(); i++) {
      WeakReference<VideoPlayerManager$VideoManagerPlayer> ref = pausedFramePlayers.get(i);
      VideoPlayerManager$VideoManagerPlayer existingPlayer = ref.get();
      if (existingPlayer != null) {
        if (existingPlayer.getPlayerId() == playerId) {
          isCached = true;
          break;
        }
      }
    }
    return isCached;
  }

  // Stops tracking a video view.
  public void removeTextureView(View view) {
    // A null view skips the search but still prunes collected entries. Matching is by identity,
    // and only the first match is removed.
    if (view != null) {
      logDebug("Remove old video view resource");
      int index = -1;
      for (int i = 0; i < textureViews.size(); i++) {
        if (textureViews.get(i).get() == view) {
          index = i;
          break;
        }
      }
      if (index >= 0) {
        textureViews.remove(index);
      }
    }
    // Clean out all weak refs
    removeClearedViewRefs(textureViews);
  }

  private void removeClearedViewRefs(List<WeakReference<View>> viewRefs) {
    Iterator<WeakReference<View>> it = viewRefs.iterator();
    while (it.hasNext()) {
      WeakReference<View> viewRef = it.next();
      if (viewRef.get() == null) {
        it.remove();
      }
    }
  }

  // Tracks a newly added video view.
  public void addTextureView(View view) {
    logDebug("Add new video view resource");
    // There is no duplicate check. A view added twice needs two removals.
    textureViews.add(new WeakReference<View>(view));
  }

  public synchronized void detachAllPlayers() {
    logDebug("detachVideoViewsFromFeed");

    // Clean out all weak refs
    removeClearedPlayerRefs(players);

    // The prune above does not stop a referent from being collected during the loop, so each entry
    // is null-checked again.
    for (int i = 0; i < players.size(); i++) {
      // Let each player's listener detach it from the feed.
      VideoPlayerManager$VideoManagerPlayer player = players.get(i).get();
      if (player != null) {
        player.detachFromFeed();
      }
    }
  }

  // **************************************************************************
  // Activity Management:
  //
  // Specifically manage the pausing and play state of the application, so that
  // only the active player will consume resources. We will also mark the
  // detaching player as resumption.
  // **************************************************************************

  private void releaseActivePlayer(VideoAnalytics.EventTriggerType trigger) {
    // The resumable state must be taken from activePlayer before the field is cleared. Overlay
    // triggers then leave the stopped player restorable.
    if (activePlayer != null) {
      updateResumablePlayer(activePlayer, trigger);
      activePlayer.stopPlayer(trigger);
    }
    activePlayer = null;
  }

  /**
   * A new active player always clears resumablePlayer. A restore therefore consumes the resumable
   * entry.
   */
  private void setActivePlayer(
      VideoPlayerManager$VideoManagerPlayer player,
      VideoAnalytics.EventTriggerType trigger) {
    activePlayer = player;
    activeTrigger = trigger;
    clearResumablePlayer();
  }

  /**
   * Identity check, so a call for any other player leaves the active player alone.
   */
  final void clearActivePlayer(VideoPlayerManager$VideoManagerPlayer player) {
    if (activePlayer == player) {
      activePlayer = null;
    }
  }

  private void clearResumablePlayer() {
    resumablePlayer = null;
  }

  /**
   * Triggers are compared through their value field with equals. The set is isUserOverlayTrigger's
   * four plus BY_NEWSFEED_OCCLUSION. Any other trigger clears resumablePlayer.
   */
  private void updateResumablePlayer(
      VideoPlayerManager$VideoManagerPlayer player,
      VideoAnalytics.EventTriggerType trigger) {
    // Updates the resumable player depending on whether this is an occluding trigger.
    if (trigger.value.equals(VideoAnalytics.EventTriggerType.BY_FLYOUT.value) ||
        trigger.value.equals(VideoAnalytics.EventTriggerType.BY_BOOKMARK.value) ||
        trigger.value.equals(VideoAnalytics.EventTriggerType.BY_DIALOG.value) ||
        trigger.value.equals(VideoAnalytics.EventTriggerType.BY_DIVEBAR.value) ||
        trigger.value.equals(VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION.value)) {

      // Restorable player if overlayed/occluded.
      resumablePlayer = new WeakReference<VideoPlayerManager$VideoManagerPlayer>(player);
    } else {
      clearResumablePlayer();
    }
  }

  public synchronized void setFlyoutShowing(boolean flyoutShowing) {
    this.flyoutShowing = flyoutShowing;
  }

  public synchronized void stopActivePlayer(VideoAnalytics.EventTriggerType trigger) {
    // Stops the active player, keeping it resumable for overlay triggers.
    releaseActivePlayer(trigger);
  }

  /**
   * If the underlying player was already released, the entry is dropped rather than replayed.
   */
  public synchronized void restoreResumablePlayer(VideoAnalytics.EventTriggerType trigger) {
    if (resumablePlayer != null) {
      VideoPlayerManager$VideoManagerPlayer player = resumablePlayer.get();
      if (player != null) {
        if (player.hasPlayer()) {
          // Set the active player.
          setActivePlayer(player, trigger);
          // Set the new active play and continue where you left off.
          player.playFrom(trigger, PlayPosition.UNSET);
        } else {
          // Reset the resumable player.
          clearResumablePlayer();
        }
      }
    }
  }

  /**
   * Example: an autoplay request while another player is playing is rejected. A user request in
   * the same state stops the current player with BY_MANAGER, which clears resumablePlayer, and the
   * requester becomes active.
   */
  public synchronized void requestPlay(
      VideoPlayerManager$VideoManagerPlayer newPlayer,
      VideoAnalytics.EventTriggerType trigger,
      PlayPosition position) {

    // Play only while the activity is visible, an autoplay request does not
    // interrupt a playing active player nor start under a flyout, and the active
    // player does not block play requests. Otherwise the requesting player's
    // listener is told.
    if (isActivityVisible
        && (trigger != VideoAnalytics.EventTriggerType.BY_AUTOPLAY
            || ((activePlayer == null || !activePlayer.isPlaying()) && !flyoutShowing))
        && (activePlayer == null || !activePlayer.blocksPlayRequests())) {
      // When the active player asks again, it is not stopped and restarted; it only gets playFrom.
      if (newPlayer != activePlayer) {
        // Look to stop the active player.
        releaseActivePlayer(VideoAnalytics.EventTriggerType.BY_MANAGER);
        // And now start up the requesting player.
        setActivePlayer(newPlayer, trigger);
      }

      // If we got here, then start up the new player.
      newPlayer.playFrom(trigger, position);
    } else {
      // The flag tells the listener whether the rejected player is the active one.
      newPlayer.listener.onPlayRequested(trigger, activePlayer == newPlayer);
    }
  }

  public synchronized void requestPause(
      VideoPlayerManager$VideoManagerPlayer pausingPlayer,
      VideoAnalytics.EventTriggerType trigger) {
    // For a non-active player, only the player is paused and the manager's state is unchanged. The
    // resumable state is recorded before the active player is cleared.
    if (activePlayer == pausingPlayer) {
      // Update the resumable player
      updateResumablePlayer(pausingPlayer, trigger);
      // Remove the active player.
      clearActivePlayer(pausingPlayer);
    }

    pausingPlayer.pausePlayer(trigger);
  }

  public synchronized void requestStop(
      VideoPlayerManager$VideoManagerPlayer stoppingPlayer,
      VideoAnalytics.EventTriggerType trigger) {
    // The same rules as requestPause apply, but the underlying player is stopped.
    if (activePlayer == stoppingPlayer) {
      // Update the resumable player
      updateResumablePlayer(stoppingPlayer, trigger);
      // Remove the active player.
      clearActivePlayer(stoppingPlayer);
    }

    stoppingPlayer.stopPlayer(trigger);
  }

  public synchronized void requestSeek(
      VideoPlayerManager$VideoManagerPlayer seekingPlayer,
      VideoAnalytics.EventTriggerType trigger,
      int posMs) {
    seekingPlayer.seekTo(trigger, posMs);
  }

  public synchronized int getPlayerPosition(VideoPlayerManager$VideoManagerPlayer managerPlayer) {
    // A null player yields 0. MediaTimeProvider relies on this before setPlayer is called and
    // after its player is collected.
    if (managerPlayer == null) {
      return 0;
    }

    return managerPlayer.getCurrentPosition();
  }

  // **************************************************************************
  //                    Trigger Type Predicates.
  // **************************************************************************
  public static boolean isUserOverlayTrigger(VideoAnalytics.EventTriggerType trigger) {
    // Unlike updateResumablePlayer, this set excludes BY_NEWSFEED_OCCLUSION.
    return trigger.value.equals(VideoAnalytics.EventTriggerType.BY_DIVEBAR.value) ||
        trigger.value.equals(VideoAnalytics.EventTriggerType.BY_DIALOG.value) ||
        trigger.value.equals(VideoAnalytics.EventTriggerType.BY_FLYOUT.value) ||
        trigger.value.equals(VideoAnalytics.EventTriggerType.BY_BOOKMARK.value);
  }

  // Debug logging is a no-op.
  private void logDebug(String message) {}

  // **************************************************************************
  //                              Activity Listeners/Events
  // **************************************************************************

  // Whether the activity is visible; players may only start playing while it is.
  private boolean isActivityVisible = false;

  /**
   * The listener holds a strong reference to this manager.
   */
  private final VideoPlayerManager$ActivityListener activityListener =
      new VideoPlayerManager$ActivityListener(this);

  public VideoPlayerManager$ActivityListener getActivityListener() {
    return this.activityListener;
  }

  // Manage direct activity transitions for viewing state.
  public void onActivityResumed() {

    // This only reopens play requests; resuming a player is left to restoreResumablePlayer.
    this.isActivityVisible = true;
  }

  /**
   * The flag is cleared first, so any play request raised while players detach is rejected. The
   * BY_MANAGER release also clears resumablePlayer, so nothing stays resumable after a pause.
   */
  public synchronized void onActivityPaused() {
    // When we are paused, detach all players and release the active one.
    this.isActivityVisible = false;

    // Detach the players from the feed.
    this.detachAllPlayers();

    // Release the active player.
    if (this.activePlayer != null) {
      this.releaseActivePlayer(VideoAnalytics.EventTriggerType.BY_MANAGER);
    }
  }
}
