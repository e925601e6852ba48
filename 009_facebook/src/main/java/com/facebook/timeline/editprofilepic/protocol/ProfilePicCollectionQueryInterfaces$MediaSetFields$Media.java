/*
 * One page of a media set's photos: the total count, a non-null list of photo nodes, and nullable
 * paging info.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$MediaSetFields$Media extends Parcelable, GraphQLVisitableModel {
    int getCount();

    @Nonnull
    ImmutableList<? extends ProfilePicCollectionQueryInterfaces$PhotoFields> getNodes();

    @Nullable
    CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
