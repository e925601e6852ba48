package com.facebook.messaging.commerceui.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Turns off a business's updates to the viewer: DELETE the business from the viewer's linked
 * businesses. The server answers an error (code 10) when they are off already.
 */
public class UnlinkBusinessMethod implements ApiMethod<String, Void> {
  @Inject
  public UnlinkBusinessMethod() {
  }

  public static UnlinkBusinessMethod getInstance(InjectorLike injector) {
    return new UnlinkBusinessMethod();
  }

  @Override
  public ApiRequest getRequest(String businessId) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "unlinkBusiness", "DELETE", "me/linked_businesses/" + businessId, parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Void getResponse(String businessId, ApiResponse response) {
    response.checkResponse();
    return null;
  }
}
