/*
 * Holds four nullable strings for a taggable activity (id, legacy API id, present participle and
 * prompt) in final fields, filled from JSON by the annotated serializer pair, from an Android
 * Parcel through CREATOR, or from a Builder. writeToParcel and the Parcel constructor must handle
 * the strings in the same order, because a Parcel stores no field names. The positional getters
 * getFirstString through getFourthString expose the same four fields, and accept lets a GraphQL
 * model visitor see this leaf model.
 */
package com.facebook.composer.minutiae.graphql;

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

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityBasicFields, Cloneable {
    /**
     * Android finds this static field to rebuild instances from a Parcel. createFromParcel hands
     * the Parcel to the private Parcel constructor, and newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel>() {
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel(parcel);
        }

        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel[size];
        }
    };
    public int cacheVersion = 0;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("legacy_api_id")
    @Nullable
    final String legacyApiId;
    @JsonProperty("present_participle")
    @Nullable
    final String presentParticiple;
    @JsonProperty("prompt")
    @Nullable
    final String prompt;

    /**
     * Builds from a fresh Builder, so each field takes whatever value that Builder starts with.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel$Builder());
    }

    @Override
    @Nullable
    public String getFirstString() {
        // The positional getters map in a fixed order: first is id, second legacyApiId, third
        // presentParticiple and fourth prompt.
        return this.id;
    }

    @Override
    @Nullable
    public String getSecondString() {
        return this.legacyApiId;
    }

    @Override
    @Nullable
    public String getThirdString() {
        return this.presentParticiple;
    }

    @Override
    @Nullable
    public String getFourthString() {
        return this.prompt;
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel(Parcel parcel) {
        // Reads the strings in exactly the order writeToParcel writes them. Swapping two lines on
        // either side would put values into the wrong fields. A null written by writeString comes
        // back as null, so null fields survive the round trip.
        this.id = parcel.readString();
        this.legacyApiId = parcel.readString();
        this.presentParticiple = parcel.readString();
        this.prompt = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.legacyApiId);
        parcel.writeString(this.presentParticiple);
        parcel.writeString(this.prompt);
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow copy that shares the same String objects. Any throwable
            // is rethrown unchecked through sneakyThrow.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel$Builder builder) {
        this.id = builder.id;
        this.legacyApiId = builder.legacyApiId;
        this.presentParticiple = builder.presentParticiple;
        this.prompt = builder.prompt;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance shares one map.
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivity;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so only the two visitor callbacks run, in this order. Any
        // result visitModel returns is ignored here.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast never fails and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
