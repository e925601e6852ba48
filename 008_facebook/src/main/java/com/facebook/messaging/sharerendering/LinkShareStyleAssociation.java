/*
 * Maps the SHARE attachment style to the share renderer and the link-share snippet creator. Both
 * are passed as Lazy wrappers, so neither is constructed until its get() is called.
 */
package com.facebook.messaging.sharerendering;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

/**
 *  Returns objects that provide an implementation of category
 *  GraphQLStoryAttachmentStyle.SHARE
 */
public class LinkShareStyleAssociation extends StyleAssociation<ShareStyleRenderer,
    LinkShareSnippetCreator> {

  private static LinkShareStyleAssociation create(final InjectorLike injector) {
    return new LinkShareStyleAssociation(
        ShareStyleRenderer.getLazy(injector),
        LinkShareSnippetCreator.getLazy(injector));
  }

  @Inject
  public LinkShareStyleAssociation(
      Lazy<ShareStyleRenderer> styleRendererLazy, Lazy<LinkShareSnippetCreator> snippetCreatorLazy
      ) {
    super(GraphQLStoryAttachmentStyle.SHARE,
      styleRendererLazy,
      snippetCreatorLazy);
  }

  /**
   * Each call creates new Lazy wrappers, so two associations built this way never share a renderer
   * or snippet creator.
   */
  public static LinkShareStyleAssociation getInstance(final InjectorLike injector) {
    return create(injector);
  }
}
