/*
 * Shows a trending topic header as "name: description", with only the name in bold and tinted. The
 * constructor rejects nodes without a non-empty topic name, trending data and a non-empty
 * description. isTrendingTopic tests the same conditions plus a non-null id, so callers can check
 * a node before constructing. prepare builds the styled text once and bind only assigns it; if
 * bind runs before prepare, the view gets null text.
 */
package com.facebook.search.results.rows.sections.binders;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLTrendingTopicData;
import com.facebook.inject.Assisted;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.inject.Inject;

/**
 * Binder for News header in search results.
 */
public class SearchResultsNewsTitleBinder extends BaseBinder<BetterTextView> {

  private final Resources resources;
  private final String topicName;
  private final String topicDescription;
  private Spannable styledTitle;

  @Inject
  public SearchResultsNewsTitleBinder(Resources resources, @Assisted GraphQLNode node) {
    // checkArgument throws IllegalArgumentException for a null or empty name; checkNotNull throws
    // NullPointerException when the trending data is missing.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(node.getTrendingTopicName()));
    final GraphQLTrendingTopicData mTrendingTopicData =
        Preconditions.checkNotNull(node.getTrendingTopicData());
    Preconditions.checkArgument(!Strings.isNullOrEmpty(mTrendingTopicData.getTopicDescription()));

    this.resources = resources;
    this.topicName = node.getTrendingTopicName();
    this.topicDescription = mTrendingTopicData.getTopicDescription();
  }

  /**
   * Stricter than the constructor because it also requires an id, so a true result guarantees
   * construction succeeds.
   */
  public static boolean isTrendingTopic(GraphQLNode node) {
    final GraphQLTrendingTopicData mTrendingTopicData = node.getTrendingTopicData();
    return node.getId() != null
        && !Strings.isNullOrEmpty(node.getTrendingTopicName())
        && mTrendingTopicData != null
        && !Strings.isNullOrEmpty(mTrendingTopicData.getTopicDescription());
  }

  @Override
  public final void bind(BetterTextView view) {
    bindView(view);
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    SpannableStringBuilder builder = new SpannableStringBuilder(topicName);
    // Both spans are set before the append and use SPAN_MARK_MARK, which does not grow over text
    // added at the span's end. For a name "Storm" and description "Heavy rain", only "Storm" is
    // styled, and ": Heavy rain" stays plain.
    builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.fbui_bluegrey_50)),
        0, builder.length(), Spannable.SPAN_MARK_MARK);
    builder.setSpan(new StyleSpan(Typeface.BOLD),
        0, builder.length(), Spannable.SPAN_MARK_MARK);
    builder.append(": ").append(topicDescription);

    styledTitle = builder;
  }

  private void bindView(BetterTextView view) {
    view.setText(styledTitle);
  }
}
