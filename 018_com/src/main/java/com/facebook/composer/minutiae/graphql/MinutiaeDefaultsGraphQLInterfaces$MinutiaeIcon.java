/*
 * Read-only contract for an icon: nullable id, image and text, plus whatever
 * MinutiaeTaggableActivityIconTerms adds. Implementations are Parcelable and accept a
 * GraphQLModelVisitor.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon extends Parcelable, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getIconId();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getIconImage();

  @Nullable
  String getIconText();
}
