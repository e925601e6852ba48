/*
 * Holds the list of profile question edges together with a completion percentage. The edges list
 * is normalised so that getEdges never returns null: both the Builder constructor and the getter
 * substitute an empty ImmutableList. Parceling writes the int first and then the list. accept
 * walks every edge so that visitors reach each question node below it.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions, Cloneable {

    
    public int cachedHashCode = 0;
    /**
     * Makes a shallow copy, so the clone shares the same immutable edges list, which neither
     * object can change.
     */
    @Override
    public Object clone() {
      try {
        return super.clone();
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel>() {
        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel(parcel);
        }

        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel[i];
        }
    };

    /**
     * Stored as a primitive int, so it cannot be null. No range check is made on it here.
     */
    @JsonProperty("complete_percentage")
    final int completePercentage;
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel> edges;
    /**
     * Builds from a fresh Builder; the Builder constructor then turns a null edges list into an
     * empty one.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel() {
      this(new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$Builder());
    }

    
    @Override
    public int getCompletePercentage() {
        return completePercentage;
    }
    
    /**
     * Falls back to an empty list when the field is null, so callers can iterate without a null
     * check whichever constructor built the object.
     */
    @Override
    @Nonnull
    public ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel> getEdges() {
        return edges == null ? ImmutableList.of() : edges;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes the percentage before the list. writeList records a null list as a null marker, which
     * readArrayList returns as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(completePercentage);
      parcel.writeList(edges);
    }

    /**
     * Reads in the same order as writeToParcel. The edge class loader lets readArrayList recreate
     * the EdgesModel elements, and ImmutableListHelper converts the result to the field's list
     * type.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel(Parcel parcel) {
      this.completePercentage = parcel.readInt();
      this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel.class.getClassLoader()));
    }

    /**
     * A null edges list from the Builder becomes an empty ImmutableList; a non-null list is stored
     * as given.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$Builder builder) {
      this.completePercentage = builder.completePercentage;
      if (builder.edges == null) {
        this.edges = ImmutableList.of();
      } else {
        this.edges = builder.edges;
      }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.ProfileQuestionsConnection;
    }

    /**
     * Edges are visited in list order, and only when visitModel accepts this connection. Each
     * element is cast to GraphQLVisitableModel so that its accept can be called. afterVisitModel
     * runs whether or not the edges were walked.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      if (visitor.visitModel(this) && edges != null) {
        for (Iterator iterator = edges.iterator(); iterator.hasNext();) {
          GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
          model.accept(visitor);
        }
      }
      visitor.afterVisitModel(this);
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Throws the given object as it is; the return type only serves throw statements at the call
      // sites.
      throw (T) thrown;
    }

}
