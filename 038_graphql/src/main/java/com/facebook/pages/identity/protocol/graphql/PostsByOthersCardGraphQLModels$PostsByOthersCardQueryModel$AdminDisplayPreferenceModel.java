/*
 * Holds one boolean read from the show_posts_by_others JSON key and lets it travel between Android
 * components inside a Parcel. Instances come from Jackson through the generated deserializer named
 * in the annotations, from a Builder, or from a Parcel via CREATOR. Each constructor sets
 * modelVersion to 0 and copies the one flag. Apart from the public modelVersion, the object does
 * not change after construction, and a visitor sees it as a leaf with no nested models.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelDeserializer.class)
@JsonSerialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel implements PostsByOthersCardGraphQLInterfaces$PostsByOthersCardQuery$AdminDisplayPreference, Cloneable {
    /**
     * Rebuilds instances from a Parcel: createFromParcel reads exactly the single byte that
     * writeToParcel writes, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel> CREATOR = new Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel>() {
        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel createFromParcel(Parcel parcel) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel(parcel, (byte) 0);
        }

        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel[] newArray(int size) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel[size];
        }
    };
    /**
     * This field is neither parceled nor taken from the builder, and every constructor resets it
     * to 0, so any value set later is lost after a Parcel round trip.
     */
    public int modelVersion;
    @JsonProperty("show_posts_by_others")
    final boolean showPostsByOthers;

    /**
     * The marker byte is ignored; this constructor only forwards to the private Parcel constructor
     * for CREATOR.
     */
    PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel() {
        this(new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel$Builder());
    }

    public final boolean getShowPostsByOthers() {
        return this.showPostsByOthers;
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel(Parcel in) {
        this.modelVersion = 0;
        // Only byte 1 reads as true, so 0 or any other value yields false; this read must stay in
        // step with writeToParcel.
        this.showPostsByOthers = in.readByte() == (byte) 1;
    }

    @Override
    public final int describeContents() {
        // Returning 0 tells Android that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte) (this.showPostsByOthers ? 1 : 0));
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow field copy, including modelVersion; because the class
            // implements Cloneable, CloneNotSupportedException is not expected here.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel$Builder builder) {
        this.modelVersion = 0;
        this.showPostsByOthers = builder.showPostsByOthers;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance hands back the same map object.
        return PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed type code that is not computed from any field and differs from the 582 that the
        // enclosing query model returns.
        return 601;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // The visitor's boolean result is ignored because this model has no nested models to
        // descend into.
        modelVisitor.visitModel(this);
    }

    // Rethrows any throwable without declaring it, so clone() keeps its unchecked signature.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
