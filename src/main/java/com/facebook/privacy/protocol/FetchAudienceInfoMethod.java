/*
 * The request takes no parameters (Void). getQueryString gives the named query together with the
 * fragment texts it needs, and parseResult reads the response's viewer object into a model and
 * returns only its audience info. Both depend on the base class, which the constructor hands the
 * protocol helper and the persisted-query switch.
 */
package com.facebook.privacy.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches the viewer's audience info with the FetchAudienceInfo query: which audience education
 * the viewer is eligible for (the default privacy education, the newcomer audience selector, the
 * audience alignment education). The result is the audience info model, null when the viewer has
 * none.
 */
public class FetchAudienceInfoMethod
    extends AbstractPersistedGraphQlApiMethod<Void, FetchAudienceInfoModels$AudienceInfoFieldsModel> {

  @Inject
  public FetchAudienceInfoMethod(
      GraphQLProtocolHelper protocolHelper, GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(protocolHelper, disablePersistedQuery);
  }

  /**
   * Builds a new method on each call, from the injector's helper and persisted-query switch.
   */
  public static FetchAudienceInfoMethod getInstance(InjectorLike injector) {
    return new FetchAudienceInfoMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector));
  }

  @Override
  public GraphQlQueryString getQueryString(Void params) {
    // The privacy suggestion uses the @PrivacyOptionFields spread, so that fragment's text, with
    // the icon fields fragment, is sent alongside the query.
    return new GraphQlQueryString("FetchAudienceInfo",
        "Query FetchAudienceInfo {viewer(){audience_info{eligible_for_audience_alignment_education,eligible_for_newcomer_audience_selector,eligible_for_audience_alignment_roadblock,default_privacy_education_info{eligible_for_education,education_type,privacy_suggestion{@PrivacyOptionFields}}}}}",
        "922a7705084ef9f35e63f33242e82abd", null,
        new GraphQlFragmentString[] {
            FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(),
            FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment()},
        null);
  }

  @Nullable
  @Override
  public FetchAudienceInfoModels$AudienceInfoFieldsModel parseResult(
      Void params, ApiResponse response, JsonParser jsonParser) throws Exception {
    // The parser reads the whole viewer object as the query's model.
    FetchAudienceInfoModels$FetchAudienceInfoModel viewer =
        jsonParser.readValueAs(FetchAudienceInfoModels$FetchAudienceInfoModel.class);
    // With no viewer object the result is null; otherwise it is the audience info as the model
    // holds it.
    return viewer != null ? viewer.getAudienceInfo() : null;
  }
}
