/*
 * Carries one place record with a nullable object type, name, id and URL, converting it among JSON
 * (through the annotated deserializer and serializer), an Android Parcel, a flat buffer table and
 * a clone. A model is built either from a Builder, whose values are copied, or from a Parcel
 * through CREATOR and the package-private constructor. writeToParcel and the Parcel constructor
 * share one field order, while pack and unpack share a fixed slot layout. getPrimaryKey hands back
 * the id.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_PlaceOfDeathModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_PlaceOfDeathModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CelebrityBasicInfo$PlaceOfDeath, Cloneable {
    /**
     * Android reads this static field by name to rebuild models from a Parcel.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel$1();
    public int flags;
    /**
     * In a Parcel this is written as a Parcelable. In a flat buffer only its name string is kept,
     * and unpack creates a fresh object from that name.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("url")
    @Nullable
    String url;

    // Used by CREATOR to reach the private parcel constructor.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * The Builder here is empty, so every data field starts null.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel$Builder());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel(Parcel parcel) {
        this.flags = 0;
        // The order must match writeToParcel: type, name, id, url. A type written as null reads
        // back as null.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = parcel.readString();
        this.id = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero means there are no file descriptors in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Swapping any two writes here without changing the constructor would swap the values on
        // the way back.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.name);
        parcel.writeString(this.id);
        parcel.writeString(this.url);
    }

    @Override
    public final Object clone() {
        try {
            // Because the class is Cloneable, Object.clone makes a field-by-field shallow copy,
            // and the type object is shared between original and copy.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * References are copied once, so changes to the builder after this point leave the model
     * alone.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel$Builder builder) {
        this.flags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.name = builder.name;
        this.id = builder.id;
        this.url = builder.url;
    }

    @Nullable
    public final String getPrimaryKey() {
        // Uses the id as the key, so the key is null when no id is set.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // This is one static map from the deserializer class, shared by all instances.
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_PlaceOfDeathModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Constant type code that does not depend on instance state.
        return 711;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Strings have to exist in the buffer before startObject opens the table, and only their
        // offsets go into the slots.
        int nameOffset = flatBufferBuilder.createString(this.name);
        int idOffset = flatBufferBuilder.createString(this.id);
        int urlOffset = flatBufferBuilder.createString(this.url);
        // Only the type's name is packed, and a null type packs a null name.
        int typeOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // The slot layout is name 0, id 1, url 2, type name 3. This is not the Parcel order, where
        // the type leads.
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, nameOffset);
        flatBufferBuilder.addReference(1, idOffset);
        flatBufferBuilder.addReference(2, urlOffset);
        flatBufferBuilder.addReference(3, typeOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slots 0 to 3 of the table at position i, mirroring pack.
        this.name = mutableFlatBuffer.getString(i, 0);
        this.id = mutableFlatBuffer.getString(i, 1);
        this.url = mutableFlatBuffer.getString(i, 2);
        String typeName = mutableFlatBuffer.getString(i, 3);
        // An empty slot 3 leaves any earlier graphqlObjectType in place, rather than setting it to
        // null.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the same throwable is rethrown. Declaring a
        // RuntimeException return is what lets "throw rethrow(...)" compile.
        throw (T) thrown;
    }
}
