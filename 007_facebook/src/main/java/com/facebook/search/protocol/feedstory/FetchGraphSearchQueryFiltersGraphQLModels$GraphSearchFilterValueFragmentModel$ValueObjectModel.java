/*
 * Models the object behind a filter value: an object type, an optional nested profile picture
 * model and an optional description model, converted to and from JSON, Parcel and flat buffer. The
 * nested models serialize themselves through their own Parcelable and Flattenable code, so this
 * class only decides their order and slots. In a Parcel the type travels as a whole Parcelable,
 * but in a flat buffer only its name string is stored, and a new type object is built from that
 * name on read. A visitor that accepts this model is then passed to the picture and then to the
 * description.
 */
package com.facebook.search.protocol.feedstory;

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

/**
 * Holds an object type, an optional profile picture and an optional description. Parcel order
 * and flat buffer slot order differ, so each read method must be changed together with its own
 * write method.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject, Cloneable {
    public int state = 0;

    /**
     * In a flat buffer only getName() of this value is stored, and readFromFlatBuffer builds a new
     * GraphQLObjectType from that string.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    @JsonProperty("profile_picture")
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel profilePicture;

    @JsonProperty("description")
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel description;

    /**
     * The byte argument is ignored; it only separates this package-visible constructor's signature
     * from the private Parcel constructor.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$Builder());
    }
    /**
     * Reads in the order writeToParcel writes: type, picture, then description. Any value may
     * come back null.
     */
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel(Parcel p) {
        this.graphqlObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.profilePicture = (FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel) p.readParcelable(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel.class.getClassLoader());
        this.description = (FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel) p.readParcelable(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel.class.getClassLoader());
    }
    /**
     * Takes the three references from the builder as they are, so the nested models are shared
     * with the builder, not copied.
     */
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$Builder builder) {
        graphqlObjectType = builder.graphqlObjectType;
        profilePicture = builder.profilePicture;
        description = builder.description;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, the picture first and then the
        // description; a null child is skipped.
        if (visitor.visitModel(this)) {
            if (profilePicture != null) {
                profilePicture.accept(visitor);
            }
            if (description != null) {
                description.accept(visitor);
            }
        }
    }
    /**
     * The child offsets are built before startObject opens this table. Slot 0 holds the picture,
     * slot 1 the type name and slot 2 the description.
     */
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        int profilePictureOffset = flatBufferbuilder.createFlattenable(profilePicture);
        // A null type gives a null name to createString, so what a missing type looks like in slot
        // 1 is left to the builder.
        int typeNameOffset = flatBufferbuilder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
        int descriptionOffset = flatBufferbuilder.createFlattenable(description);
        flatBufferbuilder.startObject(3);
        flatBufferbuilder.addReference(0, profilePictureOffset);
        flatBufferbuilder.addReference(1, typeNameOffset);
        flatBufferbuilder.addReference(2, descriptionOffset);
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        profilePicture = mutableFlatBuffer.getFlattenable(position, 0, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel.class);
        description = mutableFlatBuffer.getFlattenable(position, 2, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel.class);
        // When slot 1 holds no name, graphqlObjectType keeps whatever value it had before instead
        // of being set to null, while both nested models are always reassigned from slots 0 and 2.
        String typeName = mutableFlatBuffer.getString(position, 1);
        if (typeName != null) {
            graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        // The flags i are passed on to each nested write. A null field is still written, as a null
        // marker, so the Parcel constructor's three reads stay aligned.
        p.writeParcelable(graphqlObjectType, i);
        p.writeParcelable(profilePicture, i);
        p.writeParcelable(description, i);
    }
    @Override
    public final Object clone() {
        try {
            // The copy shares the same type, picture and description objects with this one,
            // because Object.clone copies references only.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map held by the deserializer class, so every instance hands back the
        // same map object.
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel createFromParcel(Parcel p) {
            // Rebuilds the model through the private Parcel constructor, reading the type, the
            // picture and the description in turn.
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel[] newArray(int size) {
            // Returns an array of the given size with every entry null, as the Parcelable.Creator
            // contract expects.
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel[size];
        }
    };
    public final int getGraphQLType() {
        return 636;
    }
    @Override
    @Nullable
    public final FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject$ProfilePicture getProfilePicture() {
        // Returns the same object as the private typed getter, widened to the interface type that
        // callers see.
        return getProfilePictureModel();
    }
    @Nullable() 
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel getProfilePictureModel() {
        return profilePicture;
    }

    @Override
    @Nullable
    public final FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject$Description getDescription() {
        return description;
    }

    /**
     * The erased cast rethrows the caught Throwable unchanged; the return type only lets the clone
     * method write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
