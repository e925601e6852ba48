/*
 * Declares no methods; an implementer must satisfy Parcelable and GraphQLVisitableModel.
 */
package com.facebook.privacy.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchComposerPrivacyOptionsInterfaces$StoryPrivacyOptions extends Parcelable, GraphQLVisitableModel {
}
