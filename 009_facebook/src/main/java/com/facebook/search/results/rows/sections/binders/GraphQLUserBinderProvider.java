/*
 * Builds GraphQLUserBinder instances from the caller's node and two listeners, either of which may
 * be null. It adds the GlyphColorizer and EventsStream, each looked up through getInstance(this).
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View;

import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Provider for GraphQLUserBinder.
 */
public class GraphQLUserBinderProvider extends AbstractAssistedProvider<GraphQLUserBinder> {
  public final GraphQLUserBinder createBinder(GraphQLNode node,
      View.OnClickListener rowClickListener,
      View.OnClickListener actionClickListener) {
    return new GraphQLUserBinder(node, rowClickListener, actionClickListener,
        GlyphColorizer.getInstance(this), EventsStream.getInstance(this));
  }
}
