/*
 * Describes the REST call that invites people to an event. getRequest turns InviteToEventParams
 * into a POST on the event's invited path, and getResponse only checks the reply, returning true
 * whenever checkResponse returns normally. Each getInstance call builds a new method object.
 */
package com.facebook.events.protocol;

import com.facebook.common.util.StringUtil;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Method to send invites to an Event
 */
public class InviteToEventMethod implements ApiMethod<InviteToEventParams, Boolean> {

  private final EventAppContext appContext;

  @Inject
  public InviteToEventMethod(EventAppContext appContext) {
    this.appContext = appContext;
  }

  public static InviteToEventMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static InviteToEventMethod createInstance(InjectorLike injector) {
    return new InviteToEventMethod(EventAppContext.getInstance(injector));
  }

  @Override
  public final ApiRequest getRequest(InviteToEventParams inviteToEventParams) {
    // For event id "123" the path is "123/invited". The caller's params are passed through
    // appContext.addAppParams before being sent.
    return new ApiRequest(
        "graphEventInvite",
        "POST",
        StringUtil.format("%s/invited", inviteToEventParams.getEventId()),
        appContext.addAppParams(inviteToEventParams.getParams()),
        ApiResponseType.JSON);
  }

  @Override
  public final Boolean getResponse(InviteToEventParams inviteToEventParams, ApiResponse response) {
    response.checkResponse();
    return true;
  }
}
