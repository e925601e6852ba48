/*
 * Supplies the single row that shows a story's message. The row type builds a padded
 * StoryContentTextView whose links respond to taps. A new binder, made per story, fills in either
 * the prepared spannable message or the plain text. The row is used only when the message text is
 * non-empty. One stateless instance is created lazily and shared.
 */
package com.facebook.feed.rows.sections;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.StoryContentTextView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The row of a story's own words: the text of its message, its names and links tappable.
 */
@Singleton
public class ContentTextPartDefinition
    implements SinglePartDefinition<GraphQLStory, StoryContentTextView> {
  /**
   * One shared row type; createView makes a new view for each row it is asked for.
   */
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      StoryContentTextView view = new StoryContentTextView(parent.getContext());
      // The dimension resource is applied left, right and bottom; the top padding is zero.
      int padding = parent.getResources().getDimensionPixelSize(R.dimen.feed_story_row_padding);
      view.setPadding(padding, 0, padding, padding);
      // LinkMovementMethod makes clickable spans in the text react to touches; without it the
      // spans would show but could not be tapped.
      view.setMovementMethod(LinkMovementMethod.getInstance());
      return view;
    }
  };

  private static volatile ContentTextPartDefinition instance;

  @Inject
  public ContentTextPartDefinition() {
  }

  /**
   * The injector is not used, since the part has no dependencies.
   */
  public static ContentTextPartDefinition getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ContentTextPartDefinition.class) {
        if (instance == null) {
          instance = new ContentTextPartDefinition();
        }
      }
    }
    return instance;
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public Binder<StoryContentTextView> getBinder(final GraphQLStory story) {
    // Each call makes a new binder that captures this story, so a binder always fills in the story
    // it was made for.
    return new BaseBinder<StoryContentTextView>() {
      @Override
      public void bind(StoryContentTextView view) {
        // The text with its links, as the feed's pre-render filter made it; plain text without.
        if (story.getSpannableMessage() != null) {
          view.setTextAndSpannable(story.getSpannableMessage());
        } else {
          view.setText(story.getMessageText());
        }
      }
    };
  }

  /**
   * Stories without a message get no text row.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    // Null and an empty string both mean no row; for example, an empty message makes isEmpty true,
    // so this returns false.
    String text = story.getMessageText();
    return text != null && !text.isEmpty();
  }
}
