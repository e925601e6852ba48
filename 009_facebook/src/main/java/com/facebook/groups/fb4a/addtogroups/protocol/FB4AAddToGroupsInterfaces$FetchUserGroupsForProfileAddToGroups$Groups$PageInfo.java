/*
 * Read view of the page_info block: the end and start cursors may be null, while the next-page and
 * previous-page flags are plain booleans.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups$PageInfo extends Parcelable, GraphQLVisitableModel {
    @Nullable public String getEndCursor();
    @Nullable public String getStartCursor();
    public boolean getHasNextPage();
    public boolean getHasPreviousPage();
}
