/*
 * Base of the activity field chain: four nullable strings that MinutiaeTaggableActivityFields
 * extends and MinutiaeTaggableActivity inherits in turn.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityBasicFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getFirstString();

    @Nullable
    String getSecondString();

    @Nullable
    String getThirdString();

    @Nullable
    String getFourthString();
}
