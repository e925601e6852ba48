/*
 * Wraps one entry of the profile question list: a session string plus the question node it points
 * to. It is parceled and mapped to JSON the same way as the question model. accept passes the
 * visitor on to the node, so a traversal that starts at the list reaches each question.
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

@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions$Edges, Cloneable {

    
    public int cachedHashCode = 0;
    /**
     * Makes a shallow copy through Object.clone, so the cloned edge shares the same node object.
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
     * Rebuilds an edge through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel>() {
        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel(parcel);
        }

        @Override
        public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel[i];
        }
    };

    @JsonProperty("session")
    @Nullable
    final String session;
    @JsonProperty("node")
    @Nullable
    final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel node;
    /**
     * Returns the node field typed as the fragment interface, or null when the edge has no node.
     */
    @Override
    public ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment getNode() {
        return getNodeModel();
    }
    /**
     * Builds from an empty Builder, so both fields take the Builder's initial values.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel() {
      this(new ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel$Builder());
    }

    
    @Override
    @Nullable
    public String getSession() {
        return session;
    }
    
    @Nullable
    public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel getNodeModel() {
        return node;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes the session string before the node. Swapping these two writes without swapping the
     * reads would make the string data be read as a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(session);
      parcel.writeParcelable(node, flags);
    }

    /**
     * Reads session and then node, matching writeToParcel. The question model's class loader lets
     * readParcelable find that class.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel(Parcel parcel) {
      this.session = parcel.readString();
      this.node = (ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel) parcel.readParcelable(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getClassLoader());
    }

    private ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel$Builder builder) {
      this.session = builder.session;
      this.node = builder.node;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModel_EdgesModelDeserializer.fieldMap;
    }

    /**
     * Always reports the edge object type.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.ProfileQuestionsEdge;
    }

    /**
     * The node is visited only if visitModel accepts this edge and the node is non-null.
     * afterVisitModel is called either way.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      if (visitor.visitModel(this) && node != null) {
        node.accept(visitor);
      }
      visitor.afterVisitModel(this);
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Throws the same object it was given. The return type exists only so that callers can write
      // throw in front of the call.
      throw (T) thrown;
    }

}
