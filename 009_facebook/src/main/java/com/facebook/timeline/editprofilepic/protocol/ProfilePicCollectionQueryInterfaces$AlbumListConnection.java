/*
 * One page of albums: a non-null node list and nullable paging info, which holds the next-page
 * flag and cursor.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProfilePicCollectionQueryInterfaces$AlbumListConnection extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends ProfilePicCollectionQueryInterfaces$AlbumFields> getNodes();

    @Nullable
    CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
