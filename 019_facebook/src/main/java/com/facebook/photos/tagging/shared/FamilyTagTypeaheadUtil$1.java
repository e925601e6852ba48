/*
 * Adapts a GraphQL family non-user member result into the tagging profile list that the
 * suggestions future delivers. The conversion itself is delegated to the owning
 * FamilyTagTypeaheadUtil.
 */
package com.facebook.photos.tagging.shared;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

class FamilyTagTypeaheadUtil$1 implements Function<GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel>, List<TaggingProfile>> {
    final FamilyTagTypeaheadUtil familyTagTypeaheadUtil;

    FamilyTagTypeaheadUtil$1(FamilyTagTypeaheadUtil familyTagTypeaheadUtil) {
        this.familyTagTypeaheadUtil = familyTagTypeaheadUtil;
    }

    @Override
    @Nullable
    public List<TaggingProfile> apply(@Nullable GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel> input) {
        return toProfilesOrEmpty(input);
    }

    @Nullable
    private List<TaggingProfile> toProfilesOrEmpty(@Nullable GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel> input) {
        List<TaggingProfile> profiles = this.familyTagTypeaheadUtil.toTaggingProfiles(input);
        // toTaggingProfiles returns null when the result, its data, the member connection or its
        // edges are missing; a fresh empty list takes its place, so the future never yields null.
        return profiles == null ? Lists.newArrayList() : profiles;
    }
}
