/*
 * Top-level result of the profile question query, reported as the Viewer object type, holding a
 * single optional profile questions connection. Data nests from here to the connection, then to
 * its edges, then to each question node, and both parceling and visiting follow that same nesting.
 * profileQuestions may be null, so callers of either getter must check for it.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionQueryModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionQueryModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery, Cloneable {

    
    public int cachedHashCode = 0;
    /**
     * Makes a shallow copy that shares the same connection object.
     */
    @Override
    public Object clone() {
      try {
        return super.clone();
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }
    /**
     * Recreates the query result by reading its single nested Parcelable.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel>() {
        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel(parcel);
        }

        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel[i];
        }
    };

    @JsonProperty("profile_questions")
    @Nullable
    final ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel profileQuestions;
    /**
     * Returns the connection typed as its interface, or null when the field is null.
     */
    @Override
    public ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions getProfileQuestions() {
        return getProfileQuestionsModel();
    }
    /**
     * Builds from an empty Builder.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel() {
      this(new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$Builder());
    }

    
    @Nullable
    public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel getProfileQuestionsModel() {
        return profileQuestions;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes only one field. A null connection is stored as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(profileQuestions, flags);
    }

    /**
     * The connection's class loader lets readParcelable find ProfileQuestionsModel, whose own
     * CREATOR then restores the percentage and the edges.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel(Parcel parcel) {
      this.profileQuestions = (ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel) parcel.readParcelable(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel.class.getClassLoader());
    }

    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$Builder builder) {
      this.profileQuestions = builder.profileQuestions;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return ProfileQuestionGraphQLModels_ProfileQuestionQueryModelDeserializer.fieldsByJsonName;
    }

    /**
     * Reports Viewer, not a question type.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.Viewer;
    }

    /**
     * Descends into the connection only when visitModel accepts this root and the connection is
     * present. afterVisitModel always follows.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      if (visitor.visitModel(this) && profileQuestions != null) {
        profileQuestions.accept(visitor);
      }
      visitor.afterVisitModel(this);
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }

}
