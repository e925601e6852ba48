/*
 * Shows the title of a story's first attachment in a BetterTextView row, and only when that title
 * is non-empty. isNeeded decides whether the row appears, and getBinder builds a new binder for
 * each story. The context and URI intent handler are kept package-visible for that binder to use.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.content.Context;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScoped;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class LiveFeedAttachmentHeaderPartDefinition implements SinglePartDefinition<GraphQLStory, BetterTextView> {
  /**
   * One static row type serves every instance, and the row declaration registers this same object.
   */
  public static final FeedRowType rowType = new LiveFeedAttachmentHeaderPartDefinition$1();
  final Context context;
  final FbUriIntentHandler uriIntentHandler;

  @Inject
  public LiveFeedAttachmentHeaderPartDefinition(Context context, FbUriIntentHandler uriIntentHandler) {
    this.context = context;
    this.uriIntentHandler = uriIntentHandler;
  }

  public final Binder getBinder(GraphQLStory model) {
    return createBinder(model);
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    return hasTitle(model);
  }

  public final FeedRowType getRowType() {
    return rowType;
  }

  /**
   * Returns false for a null story, a missing first attachment, a null title or an empty title;
   * for example, a title of "" returns false, so isNeeded leaves the row out.
   */
  private static boolean hasTitle(GraphQLStory story) {
    if (story == null || story.getFirstAttachment() == null || story.getFirstAttachment().getTitleOrEmpty() == null) {
      return false;
    }
    if (story.getFirstAttachment().getTitleOrEmpty().equals("")) {
      return false;
    }
    return true;
  }

  private Binder<BetterTextView> createBinder(GraphQLStory story) {
    return new LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder(this, story);
  }
}
