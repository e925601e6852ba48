/*
 * Makes any view open the node's link on click and report the navigation. The listener is created
 * in prepare and reads the node, extractor, URI handler and events stream through the
 * package-visible fields it shares with this binder. Calls must run prepare, then bind. unbind
 * detaches the listener.
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

/**
 * Binds a click listener that opens the node's link and posts a navigation event.
 */
public class GraphQLNodeClickBinder<T> implements Binder<View> {

  final GraphQLNode node;
  final GraphQLLinkExtractor linkExtractor;
  final FbUriIntentHandler uriIntentHandler;
  final EventsStream eventsStream;
  private OnClickListener clickListener;

  @Inject
  public GraphQLNodeClickBinder(
      @Assisted GraphQLNode node,
      GraphQLLinkExtractor linkExtractor,
      FbUriIntentHandler uriIntentHandler,
      EventsStream eventsStream) {
    this.node = node;
    this.linkExtractor = linkExtractor;
    this.uriIntentHandler = uriIntentHandler;
    this.eventsStream = eventsStream;
  }

  @Override
  public final void prepare(BinderContext context) {
    clickListener = new GraphQLNodeClickBinder$1(this);
  }

  @Override
  public final void bind(View view) {
    // Before prepare this field is null, so bind would leave the view without a click handler.
    view.setOnClickListener(clickListener);
  }

  @Override
  public final void unbind(View view) {
    view.setOnClickListener(null);
  }
}
