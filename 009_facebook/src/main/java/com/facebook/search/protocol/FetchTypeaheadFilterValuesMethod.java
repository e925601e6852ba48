/*
 * Builds a GraphQL query for the typeahead values of one search filter and turns the JSON reply
 * into a list of FilterValue objects. getQueryString fills the query's filter_id, count and
 * user_text parameters from the params. parseResult then reads the reply into the generated model,
 * checks that filterValues.nodes is present, and converts each node in order. A reply without that
 * path fails with a GraphSearchException instead of yielding a list.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.converter.FilterValueGraphQLModelConverter;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public class FetchTypeaheadFilterValuesMethod
  extends AbstractPersistedGraphQlApiMethod<FetchTypeaheadFilterValuesParams, ArrayList<FilterValue>>
{
  private final FilterValueGraphQLModelConverter filterValueConverter;

  /**
   * Takes the two GraphQL helpers and the converter from the injector; nothing is cached here, so
   * every call yields a new method object.
   */
  private static FetchTypeaheadFilterValuesMethod createInstance(InjectorLike injectorLike)
  {
    return new FetchTypeaheadFilterValuesMethod(GraphQLProtocolHelper.getInstance(injectorLike), GraphQlDisablePersistedQuery.getInstance(injectorLike), FilterValueGraphQLModelConverter.getInstance(injectorLike));
  }

  /**
   * Delegates to createInstance, so each call also returns a fresh instance.
   */
  public static FetchTypeaheadFilterValuesMethod getInstance(InjectorLike injectorLike)
  {
    return createInstance(injectorLike);
  }

  /**
   * Every response gets the same flags; the params are not consulted.
   */
  public final int getResponseFlags(FetchTypeaheadFilterValuesParams params, ApiResponse response)
  {
    return 1;
  }

  /**
   * The params and response are not read; the result depends only on the JSON the parser points
   * at.
   */
  public final ArrayList<FilterValue> parseResult(FetchTypeaheadFilterValuesParams params, ApiResponse response, JsonParser parser) throws Exception
  {
    return parseFilterValues(parser);
  }

  @Inject
  public FetchTypeaheadFilterValuesMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery graphQlDisablePersistedQuery, FilterValueGraphQLModelConverter filterValueConverter)
  {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
    this.filterValueConverter = filterValueConverter;
  }

  public final GraphQlQueryString getQueryString(FetchTypeaheadFilterValuesParams params)
  {
    return buildQueryString(params);
  }

  /**
   * The count is sent as text, so a count of 10 becomes the string "10"; filter id and user text
   * are passed as given.
   */
  private static GraphQlQueryString buildQueryString(FetchTypeaheadFilterValuesParams params)
  {
    FetchTypeaheadFilterValuesGraphQL$FetchTypeaheadFilterValuesString queryString = FetchTypeaheadFilterValuesGraphQL.createQueryString();
    queryString.setParam("filter_id", params.getFilterId()).setParam("count", String.valueOf(params.getCount())).setParam("user_text", params.getUserText());
    return queryString;
  }

  private ArrayList<FilterValue> parseFilterValues(JsonParser parser) throws Exception
  {
    // Jackson binds the whole reply to the model class that
    // FetchTypeaheadFilterValuesGraphQLModels names, and the result is then cast to the interface
    // type.
    FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues result = (FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues)parser.readValueAs(FetchTypeaheadFilterValuesGraphQLModels.getModelClass());
    // Each level of the path is checked before use, so a missing level becomes a search error
    // rather than a NullPointerException; an empty nodes list passes and yields an empty result.
    if ((result == null) || (result.getFilterValues() == null) || (result.getFilterValues().getNodes() == null))
      throw new GraphSearchException(GraphSearchError.FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD_FAIL, "Result did not have a filterValues.nodes object!");
    return convertNodes(result.getFilterValues().getNodes());
  }

  private ArrayList<FilterValue> convertNodes(ImmutableList<? extends FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment> nodes)
  {
    // Capacity matches the node count because exactly one FilterValue is added per node, kept in
    // the list's order.
    ArrayList filterValues = Lists.newArrayListWithCapacity(nodes.size());
    Iterator iterator = nodes.iterator();
    while (iterator.hasNext())
    {
      FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment node = (FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment)iterator.next();
      filterValues.add(FilterValueGraphQLModelConverter.fromFragment(node));
    }
    return filterValues;
  }
}
