package com.facebook.quickinvite.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Invites a person to a product: POST to the viewer's invites with the invitee's id ("invitee_id"),
 * name ("invitee_name", when known), the product ("product", lower case) and the invite's extra
 * parameters. True when the server took it.
 */
public class SendInviteMethod implements ApiMethod<SendInviteMethod$Params, Boolean> {
  @Inject
  public SendInviteMethod() {
  }

  public static SendInviteMethod getInstance(InjectorLike injector) {
    return new SendInviteMethod();
  }

  @Override
  public ApiRequest getRequest(SendInviteMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("invitee_id", params.inviteeId));
    if (params.inviteeName != null) {
      parameters.add(new BasicNameValuePair("invitee_name", params.inviteeName));
    }
    parameters.add(new BasicNameValuePair(
        "product", params.invitationProduct.name().toLowerCase(Locale.US)));
    for (Map.Entry<String, String> extra : params.extraParameters.entrySet()) {
      parameters.add(new BasicNameValuePair(extra.getKey(), extra.getValue()));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("sendInvite", "POST", "me/invites", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(SendInviteMethod$Params params, ApiResponse response) {
    response.checkResponse();
    return true;
  }
}
