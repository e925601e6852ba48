/*
 * Holds the two halves of one API call under the ApiMethod contract. getRequest turns a
 * GraphQLPrivacyOption into form parameters, and getResponse turns the JSON reply into a Boolean.
 * The class keeps no state, so getInstance ignores its injector and returns a new object on each
 * call.
 */
package com.facebook.privacy.protocol;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Makes an audience the composer's sticky one, the audience the next composer starts with: POST
 * me/composer_sticky_privacy with the option's privacy value (its legacy privacy JSON). The
 * answer says whether the server took it.
 */
public class SetComposerStickyPrivacyMethod implements ApiMethod<GraphQLPrivacyOption, Boolean> {

  public static SetComposerStickyPrivacyMethod createInstance() {
    return new SetComposerStickyPrivacyMethod();
  }

  public static SetComposerStickyPrivacyMethod getInstance(InjectorLike injector) {
    return createInstance();
  }

  @Inject
  public SetComposerStickyPrivacyMethod() {
  }

  @Override
  public ApiRequest getRequest(GraphQLPrivacyOption option) {
    // Throws NullPointerException when the option has no legacy privacy JSON, before any parameter
    // is built, so a request without a privacy value is never produced.
    Preconditions.checkNotNull(option.getLegacyGraphApiPrivacyJson());
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("privacy", option.getLegacyGraphApiPrivacyJson()));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "setComposerStickyPrivacy",
        "POST",
        "me/composer_sticky_privacy",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(GraphQLPrivacyOption option, ApiResponse response) {
    response.checkResponse();
    // checkResponse runs first, so an error reply is handled there. A reply with no success field
    // reads as false instead of raising an exception.
    return response.getResponseNode().path("success").asBoolean(false);
  }
}
