/*
 * Android view that pages through a story's substories using an injected adapter. Construction
 * injects dependencies from the context's injector, subscribes to like updates, inflates the
 * layout and connects the pager, adapter and page listener. bindStory, and each relayout after a
 * configuration change, goes through bindAdapter and then updatePadding. bindAdapter binds the
 * adapter and restores the saved page while isBinding makes the page listener ignore selections.
 * position holds the current page index and is reset to 0 by bindStory and clear.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.CustomViewPager;

import javax.inject.Inject;

/**
 * Pager gallery of a story's substories that restores the page last shown for the parent story and
 * applies likes and unlikes made elsewhere to the matching substories.
 */
@Deprecated
public class SubStoryGalleryView extends CustomViewGroup implements DepthAwareView {
  CustomViewPager galleryPager;
  SubStoryGalleryAdapter adapter;
  GraphQLStory story;
  private StoryRenderContext renderContext;
  private FeedEventBus eventBus;
  FeedStoryMutator storyMutator;
  GraphQLActor viewerActor;
  private FeedRenderUtils renderUtils;
  /**
   * Maps a parent story's cache id to the cache id of the substory to reopen; read only in
   * restoreScrollPosition.
   */
  SubStoryGalleryState state;
  private FeedStoryUtil storyUtil;
  private AnalyticsTagger analyticsTagger;

  /**
   * Current page index, written by the page listener outside binding and by restoreScrollPosition.
   */
  int position;
  /**
   * True only while bindAdapter runs, so page selections caused by rebinding or restoring do not
   * overwrite position.
   */
  boolean isBinding;

  public SubStoryGalleryView(Context context) {
    super(context);
    initView();
  }

  @Inject
  private void injectDependencies(
      SubStoryGalleryState state,
      FeedEventBus eventBus,
      FeedStoryMutator storyMutator,
      FeedRenderUtils feedRenderUtils,
      GraphQLActorCache actorCache,
      SubStoryGalleryAdapter adapter,
      FeedStoryUtil storyUtil,
      AnalyticsTagger analyticsTagger) {
    this.state = state;
    this.eventBus = eventBus;
    this.storyMutator = storyMutator;
    this.renderUtils = feedRenderUtils;
    this.adapter = adapter;
    this.viewerActor = actorCache.getCurrentActor();
    this.storyUtil = storyUtil;
    this.analyticsTagger = analyticsTagger;
  }

  /**
   * inject must run first, because the adapter and analyticsTagger used below are only set by
   * injectDependencies. The adapter is attached to the pager before the pager is given back to the
   * adapter.
   */
  private void initView() {
    inject(this);
    addFbEventSubscriber(likeUpdatedSubscriber);

    setContentView(R.layout.feed_substory_gallery);
    position = 0;
    galleryPager = (CustomViewPager) getView(R.id.substory_gallery);
    galleryPager.setAdapter(adapter);
    adapter.setViewPager(galleryPager);
    galleryPager.setOnPageChangeListener(pageChangeListener);
    galleryPager.setPageMargin(
        getContext().getResources().getDimensionPixelSize(R.dimen.feed_story_attachment_gallery_spacing));
    analyticsTagger.tagView(this, AnalyticsTag.NEWSFEED_SUB_STORY_GALLERY_VIEW, getClass());
  }

  /**
   * Resetting position first means a story with no saved page starts at index 0.
   */
  public final void bindStory(GraphQLStory story, StoryRenderContext context) {
    this.position = 0;
    this.story = story;
    this.renderContext = context;
    bindAdapter();
    updatePadding();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Need to trigger a relayout of the payload pages on orientation changes.
    // An easy way to ensure that is to trigger its onMeasure call through a onGlobalLayoutListener
    // that when finally called, removes itself and binds its subcontent.
    galleryPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      public void onGlobalLayout() {
        // Removing the listener first makes it fire only once per configuration change rather than
        // on every later layout.
        galleryPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        bindAdapter();
        updatePadding();
      }
    });
  }

  /**
   * Returns without changes when there is no story, no story cache id, no state, or no saved id.
   * Substories that are null or have no cache id are skipped. The match ignores case, so a saved
   * "abc" against cache ids [null, "x", "ABC"] gives index 2. With no match, position and the
   * current page stay as they were.
   */
  private void restoreScrollPosition() {
    if (story == null || story.getCacheId() == null || state == null) {
      return;
    }

    String restoredScrollCacheId = this.state.getSavedCacheId(story.getCacheId());
    if (StringUtil.isEmpty(restoredScrollCacheId)) {
      return;
    }

    // Find the position of the story that's associated with the cacheId
    int index = -1;
    for (int i = 0; i < adapter.getStoryCount(); i++) {
      GraphQLStory substory = adapter.getStories().get(i);
      if (substory == null || StringUtil.isEmpty(substory.getCacheId())) {
        continue;
      }
      if (restoredScrollCacheId.equalsIgnoreCase(substory.getCacheId())) {
        index = i;
        break;
      }
    }

    if (index >= 0) {
      position = index;
      galleryPager.setCurrentPage(position, false);
    }
  }

  private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int pos) {
      if (!isBinding) {
        position = pos;
      }
    }
  };

  @Override
  protected FeedEventBus getEventBus() {
    return eventBus;
  }

  final void bindAdapter() {
    // Set before binding and cleared after restoring, so both the adapter rebind and
    // setCurrentPage happen while the listener ignores selections.
    isBinding = true;
    adapter.bind(story, renderContext);
    restoreScrollPosition();
    isBinding = false;
  }

  final void updatePadding() {
    // With no story bound nothing changes; otherwise the left and right padding come from the
    // story's attachment, and the top and bottom padding are kept.
    if (story != null) {
      int contentPadding = SubStoryGalleryAdapter.getSidePadding(getContext(), renderUtils,
          storyUtil.getAttachment(story));
      galleryPager.setPadding(contentPadding, galleryPager.getPaddingTop(), contentPadding,
          galleryPager.getPaddingBottom());
    }
  }

  /**
   * Unbinds the adapter with nulls; the story and renderContext fields keep their previous values.
   */
  public final void clear() {
    this.position = 0;
    adapter.bind(null, null);
  }

  private final UfiEvents.LikeUpdatedUIEventSubscriber likeUpdatedSubscriber =
      new UfiEvents.LikeUpdatedUIEventSubscriber() {
        @Override
        public void onLikeUpdated(UfiEvents.LikeUpdatedUIEvent event) {
          if (adapter == null) {
            return;
          }
          // Only likes and unlikes made in some other context are applied here.
          if (event.hasLikeOriginatedFromThisContext()) {
            return;
          }

          // Does not stop at the first match, so every substory with the event's id gets the
          // event's like state.
          for (int i = 0, size = adapter.getStoryCount(); i < size; i++) {
            GraphQLStory substory = adapter.getStories().get(i);
            if (substory == null) {
              continue;
            }
            String storyId = substory.getId();
            if (storyId == null) {
              continue;
            }
            // Matches on the substory id, not the cache id that restoreScrollPosition uses.
            if (storyId.equals(event.getObjectId())) {
              SubStoryGalleryView.this.storyMutator.setLiked(substory, event.doesLike(),
                  SubStoryGalleryView.this.viewerActor);
            }
          }
        }
      };

  /**
   * Resolves the injector from the view's own context.
   */
  private static <T extends View> void inject(T contextListener) {
    injectWithContext(contextListener, contextListener.getContext());
  }

  /**
   * The cast means only a SubStoryGalleryView can be passed here. The actor cache handed to
   * injectDependencies is PagesManagerGraphQLActorCache's instance, and each other dependency
   * comes from its own getInstance.
   */
  private static void injectWithContext(Object object, Context context) {
    FbInjector i = FbInjector.get(context);
    ((SubStoryGalleryView) object).injectDependencies(
        (SubStoryGalleryState) SubStoryGalleryState.getInstance(i),
        (FeedEventBus) FeedEventBus.getInstance(i),
        (FeedStoryMutator) FeedStoryMutator.getInstance(i),
        (FeedRenderUtils) FeedRenderUtils.getInstance(i),
        (GraphQLActorCache) PagesManagerGraphQLActorCache.getInstance(i),
        (SubStoryGalleryAdapter) SubStoryGalleryAdapter.getInstance(i),
        (FeedStoryUtil) FeedStoryUtil.getInstance(i),
        (AnalyticsTagger) AnalyticsTagger.getInstance(i));
  }
}
