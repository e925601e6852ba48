/*
 * Typeahead source that looks up members of one group by name, blocking on a network call. The
 * query text, the fixed group id and a limit are sent through the method runner, and each returned
 * member other than the logged-in user becomes a user tagging profile labelled "group_members".
 * The source reports itself as synchronous, so callers use getResults rather than the async path.
 * Any failure or a null query yields an empty list.
 */
package com.facebook.tagging.data;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.Assisted;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.tagging.protocol.FetchGroupMembersMethod;
import com.facebook.tagging.protocol.FetchGroupMembersParams$Builder;
import com.facebook.user.model.Name;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

@NotThreadSafe
public class GroupMembersTaggingTypeaheadDataSource extends TagTypeaheadDataSource {
    /**
     * Supplied per instance by the assisted provider; it must be non-null, because getResults
     * unboxes it.
     */
    private final Long groupId;
    private final FetchGroupMembersMethod fetchGroupMembersMethod;
    private final SingleMethodRunner methodRunner;
    private final Provider<String> loggedInUserIdProvider;
    private final TaggingProfiles taggingProfiles;

    @Inject
    public GroupMembersTaggingTypeaheadDataSource(@Assisted Long groupId, FetchGroupMembersMethod fetchGroupMembersMethod, SingleMethodRunner singleMethodRunner, @LoggedInUserId Provider<String> provider, TaggingProfiles taggingProfiles) {
        this.groupId = groupId;
        this.fetchGroupMembersMethod = fetchGroupMembersMethod;
        this.methodRunner = singleMethodRunner;
        this.loggedInUserIdProvider = provider;
        this.taggingProfiles = taggingProfiles;
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public List<TaggingProfile> getResults(CharSequence charSequence, boolean includeSelf, boolean includeUsers, boolean includePages, boolean includeGroups, boolean includeOthers) {
        if (charSequence == null) {
            return ImmutableList.of();
        }
        try {
            // Blocks until the request returns, asking for at most 10 members whose name matches
            // the typed text.
            List<FacebookProfile> members = (List) this.methodRunner.run(this.fetchGroupMembersMethod, new FetchGroupMembersParams$Builder().setGroupId(this.groupId.longValue()).setProfileName(charSequence.toString()).setLimit(10).build());
            List<TaggingProfile> profiles = Lists.newArrayList();
            for (FacebookProfile facebookProfile : members) {
                // the logged-in user is left out of the results
                if (Long.valueOf(this.loggedInUserIdProvider.get()).longValue() != facebookProfile.mId) {
                    // Only the display name is set on the Name; the other two name parts are null.
                    profiles.add(this.taggingProfiles.createProfile(new Name(null, null, facebookProfile.mDisplayName), facebookProfile.mId, facebookProfile.mImageUrl, TaggingProfile.Type.USER, "group_members"));
                }
            }
            return profiles;
        } catch (Exception e) {
            return ImmutableList.of();
        }
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public String getSourceName() {
        return "group_members";
    }

    @Override // com.facebook.tagging.data.TagTypeaheadDataSource
    public boolean isAsync() {
        return false;
    }
}
