/*
 * Binds the cancellation attachment style to the commerce bubble renderer and a
 * cancellation-specific snippet creator, passing both to StyleAssociation as Lazy handles. The
 * injector path (getInstance, then create) and the @Inject constructor both end in the same super
 * call, so the style is fixed in one place.
 */
package com.facebook.messaging.commerceui.views.xma;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

/**
 * Ties the FB_RETAIL_CANCELLATION attachment style (an order's cancellation) to the commerce bubble renderer and its snippet creator.
 */
public class CommerceBubbleCancellationStyleAssociation
    extends StyleAssociation<CommerceBubbleStyleRenderer, CommerceBubbleCancellationSnippetCreator> {

  private static CommerceBubbleCancellationStyleAssociation create(InjectorLike injector) {
    return new CommerceBubbleCancellationStyleAssociation(
        CommerceBubbleStyleRenderer.getLazy(injector),
        CommerceBubbleCancellationSnippetCreator.getLazy(injector));
  }

  @Inject
  public CommerceBubbleCancellationStyleAssociation(
      Lazy<CommerceBubbleStyleRenderer> styleRenderer,
      Lazy<CommerceBubbleCancellationSnippetCreator> snippetCreator) {
    super(GraphQLStoryAttachmentStyle.FB_RETAIL_CANCELLATION, styleRenderer, snippetCreator);
  }

  /**
   * Each call builds a new association through create; nothing is cached here.
   */
  public static CommerceBubbleCancellationStyleAssociation getInstance(InjectorLike injector) {
    return create(injector);
  }
}
