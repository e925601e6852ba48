/*
 * Full contract for a taggable activity. It combines the strings and flags of
 * MinutiaeTaggableActivityFields with the six preview templates, and adds all icons, a present
 * participle and accessibility text, each of which may be null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity extends Parcelable, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityPreviewTemplateFields, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity$AllIcons getAllIcons();

  @Nullable
  String getPresentParticiple();

  @Nullable
  String getAccessibilityText();
}
