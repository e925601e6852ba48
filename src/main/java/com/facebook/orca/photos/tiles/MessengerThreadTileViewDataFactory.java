/*
 * Builds the data a thread's tile view reads: a badge, a picture count, and fetch parameters for
 * each picture index. create keeps the participants to show from the moment it is called, while
 * getTileCount works them out again from the thread; both go through getTileParticipants, so they
 * agree for the same thread.
 */
package com.facebook.orca.photos.tiles;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.user.tiles.UserTileViewLogic;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.tiles.ThreadTileViewData;
import com.facebook.widget.tiles.TileBadge;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes what the tile of a thread shows: the thread's own picture when it has one, else the
 * pictures of up to three of the other people in it.
 */
public class MessengerThreadTileViewDataFactory {
  private static final int MAX_TILES = 3;

  private final UserTileViewLogic userTileViewLogic;

  public static MessengerThreadTileViewDataFactory getInstance(InjectorLike injector) {
    return new MessengerThreadTileViewDataFactory(injector.getInstance(UserTileViewLogic.class));
  }

  @Inject
  public MessengerThreadTileViewDataFactory(UserTileViewLogic userTileViewLogic) {
    this.userTileViewLogic = userTileViewLogic;
  }

  public ThreadTileViewData create(final ThreadSummary thread) {
    final ImmutableList<ThreadParticipant> tileParticipants = getTileParticipants(thread);
    // The returned view data holds the thread and the participant list taken here, and never shows
    // a badge.
    return new ThreadTileViewData() {
      @Override
      public TileBadge getBadge() {
        return TileBadge.NONE;
      }

      @Override
      public int getTileCount() {
        return MessengerThreadTileViewDataFactory.this.getTileCount(thread);
      }

      @Override
      @Nullable
      public FetchImageParams getImageParams(int index, int width, int height) {
        // A thread picture takes the single slot at index 0; every other index gets null, matching
        // a tile count of 1.
        if (thread.imageUri != null) {
          return index == 0 ? FetchImageParams.fromUriAndSize(thread.imageUri, width, height) : null;
        }
        // Indexes outside the shown participants, such as 3 in a thread with five others, get null
        // rather than an exception.
        if (index < 0 || index >= tileParticipants.size()) {
          return null;
        }
        return userTileViewLogic.getFetchImageParams(
            UserTileViewParams.forUserKey(tileParticipants.get(index).getUserKey()), width, height);
      }
    };
  }

  /** How many pictures the thread's tile shows: 1 for a thread picture, else up to 3 people. */
  public int getTileCount(ThreadSummary thread) {
    if (thread.imageUri != null) {
      return 1;
    }
    return getTileParticipants(thread).size();
  }

  private static ImmutableList<ThreadParticipant> getTileParticipants(ThreadSummary thread) {
    ImmutableList<ThreadParticipant> others = thread.otherParticipants;
    // A thread without participant data gets an empty list, so its tile count is 0.
    if (others == null) {
      return ImmutableList.of();
    }
    // The first three others are kept in list order: five others give a sublist of the first
    // three, two give the list itself.
    return others.size() <= MAX_TILES ? others : others.subList(0, MAX_TILES);
  }
}
