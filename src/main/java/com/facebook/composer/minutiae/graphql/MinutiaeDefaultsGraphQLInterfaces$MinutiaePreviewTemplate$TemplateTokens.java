/*
 * Read-only view of one token in a preview template: its position as an int and its type, which
 * may be null; the view is also parcelable and visitable.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate$TemplateTokens extends Parcelable, GraphQLVisitableModel {
  int getTokenPosition();

  @Nullable
  GraphQLActivityTemplateTokenType getTokenType();
}
