/*
 * Holds the text of a section's footer; getText may return null.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileSectionFields$Footer extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
