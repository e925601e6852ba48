/*
 * Draws a story's attachments as one row, using the general attachments section view. The row type
 * supplies a new view for each row. The binder that `getBinder` returns prepares the story's
 * attachments when the story calls for it, binds the view in the news feed render context and
 * makes it visible. `getInstance` hands out one lazily created instance.
 */
package com.facebook.feed.rows.sections.attachments;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Draws a story's attachments with the general attachments section, for attachments that no
 * part of their own draws. The multi-row adapter counts a story drawn through it as drawn by
 * its parts.
 */
@Singleton
public class FallbackAttachmentPartDefinition
    implements SinglePartDefinition<GraphQLStory, StoryAttachmentsSection> {
  /**
   * Each row gets a new `StoryAttachmentsSection` built from the parent's context.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new StoryAttachmentsSection(parent.getContext());
    }
  };

  private static FallbackAttachmentPartDefinition instance;

  @Inject
  public FallbackAttachmentPartDefinition() {
  }

  /**
   * The injector is not used and may be null; the instance is created under the class lock the
   * first time this is called, and later calls return that same instance.
   */
  public static FallbackAttachmentPartDefinition getInstance(@Nullable InjectorLike injector) {
    synchronized (FallbackAttachmentPartDefinition.class) {
      if (instance == null) {
        instance = new FallbackAttachmentPartDefinition();
      }
    }
    return instance;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final Binder<StoryAttachmentsSection> getBinder(final GraphQLStory story) {
    // Each call builds a binder bound to this one story.
    return new BaseBinder<StoryAttachmentsSection>() {
      @Override
      public void bind(StoryAttachmentsSection view) {
        // Attachments are prepared only when `GraphQLStoryUtil` says the story needs it, before
        // the view reads them in `view.bind`.
        if (GraphQLStoryUtil.shouldPrepareForRender(story)) {
          story.prepareAttachmentsForRender();
        }
        view.bind(story, StoryRenderContext.NEWSFEED);
        // The view ends up visible whatever visibility it had before this bind.
        view.setVisibility(View.VISIBLE);
      }
    };
  }

  /**
   * Stories without attachments get no row from this part.
   */
  @Override
  public final boolean isNeeded(GraphQLStory story) {
    return story.hasAttachments();
  }
}
