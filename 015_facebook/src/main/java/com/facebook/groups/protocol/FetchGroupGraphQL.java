/*
 * Factory for the group query strings and fragments, with each call returning a new object. Both
 * GroupsQuery and GroupDetailsQuery pull in GroupBasic, whose icon URI takes a <scale>
 * placeholder; only the details query adds GroupPrivacy.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchGroupGraphQL {

    public static final FetchGroupGraphQL$GroupsQueryString groupsQuery() {
        return new FetchGroupGraphQL$GroupsQueryString();
    }


    public static final FetchGroupGraphQL$GroupDetailsQueryString groupDetailsQuery() {
        return new FetchGroupGraphQL$GroupDetailsQueryString();
    }


    public static final GraphQlFragmentString groupBasicFragment() {
        return new GraphQlFragmentString("GroupBasic", "QueryFragment GroupBasic : Group {id,full_name,visibility,parent_group{id,name},group_icon{dark_icon.scale(<scale>){uri}}}");
    }


    public static final GraphQlFragmentString groupPrivacyFragment() {
        return new GraphQlFragmentString("GroupPrivacy", "QueryFragment GroupPrivacy : Group {posted_item_privacy_scope{label,description}}");
    }

}
