/*
 * Pairs the receipt attachment style with the commerce bubble renderer and the receipt snippet
 * creator. The cancellation, shipment and tracking associations in this package use the same
 * renderer. getInstance forwards to create, which takes both collaborators from the injector as
 * Lazy handles. create passes them to the constructor, which fixes the style in the super call.
 */
package com.facebook.messaging.commerceui.views.xma;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

/**
 * Ties the FB_RETAIL_RECEIPT attachment style (an order's receipt) to the commerce bubble renderer and its snippet creator.
 */
public class CommerceBubbleReceiptStyleAssociation
    extends StyleAssociation<CommerceBubbleStyleRenderer, CommerceBubbleReceiptSnippetCreator> {

  private static CommerceBubbleReceiptStyleAssociation create(InjectorLike injector) {
    return new CommerceBubbleReceiptStyleAssociation(
        CommerceBubbleStyleRenderer.getLazy(injector),
        CommerceBubbleReceiptSnippetCreator.getLazy(injector));
  }

  @Inject
  public CommerceBubbleReceiptStyleAssociation(
      Lazy<CommerceBubbleStyleRenderer> styleRenderer,
      Lazy<CommerceBubbleReceiptSnippetCreator> snippetCreator) {
    super(GraphQLStoryAttachmentStyle.FB_RETAIL_RECEIPT, styleRenderer, snippetCreator);
  }

  /**
   * Returns a new instance on every call.
   */
  public static CommerceBubbleReceiptStyleAssociation getInstance(InjectorLike injector) {
    return create(injector);
  }
}
