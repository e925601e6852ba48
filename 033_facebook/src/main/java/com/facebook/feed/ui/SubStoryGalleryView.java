/*
 * Horizontal pager that shows the substories of one story. It remembers the selected page per
 * story in the shared SubStoryGalleryState and restores it on each rebind. bind stores the story,
 * rebuilds the adapter through refreshAdapter, and sets side padding from the story's depth. A
 * like-update subscriber toggles the like on the current substory through FeedStoryMutator, takes
 * the mutated parent as the new story, and refreshes the pager. The isRefreshing flag and
 * currentPosition are shared between refreshAdapter, restoreSelection and the page-change listener
 * so that programmatic page moves are not recorded.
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
import com.facebook.content.event.FbEventSubscriber;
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
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

@Deprecated
public class SubStoryGalleryView extends CustomViewGroup implements DepthAwareView {
    GraphQLStory story;
    CustomViewPager viewPager;
    SubStoryGalleryAdapter adapter;
    SubStoryGalleryState galleryState;
    private FeedEventBus eventBus;
    FeedStoryMutator storyMutator;
    GraphQLActor actor;
    private FeedStoryUtil feedStoryUtil;
    /**
     * Index of the page last recorded or restored; the page-change listener compares against it.
     */
    int currentPosition;
    boolean isRefreshing;
    private StoryRenderContext renderContext;
    private FeedRenderUtils feedRenderUtils;
    private AnalyticsTagger analyticsTagger;
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override // android.support.v4.view.ViewPager.SimpleOnPageChangeListener
        public void onPageSelected(int position) {
            if (SubStoryGalleryView.this.adapter != null) {
                // A selection is recorded only for a real move: items present, a new position, and
                // no refresh in progress.
                if (SubStoryGalleryView.this.adapter.getItems() != null && position != SubStoryGalleryView.this.currentPosition && SubStoryGalleryView.this.galleryState != null && !SubStoryGalleryView.this.isRefreshing) {
                    GraphQLStory graphQLStory = SubStoryGalleryView.this.adapter.getItems().get(position);
                    if (!(SubStoryGalleryView.this.story == null || graphQLStory == null)) {
                        SubStoryGalleryView.this.galleryState.setSelectedSubStory(SubStoryGalleryView.this.story.getId(), graphQLStory.getId());
                    }
                    SubStoryGalleryView.this.currentPosition = position;
                }
            }
        }
    };
    /**
     * Acts only on the substory on the current page. That substory needs a parent story, feedback,
     * and an id equal to the event's target id.
     */
    private final UfiEvents.LikeUpdatedUIEventSubscriber likeUpdatedSubscriber = new UfiEvents.LikeUpdatedUIEventSubscriber() {
        @Override // com.facebook.feed.util.event.UfiEvents.LikeUpdatedUIEventSubscriber
        public void onEvent(UfiEvents.LikeUpdatedUIEvent likeUpdatedUIEvent) {
            if (SubStoryGalleryView.this.adapter != null && SubStoryGalleryView.this.adapter.getItems() != null && SubStoryGalleryView.this.viewPager != null) {
                GraphQLStory graphQLStory = SubStoryGalleryView.this.adapter.getItems().get(SubStoryGalleryView.this.viewPager.getCurrentItem());
                if (!(graphQLStory == null || graphQLStory.getParentStory() == null || graphQLStory.getFeedback() == null)) {
                    if (Objects.equal(likeUpdatedUIEvent.targetId, graphQLStory.getId())) {
                        // The like is toggled as the actor captured at injection time.
                        GraphQLStory mutatedStory = (GraphQLStory) SubStoryGalleryView.this.storyMutator.toggleLike(graphQLStory, SubStoryGalleryView.this.actor).getUpdatedStory();
                        if (mutatedStory != null) {
                            // A mutated substory without a parent fails here with
                            // NullPointerException before any state changes.
                            Preconditions.checkNotNull(mutatedStory.getParentStory(), "Substory lost parent during story mutation.");
                            SubStoryGalleryView.this.story = mutatedStory.getParentStory();
                            // Rebuilds the pages from the updated parent. restoreSelection then
                            // puts the pager back on the stored page.
                            SubStoryGalleryView.this.refreshAdapter();
                        }
                    }
                }
            }
        }
    };

    public SubStoryGalleryView(Context context) {
        super(context);
        init();
    }

    /**
     * The current actor is read once here, so later actor changes are not seen by this view.
     */
    @Inject
    public final void injectDependencies(SubStoryGalleryState subStoryGalleryState, FeedEventBus feedEventBus, FeedStoryMutator feedStoryMutator, FeedRenderUtils feedRenderUtils, GraphQLActorCache graphQLActorCache, SubStoryGalleryAdapter subStoryGalleryAdapter, FeedStoryUtil feedStoryUtil, AnalyticsTagger analyticsTagger) {
        this.galleryState = subStoryGalleryState;
        this.eventBus = feedEventBus;
        this.storyMutator = feedStoryMutator;
        this.feedRenderUtils = feedRenderUtils;
        this.adapter = subStoryGalleryAdapter;
        this.actor = graphQLActorCache.getCurrentActor();
        this.feedStoryUtil = feedStoryUtil;
        this.analyticsTagger = analyticsTagger;
    }

    private void init() {
        // Injection must run first, because the adapter and analyticsTagger it sets are used in
        // the lines below.
        inject(SubStoryGalleryView.class, this);
        addEventSubscriber((FbEventSubscriber) this.likeUpdatedSubscriber);
        setContentView(R.layout.feed_substory_gallery);
        this.currentPosition = 0;
        this.viewPager = (CustomViewPager) getView(R.id.substory_gallery);
        // The pager and adapter reference each other; bindView needs the pager for tagging.
        this.viewPager.setAdapter(this.adapter);
        this.adapter.setViewPager(this.viewPager);
        this.viewPager.setOnPageChangeListener(this.pageChangeListener);
        this.viewPager.setPageMargin(getContext().getResources().getDimensionPixelSize(R.dimen.feed_story_attachment_gallery_spacing));
        this.analyticsTagger.tagView(this, AnalyticsTag.NEWSFEED_SUB_STORY_GALLERY_VIEW, getClass());
    }

    public void bind(GraphQLStory graphQLStory, StoryRenderContext storyRenderContext) {
        // Position resets to 0 so a new story does not inherit the previous page index before
        // restoreSelection runs.
        this.currentPosition = 0;
        this.story = graphQLStory;
        this.renderContext = storyRenderContext;
        refreshAdapter();
        updatePadding();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // After a configuration change, the current page is set again without animation on the
        // next layout. The listener removes itself first, so it runs once.
        this.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                if (SubStoryGalleryView.this.viewPager != null) {
                    SubStoryGalleryView.this.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    SubStoryGalleryView.this.viewPager.setCurrentItem(SubStoryGalleryView.this.viewPager.getCurrentItem(), false);
                }
            }
        });
    }

    /**
     * Searches for the stored substory id, ignoring case, from the first page. For example, with
     * three substories and a stored id matching the third, i ends at 2, so currentPosition becomes
     * 2 and the pager jumps to page 2. No match leaves i at -1 and the position unchanged.
     */
    private void restoreSelection() {
        if (!(this.story == null || this.story.getId() == null || this.galleryState == null)) {
            String selectedId = this.galleryState.getSelectedSubStory(this.story.getId());
            if (!StringUtil.isEmpty(selectedId)) {
                int i = 0;
                while (true) {
                    if (i >= this.adapter.getCount()) {
                        i = -1;
                        break;
                    }
                    GraphQLStory graphQLStory = this.adapter.getItems().get(i);
                    if (graphQLStory != null && !StringUtil.isEmpty(graphQLStory.getId()) && selectedId.equalsIgnoreCase(graphQLStory.getId())) {
                        break;
                    }
                    i++;
                }
                if (i > -1) {
                    this.currentPosition = i;
                    this.viewPager.setCurrentItem(i, false);
                }
            }
        }
    }

    @Override
    protected FeedEventBus getEventBus() {
        return this.eventBus;
    }

    final void refreshAdapter() {
        // Page changes caused by rebinding are not stored as a selection.
        this.isRefreshing = true;
        this.adapter.setStory(this.story, this.renderContext);
        // Runs after setStory so the indices searched match the new items.
        restoreSelection();
        this.isRefreshing = false;
    }

    final void updatePadding() {
        if (this.story != null) {
            // Depth comes from FeedStoryUtil; see computeSidePadding for the formula. Top and
            // bottom padding are kept.
            int padding = SubStoryGalleryAdapter.computeSidePadding(getContext(), this.feedRenderUtils, this.feedStoryUtil.getDepth(this.story));
            this.viewPager.setPadding(padding, this.viewPager.getPaddingTop(), padding, this.viewPager.getPaddingBottom());
        }
    }

    /**
     * Empties the pager and resets the position. The story and render context fields keep their
     * values.
     */
    public void clear() {
        this.currentPosition = 0;
        this.adapter.setStory((GraphQLStory) null, (StoryRenderContext) null);
    }

    private static <T extends View> void inject(Class<T> cls, T view) {
        inject(cls, view, view.getContext());
    }

    /**
     * All dependencies come from the injector for this view's context.
     * PagesManagerGraphQLActorCache is passed where a GraphQLActorCache is expected.
     */
    private static void inject(Class cls, Object target, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((SubStoryGalleryView) target).injectDependencies(SubStoryGalleryState.getInstance(injector), FeedEventBus.getInstance(injector), FeedStoryMutator.getInstance(injector), FeedRenderUtils.getInstance(injector), PagesManagerGraphQLActorCache.getInstance(injector), SubStoryGalleryAdapter.getInstance(injector), FeedStoryUtil.getInstance(injector), AnalyticsTagger.getInstance(injector));
    }
}
