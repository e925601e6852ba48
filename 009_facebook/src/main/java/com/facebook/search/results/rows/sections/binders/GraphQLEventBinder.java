/*
 * Fills a content row with an event node's name, time-range sentence and profile picture, hides
 * the row's action button and attaches the supplied click listener. bind and unbind are the only
 * entry points. unbind clears the same text, thumbnail and listener and shows the action button
 * again, so a recycled view does not keep this event's data.
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.Assisted;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 *  Binds a {@link ContentViewWithButton} to an event represented by a {@link GraphQLNode}.
 */
public class GraphQLEventBinder extends BaseBinder<ContentViewWithButton> {

  private final GraphQLNode node;
  private final OnClickListener clickListener;

  @Override
  public final void bind(ContentViewWithButton view) {
    bindContent(view);
  }

  @Override
  public final void unbind(ContentViewWithButton view) {
    unbindContent(view);
  }

  @Inject
  public GraphQLEventBinder(
      @Assisted GraphQLNode node,
      @Assisted @Nullable OnClickListener onClickListener) {
    this.node = node;
    this.clickListener = onClickListener;
  }

  private void bindContent(ContentViewWithButton view) {
    view.setTitleText(getTitle());
    view.setSubtitleText(getSubtitle());
    view.setThumbnailUri(getThumbnailUri());

    // Event rows never show the action button. The listener is nullable, and a null here leaves
    // the row without a click handler.
    view.setShowActionButton(false);
    view.setOnClickListener(clickListener);
  }

  private static void unbindContent(ContentViewWithButton view) {
    view.setTitleText(null);
    view.setSubtitleText(null);
    view.setThumbnailUri((String)null);

    view.setShowActionButton(true);
    view.setOnClickListener(null);
  }

  @Nullable
  private String getTitle() {
    return node.getName();
  }

  @Nullable
  private String getSubtitle() {
    return node.getTimeRangeSentence();
  }

  @Nullable
  private String getThumbnailUri() {
    // The picture is checked for null: a node without one yields a null URI, which clears the
    // thumbnail the same way unbind does.
    return node.getProfilePicture() != null ? node.getProfilePicture().getUriString() : null;
  }
}
