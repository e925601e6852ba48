/*
 * Pairs the ATTACHED_STORY attachment style with the same Lazy share renderer and link-share
 * snippet creator that LinkShareStyleAssociation uses, so attached stories render as link shares.
 */
package com.facebook.messaging.sharerendering;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

public class AttachedStoryStyleAssociation extends StyleAssociation {

  private static AttachedStoryStyleAssociation create(final InjectorLike injector) {
    return new AttachedStoryStyleAssociation(
        ShareStyleRenderer.getLazy(injector),
        LinkShareSnippetCreator.getLazy(injector));
  }

  @Inject
  public AttachedStoryStyleAssociation(
      Lazy<ShareStyleRenderer> styleRendererLazy,
      Lazy<LinkShareSnippetCreator> snippetCreatorLazy) {
    super(GraphQLStoryAttachmentStyle.ATTACHED_STORY, styleRendererLazy, snippetCreatorLazy);
  }

  /**
   * Each call builds a new association with its own Lazy wrappers, and neither wrapped object
   * exists until its wrapper's get() runs.
   */
  public static AttachedStoryStyleAssociation getInstance(final InjectorLike injector) {
    return create(injector);
  }

}
