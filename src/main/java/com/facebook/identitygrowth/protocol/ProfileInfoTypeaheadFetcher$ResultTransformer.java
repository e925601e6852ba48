package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.base.Function;

import java.util.List;

/**
 * Turns the result of a typeahead query into the result pages that the typeahead shows.
 */
public interface ProfileInfoTypeaheadFetcher$ResultTransformer<ModelType>
    extends Function<GraphQLResult<ModelType>, List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> {
}
