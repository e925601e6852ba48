/*
 * Parcelable GraphQL view of the privacy scope applied to items posted in a group: a label and an
 * icon image typed by the composer's privacy interfaces, each possibly null.
 */
package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage;

import javax.annotation.Nullable;

public interface FetchGroupGraphQLInterfaces$GroupPrivacy$PostedItemPrivacyScope extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage getIconImage();

  @Nullable
  String getLabel();
}
