/*
 * Runs the notification-counts GraphQL query and turns its answer into a
 * FetchNotificationCountsResult. getQueryString supplies the query, which takes no parameters.
 * parseResult reads the answer into the query model and passes it, with the clock's current time,
 * to the counts helper, which builds one set of counts per numeric page id. getInstance wires the
 * collaborators from the injector, with the system clock.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.common.protocol.graphql.FetchNotificationCountsGraphQL;
import com.facebook.pages.common.protocol.graphql.FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel;
import com.facebook.pages.data.server.FetchNotificationCountsResult;
import com.fasterxml.jackson.core.JsonParser;

import javax.inject.Inject;

/**
 * Fetches the new likes, unseen messages and unseen notifications of every page the viewer
 * admins, with FetchNotificationCountsQuery. Takes no parameters.
 */
public class FetchNotificationCountsMethod
    extends AbstractPersistedGraphQlApiMethod<Void, FetchNotificationCountsResult> {
  /**
   * Shared helper that builds the result, per-page map included, from the parsed model.
   */
  private final PagesNotificationCountsFqlHelper countsHelper;
  /**
   * Source of the client time stamped on each result.
   */
  private final Clock clock;

  @Inject
  public FetchNotificationCountsMethod(
      GraphQLProtocolHelper protocolHelper,
      GraphQlDisablePersistedQuery disablePersistedQuery,
      PagesNotificationCountsFqlHelper countsHelper,
      Clock clock) {
    super(protocolHelper, disablePersistedQuery);
    this.countsHelper = countsHelper;
    this.clock = clock;
  }

  public static FetchNotificationCountsMethod getInstance(InjectorLike injector) {
    // Builds a new method on each call; the helper it gets is the shared instance.
    return new FetchNotificationCountsMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector),
        PagesNotificationCountsFqlHelper.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Override
  public GraphQlQueryString getQueryString(Void params) {
    return FetchNotificationCountsGraphQL.createFetchNotificationCountsQueryString();
  }

  @Override
  public FetchNotificationCountsResult parseResult(
      Void params, ApiResponse response, JsonParser jsonParser) throws Exception {
    // The whole answer is read as the query model; an answer Jackson cannot map makes readValueAs
    // throw, and parseResult passes that on.
    FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel model =
        jsonParser.readValueAs(FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel.class);
    // clock.now() is read when the answer is parsed, not when the request went out.
    return countsHelper.toResult(model, clock.now());
  }
}
