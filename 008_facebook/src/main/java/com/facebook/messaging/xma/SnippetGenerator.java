/*
 * Chooses the text snippet for an XMA attachment. The constructor indexes the StyleAssociation set
 * by style, keeping only associations that have a snippet creator. createSnippet walks the
 * attachment's style list in order and hands the params to the creator of the first style that has
 * one, or to the fallback creator if none does.
 */
package com.facebook.messaging.xma;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields;
import com.facebook.messaging.xma.annotations.FallbackSnippetCreator;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SnippetGenerator {
    private final ImmutableMap<GraphQLStoryAttachmentStyle, Lazy<SnippetCreator>> snippetCreators;
    private final SnippetCreator fallbackSnippetCreator;

    private static SnippetGenerator createInstance(InjectorLike injectorLike) {
        return new SnippetGenerator(STATICDI_MULTIBIND_PROVIDER$StyleAssociation.getSet(injectorLike), (SnippetCreator) DefaultFallbackSnippetCreator.getInstance(injectorLike));
    }

    @Inject
    public SnippetGenerator(Set<StyleAssociation> styles, @FallbackSnippetCreator SnippetCreator fallbackCreator) {
        this.fallbackSnippetCreator = fallbackCreator;
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (StyleAssociation styleAssociation : styles) {
            // Styles without a snippet creator are left out of the map, so they fall through to
            // later styles or to the fallback.
            if (styleAssociation.snippetCreator != null) {
                builder.put(styleAssociation.style, styleAssociation.snippetCreator);
            }
        }
        this.snippetCreators = builder.build();
    }

    public final String createSnippet(SnippetCreatorParams snippetCreatorParams) {
        // Throws NullPointerException when the XMA has no story attachment; there is no fallback
        // for that case.
        ThreadQueriesInterfaces$AttachmentStoryFields storyAttachment = (ThreadQueriesInterfaces$AttachmentStoryFields) Preconditions.checkNotNull(snippetCreatorParams.xma.getStoryAttachment());
        List styleList = storyAttachment.getStyleList();
        if (styleList != null) {
            Iterator it = styleList.iterator();
            while (it.hasNext()) {
                GraphQLStoryAttachmentStyle graphQLStoryAttachmentStyle = (GraphQLStoryAttachmentStyle) it.next();
                // The attachment's list order decides: for styles [A, B] where both have creators,
                // A's creator is used and B is never checked.
                if (this.snippetCreators.containsKey(graphQLStoryAttachmentStyle)) {
                    return ((SnippetCreator) ((Lazy) this.snippetCreators.get(graphQLStoryAttachmentStyle)).get()).createSnippet(snippetCreatorParams);
                }
            }
        }
        return this.fallbackSnippetCreator.createSnippet(snippetCreatorParams);
    }

    public static SnippetGenerator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    /**
     * Returns a wrapper that builds the generator on its first get(), under the scope that is
     * current when this method is called.
     */
    public static Lazy<SnippetGenerator> getLazy(InjectorLike injectorLike) {
        return new Lazy_SnippetGenerator__com_facebook_messaging_xma_SnippetGenerator__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
