/*
 * Associates the shipment attachment style with the commerce bubble renderer and the shipment
 * snippet creator. Only the style constant and the snippet creator type set it apart from the
 * receipt and cancellation associations in this package. create resolves both collaborators as
 * Lazy handles from the injector. The constructor passes them on, together with the style, to
 * StyleAssociation.
 */
package com.facebook.messaging.commerceui.views.xma;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

/**
 * Ties the FB_RETAIL_SHIPMENT attachment style (an order's shipment) to the commerce bubble renderer and its snippet creator.
 */
public class CommerceBubbleShipmentStyleAssociation
    extends StyleAssociation<CommerceBubbleStyleRenderer, CommerceBubbleShipmentSnippetCreator> {

  private static CommerceBubbleShipmentStyleAssociation create(InjectorLike injector) {
    return new CommerceBubbleShipmentStyleAssociation(
        CommerceBubbleStyleRenderer.getLazy(injector),
        CommerceBubbleShipmentSnippetCreator.getLazy(injector));
  }

  @Inject
  public CommerceBubbleShipmentStyleAssociation(
      Lazy<CommerceBubbleStyleRenderer> styleRenderer,
      Lazy<CommerceBubbleShipmentSnippetCreator> snippetCreator) {
    super(GraphQLStoryAttachmentStyle.FB_RETAIL_SHIPMENT, styleRenderer, snippetCreator);
  }

  public static CommerceBubbleShipmentStyleAssociation getInstance(InjectorLike injector) {
    return create(injector);
  }
}
