package com.facebook.messaging.attributionview;

import com.facebook.messaging.model.attribution.ContentAppAttribution;
import com.facebook.messaging.model.messages.Message;

/**
 * What the attribution line under a message shows: the app that made the message's content, and
 * the message it belongs to.
 */
public class AttributionViewData {
  public final Message message;
  public final ContentAppAttribution contentAppAttribution;

  public AttributionViewData(Message message, ContentAppAttribution contentAppAttribution) {
    this.message = message;
    this.contentAppAttribution = contentAppAttribution;
  }

}
