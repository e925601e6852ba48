package com.facebook.feed.viewstate;

import android.graphics.drawable.Drawable;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages unseen story fringe drawable instances.
 *
 * It keeps a reference to the UnseenBackgroundDrawables per story; when the
 * OnViewPositionChangedListener fires, the drawables of the story at the first visible
 * row are told to fade out and released.
 */
@Singleton
public class UnseenStoryFringingManager implements ListViewViewStateManager$OnViewPositionChangedListener {
  private static UnseenStoryFringingManager sharedInstance;

  private final SeenStateUtil seenStateUtil;
  private final MinimapQuickExperimentController experimentController;

  private FeedUnitCollection feedUnits;

  // Maps storyId -> list of UnseenBackgroundDrawables in that story
  private final Map<String, List<UnseenBackgroundDrawable>> fringeDrawablesByStoryId;

  // Fringe limit from the experiment, passed to the drawables when they fade out
  private final int fringeLimit;

  /**
   * Same lazy creation as SeenStateUtil. Dependencies are resolved through the scope-aware
   * injector while the singleton scope is entered.
   */
  public static UnseenStoryFringingManager getInstance(@Nullable InjectorLike injector) {
    synchronized (UnseenStoryFringingManager.class) {
      if (sharedInstance == null && injector != null) {
        // Create the shared instance inside the singleton scope
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            sharedInstance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }

    return sharedInstance;
  }

  @Inject
  public UnseenStoryFringingManager(
      MinimapQuickExperimentController experimentController,
      SeenStateUtil seenStateUtil) {
    this.experimentController = experimentController;
    this.seenStateUtil = seenStateUtil;

    this.fringeDrawablesByStoryId = Maps.newHashMap();
    // Read once here, so the limit stays fixed for the lifetime of the shared instance.
    this.fringeLimit = this.experimentController.getFringeLimit();
  }

  private static UnseenStoryFringingManager createInstance(InjectorLike injector) {
    return new UnseenStoryFringingManager(
      MinimapQuickExperimentController.getInstance(injector),
      SeenStateUtil.getInstance(injector)
    );
  }

  /**
   * Must be set before the first position change while fringing is enabled, because
   * onViewPositionChanged dereferences it without a check.
   */
  public void setFeedUnits(FeedUnitCollection feedUnits) {
    this.feedUnits = feedUnits;
  }

  /**
   * Keeps track of an unseen fringe drawable of the story so it can be faded out later.
   */
  public void registerFringeDrawable(GraphQLStory story, Drawable fringeCurtainDrawable) {
    // Calls made while fringing is disabled, and drawables of any other type, are ignored. Nothing
    // is tracked while the experiment is off.
    if (isEnabled() && fringeCurtainDrawable instanceof UnseenBackgroundDrawable) {
      // Keyed by top-level story id, so drawables of sub-stories are released together with their
      // parent. A null story gets the empty-string key.
      String storyId = seenStateUtil.getStoryId(story);
      UnseenBackgroundDrawable fringeDrawable = (UnseenBackgroundDrawable) fringeCurtainDrawable;

      List<UnseenBackgroundDrawable> fringeDrawablesForStory =
        fringeDrawablesByStoryId.get(storyId);
      if (fringeDrawablesForStory == null) {
        fringeDrawablesForStory = Lists.newArrayList();
        fringeDrawablesByStoryId.put(storyId, fringeDrawablesForStory);
      }
      fringeDrawablesForStory.add(fringeDrawable);
    }
  }

  /**
   * Each drawable is faded once. The list is dropped afterwards, so scrolling the same story to
   * the top again does nothing until new drawables are registered.
   */
  private void releaseFringeDrawables(String storyId) {
    // Tell drawables for story to fade out
    if (fringeDrawablesByStoryId.containsKey(storyId)) {
      List<UnseenBackgroundDrawable> fringeDrawablesForStory =
        fringeDrawablesByStoryId.get(storyId);
      for (int i = 0; i < fringeDrawablesForStory.size(); i++) {
        fringeDrawablesForStory.get(i).fadeOut(fringeLimit);
      }
      fringeDrawablesByStoryId.remove(storyId);
    }
  }

  public boolean isEnabled() {
    return experimentController.isFringingEnabled();
  }

  @Override
  public void onViewPositionChanged(int firstVisibleRow, int lastVisibleRow) {
    if (isEnabled()) {
      // Only the story at the first visible row is released. Stories scrolled past without ever
      // reaching the top keep their fringe.
      FeedEdge topEdge = feedUnits.getEdgeAt(firstVisibleRow);
      String topStoryId = seenStateUtil.getStoryIdForEdge(topEdge);

      releaseFringeDrawables(topStoryId);
    }
  }
}
