/*
 * Generic binder for search result nodes. It shows the node's name and profile picture in any
 * content view, attaches the given click listener and hides the action button if the view has one.
 * unbind only removes the click listener, so title and thumbnail stay until the next bind
 * overwrites them.
 */
package com.facebook.search.results.rows.sections.binders;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.Assisted;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 *  Binds a {@link ContentView} to a GraphQL node (ie. {@link GraphQLUser},
 *  {@link GraphQLPage}, etc).
 */
public class GraphQLNodeBinder<V extends ContentView> extends BaseBinder<V> {

  private final GraphQLNode node;
  private final OnClickListener clickListener;

  @Override
  public final void bind(V view) {
    bindContent(view);
  }

  @Override
  public final void unbind(V view) {
    unbindContent((ContentView) view);
  }

  @Inject
  public GraphQLNodeBinder(
      @Assisted GraphQLNode node,
      @Assisted @Nullable OnClickListener clickListener) {
    this.node = node;
    this.clickListener = clickListener;
  }

  private void bindContent(V view) {
    view.setTitleText(node.getName());
    view.setThumbnailUri(getProfileUri(node));

    view.setOnClickListener(clickListener);

    // The type parameter also admits plain content views, so the button call is guarded by a
    // runtime type check.
    if (view instanceof ContentViewWithButton) {
      ((ContentViewWithButton) view).setShowActionButton(false);
    }
  }

  private static void unbindContent(ContentView view) {
    view.setOnClickListener(null);
  }

  @Nullable
  private static Uri getProfileUri(GraphQLNode node) {
    GraphQLImage image = node.getProfilePicture();
    // A node with no picture gives a null URI, which is passed to the view as is.
    return image != null ? image.getUri() : null;
  }
}
