/*
 * Builds a group binder from the node and two caller-supplied listeners, either of which may be
 * null. The facepile binder provider, glyph colorizer and events stream are resolved through this
 * provider's injector. Each call returns a new binder.
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View.OnClickListener;

import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides a assisted instance of {@link GraphQLGroupBinder}
 * for the given {@link GraphQLNode}.
 */
public class GraphQLGroupBinderProvider
    extends AbstractAssistedProvider<GraphQLGroupBinder> {

  public final GraphQLGroupBinder create(
      GraphQLNode node,
      OnClickListener onClickListener,
      OnClickListener actionButtonListener) {
    return new GraphQLGroupBinder(
        node,
        onClickListener,
        actionButtonListener,
        ((InjectorLike) this)
            .getOnDemandAssistedProviderForStaticDi(GraphQLGroupFacepileBinderProvider.class),
        GlyphColorizer.getInstance(this),
        EventsStream.getInstance(this));
  }
}
