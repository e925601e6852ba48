/*
 * Assisted factory for the group member source: the caller passes the group id, and the fetch
 * method, method runner, logged-in user id provider and profile converter are each obtained
 * through the injector.
 */
package com.facebook.tagging.data;

import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.tagging.protocol.FetchGroupMembersMethod;

public class GroupMembersTaggingTypeaheadDataSourceProvider extends AbstractAssistedProvider<GroupMembersTaggingTypeaheadDataSource> {

    public GroupMembersTaggingTypeaheadDataSource create(Long groupId) {
        return new GroupMembersTaggingTypeaheadDataSource(groupId, FetchGroupMembersMethod.getInstance(this), (SingleMethodRunner) SingleMethodRunnerImpl.getInstance(this), String_LoggedInUserIdMethodAutoProvider.getProvider(this), TaggingProfiles.getInstance(this));
    }
}
