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

/**
 * Fetches filter value suggestions for the typed user text and returns them as FilterValue
 * objects, in the order the server sent them.
 */
public class FetchTypeaheadFilterValuesMethod
  extends AbstractPersistedGraphQlApiMethod<FetchTypeaheadFilterValuesParams, ArrayList<FilterValue>>
{
  private final FilterValueGraphQLModelConverter filterValueConverter;

  private static FetchTypeaheadFilterValuesMethod createInstance(InjectorLike paramInjectorLike)
  {
    return new FetchTypeaheadFilterValuesMethod(GraphQLProtocolHelper.getInstance(paramInjectorLike), GraphQlDisablePersistedQuery.getInstance(paramInjectorLike), FilterValueGraphQLModelConverter.getInstance(paramInjectorLike));
  }

  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  public static FetchTypeaheadFilterValuesMethod getInstance(InjectorLike paramInjectorLike)
  {
    return createInstance(paramInjectorLike);
  }

  /**
   * Every response gets the same flags; the params are not consulted.
   */
  public final int getResponseFlags(FetchTypeaheadFilterValuesParams paramObject, ApiResponse paramApiResponse)
  {
    return 1;
  }

  /**
   * Only the parser is read. The params and the raw response are ignored.
   */
  public final ArrayList<FilterValue> parseResult(FetchTypeaheadFilterValuesParams paramObject, ApiResponse paramApiResponse, JsonParser paramJsonParser) throws Exception
  {
    return parseFilterValues(paramJsonParser);
  }

  @Inject
  public FetchTypeaheadFilterValuesMethod(GraphQLProtocolHelper paramGraphQLProtocolHelper, GraphQlDisablePersistedQuery paramGraphQlDisablePersistedQuery, FilterValueGraphQLModelConverter paramFilterValueGraphQLModelConverter)
  {
    super(paramGraphQLProtocolHelper, paramGraphQlDisablePersistedQuery);
    this.filterValueConverter = paramFilterValueGraphQLModelConverter;
  }

  public final GraphQlQueryString getQueryString(FetchTypeaheadFilterValuesParams paramObject)
  {
    return buildQueryString(paramObject);
  }

  private static GraphQlQueryString buildQueryString(FetchTypeaheadFilterValuesParams paramFetchTypeaheadFilterValuesParams)
  {
    FetchTypeaheadFilterValuesGraphQL$FetchTypeaheadFilterValuesString localFetchTypeaheadFilterValuesString = FetchTypeaheadFilterValuesGraphQL.createQueryString();
    // count is sent as its decimal string, for example 10 becomes "10". filter_id and user_text
    // are passed in as given.
    localFetchTypeaheadFilterValuesString.setParam("filter_id", paramFetchTypeaheadFilterValuesParams.getFilterId()).setParam("count", String.valueOf(paramFetchTypeaheadFilterValuesParams.getCount())).setParam("user_text", paramFetchTypeaheadFilterValuesParams.getUserText());
    return localFetchTypeaheadFilterValuesString;
  }

  private ArrayList<FilterValue> parseFilterValues(JsonParser paramJsonParser) throws Exception
  {
    FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues localFetchTypeaheadFilterValues = (FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues)paramJsonParser.readValueAs(FetchTypeaheadFilterValuesGraphQLModels.getModelClass());
    // A missing root, filterValues or nodes counts as a failed fetch and throws. An empty nodes
    // list does not throw; it yields an empty result.
    if ((localFetchTypeaheadFilterValues == null) || (localFetchTypeaheadFilterValues.getFilterValues() == null) || (localFetchTypeaheadFilterValues.getFilterValues().getNodes() == null))
      throw new GraphSearchException(GraphSearchError.FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD_FAIL, "Result did not have a filterValues.nodes object!");
    return convertNodes(localFetchTypeaheadFilterValues.getFilterValues().getNodes());
  }

  private ArrayList<FilterValue> convertNodes(ImmutableList<? extends FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment> paramImmutableList)
  {
    // Presized to the node count. Each node produces one FilterValue, and order is kept.
    ArrayList localArrayList = Lists.newArrayListWithCapacity(paramImmutableList.size());
    Iterator localIterator = paramImmutableList.iterator();
    while (localIterator.hasNext())
    {
      FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment localGraphSearchFilterValueFragment = (FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment)localIterator.next();
      localArrayList.add(FilterValueGraphQLModelConverter.fromFragment(localGraphSearchFilterValueFragment));
    }
    return localArrayList;
  }
}
