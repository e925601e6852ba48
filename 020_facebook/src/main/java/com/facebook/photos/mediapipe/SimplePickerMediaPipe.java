/*
 * Holds at most one list of media items between the code that stashes it and the caller that takes
 * it, keyed by a random token. stashMediaItems copies the list and returns a fresh token;
 * takeMediaItems must get that same token, then returns the list and resets both fields so a new
 * stash is allowed. All instance methods lock the same object, so the items and the token always
 * change together. getInstance creates the shared instance lazily inside a singleton scope.
 */
package com.facebook.photos.mediapipe;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.media.MediaItem;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * SimplePicker's pipe for sending over selectedMediaItems to its callers.
 */

@Singleton
public class SimplePickerMediaPipe implements IHaveUserData {

  /**
   * Stays null until getInstance is called with a non-null injector.
   */
  private static SimplePickerMediaPipe instance;

  ImmutableList<MediaItem> mediaItems;
  private String pendingToken;

  @Inject
  public SimplePickerMediaPipe() {}

  public static SimplePickerMediaPipe getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerMediaPipe.class) {
      // With a null injector no instance is built, so this can return null.
      if (instance == null && injector != null) {
        ScopeSet $previous = ScopeSet.get();
        byte $previousSetSize = $previous.getScope();

        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          boolean threwException = false;
          InjectorThreadStack threadStack = singletonScope.enterScope();

          try {
            instance = newInstance(injector.getScopeAwareInjector());
          } catch (Throwable t) {
            // The flag keeps the finally block from exiting the scope a second time after the
            // catch has already done so.
            threwException = true;
            singletonScope.exitScope(threadStack);
            throw t;
          } finally {
            if (!threwException) {
              singletonScope.exitScope(threadStack);
            }

          }
        } finally {
          // Restores the scope set to the size saved before, whether creation succeeded or threw.
          $previous.exitScope($previousSetSize);
        }
      }
      return instance;
    }
  }

  private static SimplePickerMediaPipe newInstance(InjectorLike injectorLike) {
    return new SimplePickerMediaPipe();
  }

  // Stores the items and returns the token needed to take them back.
  public synchronized String stashMediaItems(List<MediaItem> mediaItems) {
    Preconditions.checkNotNull(mediaItems);
    // A second stash before the first is taken throws IllegalStateException.
    Preconditions.checkState(this.mediaItems == null);
    this.pendingToken = SafeUUIDGenerator.generateUuid().toString();
    this.mediaItems = ImmutableList.copyOf(mediaItems);
    return pendingToken;
  }

  // Hands out the stashed items for a matching token and empties the pipe.
  public synchronized ImmutableList<MediaItem> takeMediaItems(String token) {
    Preconditions.checkArgument(!Strings.isNullOrEmpty(token));
    // A wrong or reused token throws; after a take pendingToken is null, so taking again with the
    // old token fails.
    Preconditions.checkState(token.equals(pendingToken));
    ImmutableList<MediaItem> mediaItemsCopy = this.mediaItems;
    this.pendingToken = null;
    this.mediaItems = null;
    return mediaItemsCopy;
  }

  public synchronized boolean hasMediaItems() {
    // A stashed empty list counts as no items, though takeMediaItems would still return it.
    return mediaItems != null && !mediaItems.isEmpty();
  }

  /**
   * Dropping a pending stash here makes any later take with its token fail.
   */
  public synchronized void clearUserData() {
    this.mediaItems = null;
    this.pendingToken = null;
  }
}
