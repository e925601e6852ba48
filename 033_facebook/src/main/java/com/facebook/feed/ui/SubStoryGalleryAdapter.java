/*
 * Pager adapter that shows each substory of a GraphQLStory as a SubStoryGalleryItemView page.
 * Pooled views come through the RecyclableViewPoolManager handed to FeedRecyclablePagerAdapter.
 * setStory supplies the items and keeps the render context, and bindView tags each page as a child
 * of the pager before binding the substory's gallery content. The static computeSidePadding turns
 * a story depth into the pager's side padding.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.attachments.SubStoryGalleryItemView;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.CustomViewPager;

import javax.inject.Inject;

public class SubStoryGalleryAdapter extends FeedRecyclablePagerAdapter<GraphQLStory> {
    private CustomViewPager viewPager;
    private GraphQLStory story;
    private StoryRenderContext renderContext;
    /**
     * Tells the recycling pool which view class pages use and how to build a new one when the pool
     * has none.
     */
    private final ViewType viewType = new ViewType() {
        @Override // com.facebook.ui.recyclablepager.ViewType
        public Class getViewClass() {
            return SubStoryGalleryItemView.class;
        }

        @Override // com.facebook.ui.recyclablepager.ViewType
        public View createView(Context context) {
            return new SubStoryGalleryItemView(context);
        }
    };
    private final AnalyticsTagger analyticsTagger;

    /**
     * Each call builds a new adapter; there is no shared instance.
     */
    public static SubStoryGalleryAdapter getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    private static SubStoryGalleryAdapter createInstance(InjectorLike injectorLike) {
        return new SubStoryGalleryAdapter(RecyclableViewPoolManager.getInstance(injectorLike), AnalyticsTagger.getInstance(injectorLike));
    }

    @Inject
    public SubStoryGalleryAdapter(RecyclableViewPoolManager recyclableViewPoolManager, AnalyticsTagger analyticsTagger) {
        super(recyclableViewPoolManager);
        this.analyticsTagger = analyticsTagger;
    }

    public void setStory(GraphQLStory graphQLStory, StoryRenderContext storyRenderContext) {
        this.story = graphQLStory;
        this.renderContext = storyRenderContext;
        // A null story sets null items, which empties the pager.
        setItems(this.story == null ? null : this.story.getSubstories());
    }

    public void setViewPager(CustomViewPager customViewPager) {
        this.viewPager = customViewPager;
    }

    @Override // com.facebook.feed.ui.FeedRecyclablePagerAdapter
    protected ViewType getViewType() {
        return this.viewType;
    }

    @Override // com.facebook.feed.ui.FeedRecyclablePagerAdapter
    protected void bindView(View view, GraphQLStory graphQLStory, int i) {
        SubStoryGalleryItemView subStoryGalleryItemView = (SubStoryGalleryItemView) view;
        // Uses the pager given through setViewPager, both for the analytics parent tag and as the
        // item's gallery.
        this.analyticsTagger.tagChild(this.viewPager, subStoryGalleryItemView);
        subStoryGalleryItemView.setGallery(this.viewPager);
        subStoryGalleryItemView.bind(graphQLStory.getGalleryContent(), this.renderContext);
    }

    public static int computeSidePadding(Context context, FeedRenderUtils feedRenderUtils, int depth) {
        // Equal to depth padding plus twice the base padding. For example, depth padding 12 and
        // base padding 8 give (24 + 32) / 2 = 28. The sum is always even, so the division loses
        // nothing.
        return (feedRenderUtils.getPaddingForDepth(context, depth) * 2 + feedRenderUtils.getPaddingForDepth(context, 0) * 4) / 2;
    }
}
