/*
 * Defines the content row of a live-feed story, shown in an EllipsizingTextView. The row is needed
 * for every story, and getBinder creates a fresh binder bound to that story. The context,
 * permalink intent factory and secure context helper are package-visible so the binder's click
 * listener can open the story permalink.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.content.Context;

import com.facebook.content.SecureContextHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScoped;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.resources.ui.EllipsizingTextView;

import javax.inject.Inject;

@ContextScoped
public class LiveFeedContentPartDefinition implements SinglePartDefinition<GraphQLStory, EllipsizingTextView> {
  public static final FeedRowType rowType = new LiveFeedContentPartDefinition$1();
  final Context context;
  /**
   * Read by the content binder's click listener to turn the story id and cache id into a permalink
   * intent.
   */
  final ViewPermalinkIntentFactory permalinkIntentFactory;
  final SecureContextHelper secureContextHelper;

  @Inject
  public LiveFeedContentPartDefinition(Context context, ViewPermalinkIntentFactory permalinkIntentFactory, SecureContextHelper secureContextHelper) {
    this.context = context;
    this.permalinkIntentFactory = permalinkIntentFactory;
    this.secureContextHelper = secureContextHelper;
  }

  public final Binder getBinder(GraphQLStory model) {
    return createBinder(model);
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    // Always true, so every story gets a content row, unlike the attachment header, which needs a
    // non-empty title.
    return true;
  }

  public final FeedRowType getRowType() {
    return rowType;
  }

  private Binder<EllipsizingTextView> createBinder(GraphQLStory story) {
    return new LiveFeedContentPartDefinition$LiveConversationsContentBinder(this, story);
  }
}
