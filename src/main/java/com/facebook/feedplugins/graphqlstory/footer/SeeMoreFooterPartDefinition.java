/*
 * Each instance wraps the listener it was built with, and is made per caller through
 * SeeMoreFooterPartDefinitionProvider rather than shared. Its binder puts a click listener on the
 * whole inflated row that passes the bound story to that listener, and unbind removes it again.
 */
package com.facebook.feedplugins.graphqlstory.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;

/**
 * The "see more" row under the substories of an aggregated story, shown while the story has more
 * substories than the feed loaded; a tap tells the listener.
 */
public class SeeMoreFooterPartDefinition implements SinglePartDefinition<GraphQLStory, View> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      // With attachToRoot false, inflate returns the layout's root, sized by the parent's layout
      // params, without adding it to the parent.
      return LayoutInflater.from(parent.getContext())
          .inflate(R.layout.feed_story_see_more_footer, parent, false);
    }
  };

  private final SeeMoreFooterPartDefinition$SeeMoreClickListener listener;

  public SeeMoreFooterPartDefinition(SeeMoreFooterPartDefinition$SeeMoreClickListener listener) {
    this.listener = listener;
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public Binder<View> getBinder(final GraphQLStory story) {
    return new BaseBinder<View>() {
      @Override
      public void bind(View view) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The story passed on is the one captured when the binder was made, not one looked up
            // from the view.
            listener.onSeeMoreClicked(story);
          }
        });
      }

      @Override
      public void unbind(View view) {
        view.setOnClickListener(null);
      }
    };
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    // The row is needed when the total substory count exceeds the number of loaded nodes. For
    // example, a total of 7 with 3 nodes loaded shows the row, while 3 of 3 does not; a missing
    // substory list or node list means no row.
    return story.getAllSubstories() != null
        && story.getAllSubstories().getNodes() != null
        && story.getSubstoryTotalCount() > story.getAllSubstories().getNodes().size();
  }
}
