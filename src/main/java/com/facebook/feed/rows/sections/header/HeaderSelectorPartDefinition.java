package com.facebook.feed.rows.sections.header;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The header row of a story: its actor's picture, its title ("Ann shared a link.") or, for a
 * story without one, the name of its actor, and when it was posted. A tap on the header opens the
 * story.
 */
@Singleton
public class HeaderSelectorPartDefinition implements SinglePartDefinition<GraphQLStory, View> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext())
          .inflate(R.layout.feed_story_header_row, parent, false);
    }
  };

  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(HeaderSelectorPartDefinition.class);
  private static volatile HeaderSelectorPartDefinition instance;
  private final IFeedUnitRenderer feedUnitRenderer;
  private final TimeFormatUtil timeFormatUtil;

  @Inject
  public HeaderSelectorPartDefinition(
      IFeedUnitRenderer feedUnitRenderer, TimeFormatUtil timeFormatUtil) {
    this.feedUnitRenderer = feedUnitRenderer;
    this.timeFormatUtil = timeFormatUtil;
  }

  public static HeaderSelectorPartDefinition getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (HeaderSelectorPartDefinition.class) {
        if (instance == null) {
          InjectorLike app = injector.getApplicationInjector();
          instance = new HeaderSelectorPartDefinition(
              DefaultFeedUnitRenderer.getInstance(app), DefaultTimeFormatUtil.getInstance(app));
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
        TextView titleView = (TextView) view.findViewById(R.id.feed_story_header_title);
        titleView.setText(getHeaderText(story));
        TextView timeView = (TextView) view.findViewById(R.id.feed_story_header_time);
        // The story's creation time is in seconds.
        timeView.setText(story.getCreationTime() > 0
            ? timeFormatUtil.format(
                TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE,
                story.getCreationTime() * 1000)
            : null);
        SimpleDrawableHierarchyView photoView =
            (SimpleDrawableHierarchyView) view.findViewById(R.id.feed_story_header_photo);
        GraphQLActor actor = story.getPrimaryActor();
        String photoUri = actor != null && actor.getProfilePicture() != null
            ? actor.getProfilePicture().getUriString()
            : null;
        photoView.setImageUri(photoUri != null ? Uri.parse(photoUri) : null, CALLER_CONTEXT);
        feedUnitRenderer.bindStoryClick(view, story);
      }
    };
  }

  /**
   * Stories with neither a title nor a named actor get no header row.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    return getHeaderText(story) != null;
  }

  @Nullable
  private static String getHeaderText(GraphQLStory story) {
    if (story.getTitle() != null && story.getTitle().getText() != null
        && !story.getTitle().getText().isEmpty()) {
      return story.getTitle().getText();
    }
    GraphQLActor actor = story.getPrimaryActor();
    return actor != null && actor.getName() != null && !actor.getName().isEmpty()
        ? actor.getName()
        : null;
  }
}
