/*
 * Static factories for the add-to-groups query object and for the group fragment it references;
 * each call builds a new object.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Class that contains the queries for Add to Groups.
 */
public final class FB4AAddToGroups {

  public static final FB4AAddToGroups$FetchUserGroupsForProfileAddToGroupsString
      newFetchUserGroupsForProfileAddToGroupsString() {
    return new FB4AAddToGroups$FetchUserGroupsForProfileAddToGroupsString();
  }

  /* For GroupsForProfileAddToGroupFragment */

  public static final GraphQlFragmentString getGroupsForProfileAddToGroupFragment() {
    // Requests each group's id, name and cover photo, with the image cropped to fill the width and
    // height given as variables and returned under the alias profilePhoto.
    return new GraphQlFragmentString(
        "GroupsForProfileAddToGroupFragment",
        "QueryFragment GroupsForProfileAddToGroupFragment : Group {id,name,cover_photo{photo{id,image.size(<cover_photo_width>,<cover_photo_height>).sizing(cover-fill-cropped) as profilePhoto{uri}}}}"
    );
  }
}
