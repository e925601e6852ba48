/*
 * Builds GraphQLPageBinder instances from the caller's node and two listeners, either of which may
 * be null. It adds the GlyphColorizer, EntityTitleFormatter and EventsStream, each looked up
 * through getInstance(this).
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View;

import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.util.EntityTitleFormatter;

/**
 * Provider for GraphQLPageBinder.
 */
public class GraphQLPageBinderProvider extends AbstractAssistedProvider<GraphQLPageBinder> {
  public final GraphQLPageBinder createBinder(GraphQLNode node,
      View.OnClickListener rowClickListener,
      View.OnClickListener actionClickListener) {
    return new GraphQLPageBinder(node, rowClickListener, actionClickListener,
        GlyphColorizer.getInstance(this), EntityTitleFormatter.getInstance(this),
        EventsStream.getInstance(this));
  }
}
