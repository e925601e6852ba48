/*
 * A single-row part for the top-article search module. isNeeded filters stories through
 * GraphQLStoryParser.isValidStory. getRowType supplies a shared FeedRowType that creates
 * TopArticleCompactContentView. getBinder composes a TopArticleBinder with the background styler's
 * position binder. The binder fills the view from the story's first attachment and sends clicks to
 * the OnTopArticleClickListener given at construction. Position and listener come from the
 * assisted provider; the styler and time formatter are injected.
 */
package com.facebook.search.keyword.rows.sections.news;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.Assisted;
import com.facebook.search.keyword.util.GraphQLStoryParser;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * One row per valid top-article story: a large thumbnail, the title, and a "source · time"
 * subtitle. The cast in getBinder means only NewsGraphQLStory models may reach this part.
 */
public class TopArticleCompactContentPartDefinition implements SinglePartDefinition<GraphQLStory, TopArticleCompactContentView> {

  /**
   * One instance shared by every definition; each createView call returns a new view.
   */
  public static FeedRowType rowType = new FeedRowType() {
    public final View createView(ViewGroup parent) {
      return new TopArticleCompactContentView(parent.getContext());
    }
  };

  /**
   * Package-private so TopArticleBinder can reach the listener and the formatter through its
   * definition field.
   */
  final OnTopArticleClickListener clickListener;
  final DefaultTimeFormatUtil timeFormatUtil;
  private final BackgroundStyler styler;
  private final BackgroundStyler.Position position;

  @Inject
  public TopArticleCompactContentPartDefinition(
      @Assisted BackgroundStyler.Position position,
      @Assisted OnTopArticleClickListener clickListener,
      BackgroundStyler styler,
      DefaultTimeFormatUtil timeFormatUtil) {
    this.position = position;
    this.styler = styler;
    this.clickListener = clickListener;
    this.timeFormatUtil = timeFormatUtil;
  }

  public final FeedRowType getRowType() {
    return rowType;
  }

  public final Binder<TopArticleCompactContentView> getBinder(GraphQLStory model) {
    // The row gets the part's position and 6.0 top and 6.0 bottom padding.
    return Binders.compose(
        new TopArticleBinder(this, (NewsGraphQLStory) model),
        styler.getPositionBinder(
            position,
            PaddingStyle.Builder.create().setTopPadding(6.0f).setBottomPadding(6.0f).build()));
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    // The cast throws ClassCastException for a story that is not a NewsGraphQLStory;
    // TopArticleModuleGroupPartDefinition checks the type first.
    return GraphQLStoryParser.isValidStory((NewsGraphQLStory) model);
  }

  static class TopArticleBinder implements Binder<TopArticleCompactContentView> {
    final TopArticleCompactContentPartDefinition definition;

    NewsGraphQLStory story;
    private View.OnClickListener clickListener;

    /**
     * The listener reads the story field when clicked, not when created. prepare must therefore
     * run before bind attaches it.
     */
    @Override
    public final void prepare(BinderContext binderContext) {
      this.clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          definition.clickListener.onArticleClicked(story, v);
        }
      };
    }

    public TopArticleBinder(TopArticleCompactContentPartDefinition definition, NewsGraphQLStory story) {
      this.definition = definition;
      this.story = story;
    }

    @Override
    public final void bind(TopArticleCompactContentView view) {
      view.setThumbnailSize(ContentView.ThumbnailSize.LARGE);
      // Requires the story to have a first attachment with a media image.
      view.setThumbnailUri(story.getFirstAttachment().getMediaImage().getUri());
      view.setTitleText(story.getFirstAttachment().getTitleOrEmpty());
      // The bottom divider is drawn only when isShown() is false.
      view.setHasBottomDivider(!story.isShown());
      view.setSubtitleText(buildSubtitle(view, story));
      view.setOnClickListener(clickListener);
    }

    private String buildSubtitle(View view, GraphQLStory story) {
      // Nulls are skipped, so source "Reuters" and time "2 hrs" give "Reuters", the bullet
      // separator, then "2 hrs"; with no source only "2 hrs" remains, and with neither the result
      // is empty.
      return Joiner.on(view.getContext().getString(R.string.feed_subtitle_bullet_with_spaces))
          .skipNulls()
          .join(getSourceText(story), formatCreationTime(story));
    }

    @Nullable
    private static String getSourceText(GraphQLStory story) {
      GraphQLTextWithEntities source = story.getFirstAttachment().getSource();
      // A missing or empty source becomes null so the joiner drops it instead of leaving a
      // dangling separator.
      return (source != null && !Strings.isNullOrEmpty(source.getText())) ? source.getText() : null;
    }

    @Nullable
    private String formatCreationTime(GraphQLStory story) {
      // A creation time of 0 counts as unknown and yields null. Any other value is converted from
      // seconds to milliseconds.
      return (story.getCreationTime() != 0)? definition.timeFormatUtil.formatTime(
          TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE,
          story.getCreationTime() * 1000) : null;
    }

    @Override
    public final void unbind(TopArticleCompactContentView view) {
      // Only the click listener is removed; the thumbnail, texts and divider flag stay until the
      // next bind overwrites them.
      view.setOnClickListener(null);
    }
  }
}
