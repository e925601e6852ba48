/*
 * Fetches a page's contact details as a GraphQLNode through a persisted GraphQL query.
 * getQueryString builds the query from the Bundle, getQueryVersion reports version 1 for every
 * input, and parseResult turns the JSON parser's value into the result. The Bundle must carry a
 * Facebook-type UserKey under "user_key", and that key's id becomes the profile_id query
 * parameter. The parsed node is returned with a server-freshness flag and a timestamp.
 */
package com.facebook.pages.data.protocol.methods;

import android.os.Bundle;

import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.data.protocol.methods.graphql.FetchPageContact;
import com.facebook.pages.data.server.FetchPageContactResult;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import java.io.IOException;

public class FetchPageContactMethod extends AbstractPersistedGraphQlApiMethod<Bundle, FetchPageContactResult>
{
  private static FetchPageContactMethod create(InjectorLike injectorLike)
  {
    // Both collaborators come from the injector and go straight to the superclass; this class
    // keeps no fields of its own.
    return new FetchPageContactMethod(GraphQLProtocolHelper.getInstance(injectorLike), GraphQlDisablePersistedQuery.getInstance(injectorLike));
  }

  public static FetchPageContactMethod getInstance(InjectorLike injectorLike)
  {
    return create(injectorLike);
  }

  public final FetchPageContactResult parseResult(Bundle bundle, ApiResponse response, JsonParser parser) throws IOException
  {
    return parseContact(parser);
  }

  public final int getQueryVersion(Bundle bundle)
  {
    return 1;
  }

  public final GraphQlQueryString getQueryString(Bundle bundle)
  {
    return buildQuery(bundle);
  }

  @Inject
  public FetchPageContactMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery graphQlDisablePersistedQuery)
  {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
  }

  private static GraphQlQueryString buildQuery(Bundle bundle)
  {
    // A missing "user_key" entry gives null here and a NullPointerException on getType. A key of
    // any other type fails checkArgument with an IllegalArgumentException, so only Facebook user
    // ids reach the query.
    UserKey userKey = (UserKey)bundle.get("user_key");
    Preconditions.checkArgument(userKey.getType() == User.Type.FACEBOOK);
    return FetchPageContact.createQuery().setParam("profile_id", userKey.getId());
  }

  private static FetchPageContactResult parseContact(JsonParser parser) throws IOException
  {
    // readValueAs binds the parser's current JSON value to a GraphQLNode through Jackson; an I/O
    // or mapping failure propagates as an IOException.
    GraphQLNode node = parser.readValueAs(GraphQLNode.class);
    // The timestamp comes from RealtimeSinceBootClock.now(), not from wall-clock time.
    return new FetchPageContactResult(DataFreshnessResult.FROM_SERVER, RealtimeSinceBootClock.getInstance().now(), node);
  }
}
