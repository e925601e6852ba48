/*
 * Describes a GraphQL query that fetches, for the user given by inviting_user_id, one page of the
 * groups that friend_id can be added to, ordered socially, with each group's fields supplied by a
 * separate fragment. The constructor passes the query text, its variable names and the response
 * model type to the base class. getFragments supplies the fragment that the text references.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FB4AAddToGroups$FetchUserGroupsForProfileAddToGroupsString extends TypedGraphQlQueryString<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel> {
    @Override
    protected final GraphQlFragmentString[] getFragments() {
        // Supplies the fragment that @GroupsForProfileAddToGroupFragment names in the query text.
        // Its cover_photo_width and cover_photo_height placeholders are why those two names appear
        // in the constructor's variable list.
        return new GraphQlFragmentString[] { FB4AAddToGroups.getGroupsForProfileAddToGroupFragment() };
    }

    // Maps a parameter name, matched by its hash code, to its short alias.
    @Override
    protected final String normalizeVariableName(String paramName) {
        switch (paramName.hashCode()) {
        case -1205127252: return "3";
        case -1165034916: return "1";
        case -1035838378: return "0";
        case -620205220: return "5";
        case -283133711: return "4";
        case 1066675265: return "2";
        default: return paramName;
        }
    }

    public FB4AAddToGroups$FetchUserGroupsForProfileAddToGroupsString() {
        super(FB4AAddToGroupsModels.getFetchUserGroupsForProfileAddToGroupsModelType(), false, "FetchUserGroupsForProfileAddToGroups", "Query FetchUserGroupsForProfileAddToGroups {node(<inviting_user_id>){__type__{name},id,groups.can_add_as_member(<friend_id>).orderby(social).after(<add_to_groups_page_cursor>).first(<add_to_groups_page_size>){edges{node{@GroupsForProfileAddToGroupFragment}},page_info{end_cursor,start_cursor,has_next_page,has_previous_page}}}}", "6f7f196498753be62b0376898536c8be", "node", "10153712254541729", ImmutableSet.of(), new String[]{"inviting_user_id", "friend_id", "add_to_groups_page_cursor", "add_to_groups_page_size", "cover_photo_width", "cover_photo_height"});
    }
}
