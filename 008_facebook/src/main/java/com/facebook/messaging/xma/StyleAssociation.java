/*
 * Ties one attachment style to a lazily built renderer and, optionally, a lazily built snippet
 * creator. StyleRendererManager reads the renderer, and SnippetGenerator reads the creator and
 * skips associations whose creator is null.
 */
package com.facebook.messaging.xma;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;

public class StyleAssociation<SR extends StyleRenderer, SC extends SnippetCreator> {
    public final GraphQLStoryAttachmentStyle style;
    public final Lazy<SR> styleRenderer;
    @Nullable
    public final Lazy<SC> snippetCreator;

    public StyleAssociation(GraphQLStoryAttachmentStyle graphQLStoryAttachmentStyle, Lazy<SR> styleRendererLazy, @Nullable Lazy<SC> snippetCreatorLazy) {
        this.style = graphQLStoryAttachmentStyle;
        this.styleRenderer = styleRendererLazy;
        this.snippetCreator = snippetCreatorLazy;
    }
}
