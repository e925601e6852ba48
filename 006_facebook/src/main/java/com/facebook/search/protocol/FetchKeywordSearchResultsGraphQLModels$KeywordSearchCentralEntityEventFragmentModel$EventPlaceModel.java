/*
 * Holds the place of an event in a keyword search result as two nullable values, a name and a
 * GraphQL object type. It converts them between three forms: Jackson JSON through the named
 * deserializer and serializer, a flat buffer through flatten and loadFromBuffer, and an Android
 * Parcel through writeToParcel and the private Parcel constructor. In each pair the writer and
 * reader must agree. flatten puts the name in slot 0 and the type name in slot 1, and the Parcel
 * path writes the type before the name. Instances come from the public constructor through a
 * Builder, from a Parcel through CREATOR, or from clone.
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
@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModel_EventPlaceModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModel_EventPlaceModelSerializer.class)
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityEventFragment$EventPlace, Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel$1();
    public int state = 0;
    /**
     * Stored in a flat buffer only as its name string, and rebuilt from that string on load.
     */
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("name")
    String name;

    /**
     * Package-private entry that ignores its byte and reads from the Parcel; the Creator classes
     * in this package call this same shape with (byte) 0.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Copies the fields of a newly made Builder, so the result holds whatever that builder starts
     * with.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel$Builder());
    }

    /**
     * Returns a fixed integer tag, the same for every instance of this model.
     */
    public final int getGraphQLType() {
        return 711;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map directly, so all instances share one map rather
        // than each getting its own.
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModel_EventPlaceModelDeserializer.jsonFieldMap;
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Both strings are created before startObject, because a flat buffer table can only
        // reference data that is finished before the table begins.
        int nameOffset = flatBufferBuilder.createString(this.name);
        // Only the type's name is stored; when the type is null, null is passed to createString.
        int typeOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        flatBufferBuilder.startObject(2);
        // These slot indices must match the reads in loadFromBuffer: 0 for name, 1 for type.
        flatBufferBuilder.addReference(0, nameOffset);
        flatBufferBuilder.addReference(1, typeOffset);
        return flatBufferBuilder.endObject();
    }

    public final void loadFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.name = mutableFlatBuffer.getString(position, 0);
        String typeName = mutableFlatBuffer.getString(position, 1);
        // When slot 1 holds no string, the type field keeps its old value rather than being
        // cleared, so a reused object keeps its earlier type.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so the visitor's return value is not needed here.
        graphQLModelVisitor.visitModel(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order here, type then name, must match the reads in the Parcel constructor; changing
        // only one side would misread both fields.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.name);
    }

    @Override
    public final Object clone() {
        try {
            // The class implements Cloneable, so Object.clone makes a field-by-field copy here
            // instead of throwing CloneNotSupportedException.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel(Parcel parcel) {
        // Uses GraphQLObjectType's class loader so the Parcel can create that type when reading it
        // back.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = parcel.readString();
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel$Builder builder) {
        this.graphqlObjectType = builder.objectType;
        this.name = builder.name;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
