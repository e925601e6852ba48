/*
 * Registers the shipment tracking event style against the commerce bubble renderer and the
 * tracking snippet creator. create gets both from the injector as Lazy handles. The constructor
 * forwards them, with the style constant, to StyleAssociation, so this class adds no behaviour of
 * its own.
 */
package com.facebook.messaging.commerceui.views.xma;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

/**
 * Ties the FB_RETAIL_SHIPMENT_TRACKING_EVENT attachment style (a tracking event of a shipment) to the commerce bubble renderer and its snippet creator.
 */
public class CommerceBubbleShipmentTrackingStyleAssociation
    extends StyleAssociation<CommerceBubbleStyleRenderer, CommerceBubbleShipmentTrackingSnippetCreator> {

  private static CommerceBubbleShipmentTrackingStyleAssociation create(InjectorLike injector) {
    return new CommerceBubbleShipmentTrackingStyleAssociation(
        CommerceBubbleStyleRenderer.getLazy(injector),
        CommerceBubbleShipmentTrackingSnippetCreator.getLazy(injector));
  }

  @Inject
  public CommerceBubbleShipmentTrackingStyleAssociation(
      Lazy<CommerceBubbleStyleRenderer> styleRenderer,
      Lazy<CommerceBubbleShipmentTrackingSnippetCreator> snippetCreator) {
    super(GraphQLStoryAttachmentStyle.FB_RETAIL_SHIPMENT_TRACKING_EVENT, styleRenderer, snippetCreator);
  }

  /**
   * No instance is reused: every call runs create and so asks the injector for new Lazy handles.
   */
  public static CommerceBubbleShipmentTrackingStyleAssociation getInstance(InjectorLike injector) {
    return create(injector);
  }
}
