/*
 * Produces the preview text for a call-log message by returning its story attachment's title.
 */
package com.facebook.messaging.rtc.adminmsg;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields;
import com.facebook.messaging.xma.SnippetCreator;
import com.facebook.messaging.xma.SnippetCreatorParams;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Creates snippets for voip admin messages.
 */
public class RTCAdminMsgSnippetCreator implements SnippetCreator {

  @Inject
  RTCAdminMsgSnippetCreator() {}

  /**
   * Creates a new creator on each call; it takes no injector because the constructor has no
   * dependencies.
   */
  public static RTCAdminMsgSnippetCreator getInstance() {
    return create();
  }

  private static RTCAdminMsgSnippetCreator create() {
    return new RTCAdminMsgSnippetCreator();
  }

  public static Lazy<RTCAdminMsgSnippetCreator> getLazy(InjectorLike injector) {
    return new Lazy_RTCAdminMsgSnippetCreator__com_facebook_messaging_rtc_adminmsg_RTCAdminMsgSnippetCreator__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public final String createSnippet(SnippetCreatorParams snippetCreatorParams) {
    // Throws NullPointerException when the attachment is missing or its title is null, so the
    // returned snippet is never null.
    return Preconditions.checkNotNull(
        (Preconditions.checkNotNull(
            snippetCreatorParams.xma.getStoryAttachment())).getTitle());
  }
}
