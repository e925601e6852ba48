/*
 * Collects a group id, profile name and limit through chained setters that each return the
 * builder, then passes them to the FetchGroupMembersParams constructor in build().
 */
package com.facebook.tagging.protocol;

public class FetchGroupMembersParams$Builder {
    private long groupId;
    /**
     * Limit is 50 unless setLimit is called; groupId starts at 0 and profileName at null.
     */
    private int limit = 50;
    private String profileName;

    public FetchGroupMembersParams$Builder setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }

    public FetchGroupMembersParams$Builder setProfileName(String profileName) {
        this.profileName = profileName;
        return this;
    }

    public FetchGroupMembersParams$Builder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public FetchGroupMembersParams build() {
        return new FetchGroupMembersParams(this.groupId, this.profileName, this.limit);
    }
}
