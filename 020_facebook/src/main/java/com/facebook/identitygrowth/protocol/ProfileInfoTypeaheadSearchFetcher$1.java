/*
 * Turns a search query result into the list of typeahead result pages found under the viewer's
 * eligible hubs. The search fetcher hands an instance to executeQuery as its result transformer.
 * apply delegates to extractResultPages, which copies every hub node into a new list.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Collects the typeahead result pages of the eligible hubs in a search result.
 */
class ProfileInfoTypeaheadSearchFetcher$1 implements ProfileInfoTypeaheadFetcher$ResultTransformer<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel>
{
    /**
     * The fetcher that created this transformer, stored at construction and not read by the
     * methods here.
     */
    final ProfileInfoTypeaheadSearchFetcher fetcher;

    ProfileInfoTypeaheadSearchFetcher$1(ProfileInfoTypeaheadSearchFetcher profileinfotypeaheadsearchfetcher)
    {
        fetcher = profileinfotypeaheadsearchfetcher;
    }

    @Override
    public List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> apply(GraphQLResult<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> obj)
    {
        return extractResultPages(obj);
    }

    @Nullable
    public List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> extractResultPages(GraphQLResult<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> graphqlresult)
    {
        List list = Lists.newArrayList();
        // If the response has no eligible hubs, the loop is skipped and an empty list, not null,
        // is returned.
        ProfileInfoTypeaheadSearchGraphQLInterfaces$ProfileInfoTypeaheadSearchQuery$EligibleHubs eligiblehubs = graphqlresult.getData().getEligibleHubs();
        if(eligiblehubs != null)
        {
            ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage typeaheadresultpage;
            // Each node is cast to TypeaheadResultPage as it is added, in the order of the nodes
            // list; three hubs, for example, yield a three-element list in the same order.
            for(Iterator iterator = eligiblehubs.getNodes().iterator(); iterator.hasNext(); list.add(typeaheadresultpage))
                typeaheadresultpage = (ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage)iterator.next();

        }
        return list;
    }
}
