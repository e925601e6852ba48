/*
 * Registers the call-log renderer and snippet creator together for messages whose attachment style
 * is RTC_CALL_LOG. Both are passed as Lazy wrappers, so neither is built until its get is called.
 */
package com.facebook.messaging.rtc.adminmsg;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

/**
 * Associates renderer and snippet creator for voip admin messages.
 */
public class RTCAdminMsgStyleAssociation extends StyleAssociation<RTCAdminMsgRenderer, RTCAdminMsgSnippetCreator> {

  @Inject
  public RTCAdminMsgStyleAssociation(Lazy<RTCAdminMsgRenderer> renderer, Lazy<RTCAdminMsgSnippetCreator> snippetCreator) {
    super(GraphQLStoryAttachmentStyle.RTC_CALL_LOG, renderer, snippetCreator);
  }

  public static RTCAdminMsgStyleAssociation getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static RTCAdminMsgStyleAssociation create(InjectorLike injector) {
    // Each call builds new Lazy wrappers, so each association resolves its own renderer and
    // snippet creator.
    return new RTCAdminMsgStyleAssociation(RTCAdminMsgRenderer.getLazy(injector), RTCAdminMsgSnippetCreator.getLazy(injector));
  }
}
