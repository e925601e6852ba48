/*
 * Getters for a user's timeline header: the phone list, the silhouette flag, the viewer's message,
 * post, poke, report and block permissions, and the account flags.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFullUserPlutoniumFields extends Parcelable, GraphQLVisitableModel {
  /**
   * Null when absent; the boolean getters are primitives and always return a value.
   */
  @Nullable
  ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields> getAllPhones();

  boolean getProfilePictureIsSilhouette();

  boolean getCanViewerMessage();

  boolean getCanViewerPost();

  boolean getCanViewerPoke();

  boolean getCanViewerReport();

  boolean getCanViewerBlock();

  boolean getIsPartial();

  boolean getIsVerified();

  boolean getIsWorkUser();

  boolean getIsMemorialized();
}
