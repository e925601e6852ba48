/*
 * Builds the place row. ROW_TYPE inflates the location layout, getPlaceName picks the place,
 * isNeeded shows the row only when a name comes out, and the binder formats that name into the
 * at-place string. isNeeded and bind both call getPlaceName, so they agree on which place is used.
 */
package com.facebook.feedplugins.graphqlstory.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The row of the place a story was posted at ("At Blue Bottle Coffee"): its explicit place, or its
 * implicit one unless the story hides that.
 */
@Singleton
public class LocationSelectorPartDefinition implements SinglePartDefinition<GraphQLStory, View> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext())
          .inflate(R.layout.feed_story_location_row, parent, false);
    }
  };

  private static volatile LocationSelectorPartDefinition instance;

  @Inject
  public LocationSelectorPartDefinition() {
  }

  /**
   * The injector is never read, because the part has no dependencies. Double-checked locking on
   * the volatile field gives one shared instance.
   */
  public static LocationSelectorPartDefinition getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (LocationSelectorPartDefinition.class) {
        if (instance == null) {
          instance = new LocationSelectorPartDefinition();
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
  public Binder<View> getBinder(final GraphQLStory story) {
    return new BaseBinder<View>() {
      @Override
      public void bind(View view) {
        TextView placeView = (TextView) view.findViewById(R.id.feed_story_location_text);
        // getPlaceName can only be assumed non-null here because isNeeded returned true for this
        // story before it was bound.
        placeView.setText(
            view.getResources().getString(R.string.feed_story_location_at, getPlaceName(story)));
      }
    };
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    return getPlaceName(story) != null;
  }

  @Nullable
  private static String getPlaceName(GraphQLStory story) {
    GraphQLPlace place = story.getExplicitPlace();
    // An explicit place always wins, and the implicit one is used only when there is no explicit
    // place and the story does not hide it. For example, with no explicit place and an implicit
    // place named Park, the result is Park with hiding off and null with hiding on.
    if (place == null && !story.hidesImplicitPlace()) {
      place = story.getImplicitPlace();
    }
    // A null or empty name counts as no place, so a place without a name produces no row.
    return place != null && place.getName() != null && !place.getName().isEmpty()
        ? place.getName()
        : null;
  }
}
