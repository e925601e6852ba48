/*
 * Fills a SlidingStoriesHeaderView from a story and styles the row at the position given to the
 * constructor. The binder takes the first actor's picture and name and a relative creation time.
 * It passes whichever of these are missing as null, and then adds the styler's position binder.
 */
package com.facebook.search.news.slidingstories.header;

import android.net.Uri;
import android.text.format.DateUtils;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;

/**
 * The header row of a news story of a search module: who posted it and when, drawn by the
 * module's background styler at the position it is made for.
 */
public class SlidingStoryHeaderPartDefinition
    implements SinglePartDefinition<GraphQLStory, SlidingStoriesHeaderView> {
  private final BackgroundStyler backgroundStyler;
  private final BackgroundStyler.Position position;
  private final FeedRowType rowType;

  public SlidingStoryHeaderPartDefinition(
      BackgroundStyler backgroundStyler, BackgroundStyler.Position position, FeedRowType rowType) {
    this.backgroundStyler = backgroundStyler;
    this.position = position;
    this.rowType = rowType;
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public Binder<SlidingStoriesHeaderView> getBinder(final GraphQLStory story) {
    return Binders.compose(
        new BaseBinder<SlidingStoriesHeaderView>() {
          @Override
          public void bind(SlidingStoriesHeaderView view) {
            // Only the first actor is shown. A null or empty actor list leaves both the picture
            // and the name null.
            GraphQLActor actor = story.getActors() == null || story.getActors().isEmpty()
                ? null
                : story.getActors().get(0);
            // Null when there is no actor or when the actor has no profile picture.
            Uri pictureUri = actor == null || actor.getProfilePicture() == null
                ? null
                : actor.getProfilePicture().getUri();
            // Creation times are in seconds.
            CharSequence time = story.getCreationTime() <= 0
                ? null
                : DateUtils.getRelativeTimeSpanString(story.getCreationTime() * 1000);
            // A creation time of zero or less gives no time text. Otherwise the seconds are
            // multiplied by 1000 for DateUtils, so 90 seconds is passed as 90000 ms.
            view.setHeader(pictureUri, actor == null ? null : actor.getName(), time);
          }
        },
        backgroundStyler.getPositionBinder(position, PaddingStyle.DEFAULT));
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    // Every story gets a header row, even one with no actor or creation time; such a row is bound
    // with nulls.
    return true;
  }
}
