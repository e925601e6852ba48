/*
 * Wraps a single timeline context items connection for a user node and carries it through a
 * Builder, an Android Parcel, a flatbuffer table, and JSON through the annotated serializer
 * classes. The one field is the only Parcel value and sits in flatbuffer slot 0. pack writes the
 * child table before opening its own one-slot table. accept hands a visitor down to the
 * connection, which in turn visits its items and page info.
 */
package com.facebook.entitycardsplugins.person.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContextUserFieldsModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContextUserFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContextUserFieldsModel implements PersonCardGraphQLInterfaces$PersonCardContextUserFields, Flattenable, Cloneable {

    /**
     * Rebuilds the wrapper from a Parcel through the private constructor, which reads the single
     * nested parcelable.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextUserFieldsModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextUserFieldsModel>() {public PersonCardGraphQLModels$PersonCardContextUserFieldsModel createFromParcel(Parcel parcel) {
            
            return new PersonCardGraphQLModels$PersonCardContextUserFieldsModel(parcel);
        }

        public PersonCardGraphQLModels$PersonCardContextUserFieldsModel[] newArray(int size) {
            return new PersonCardGraphQLModels$PersonCardContextUserFieldsModel[size];
        }};

    
    public int flatBufferOffset = 0;
    @JsonProperty("timeline_context_items")
    @Nullable PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel timelineContextItems = null;

    /**
     * Copies timelineContextItems from a fresh Builder, so the field holds whatever default that
     * Builder has.
     */
    public PersonCardGraphQLModels$PersonCardContextUserFieldsModel() {
        this(new PersonCardGraphQLModels$PersonCardContextUserFieldsModel$Builder());
    }

    private PersonCardGraphQLModels$PersonCardContextUserFieldsModel(Parcel parcel) {
        // Reads with the connection class's loader so the nested parcelable written by
        // writeToParcel can be rebuilt.
        this.timelineContextItems = (PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel) parcel.readParcelable(PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel.class.getClassLoader());
    }

    private PersonCardGraphQLModels$PersonCardContextUserFieldsModel(PersonCardGraphQLModels$PersonCardContextUserFieldsModel$Builder builder) {
        this.timelineContextItems = builder.timelineContextItems;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void unpackFromBuffer(ByteBuffer buffer, int i) {
        // Slot 0 must match the slot pack uses for the child reference.
        this.timelineContextItems = FlatBuffer.getModel(buffer, i, 0, PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel.class);
        
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.timelineContextItems, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy shares the nested connection instance with this model.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final int pack(FlatBufferBuilder builder) {
        // The child connection is serialized first, so its offset exists when the one-slot table
        // stores it as a reference in slot 0.
        int timelineContextItemsOffset = builder.createFlattenable(this.timelineContextItems);
        builder.startObject(1);
        builder.addReference(0, timelineContextItemsOffset);
        return builder.endObject();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel runs first and its result short-circuits the test, so the null check on the
        // child happens only after the visitor accepts. afterVisitModel runs either way.
        if (visitor.visitModel(this) && this.timelineContextItems != null) {
            this.timelineContextItems.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardContextUserFieldsModelDeserializer.FIELD_MAP;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports User whatever the field contents are.
        return GraphQLObjectType.ObjectType.User;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // This uses the same erased cast as in clone's catch, so the throwable leaves unchanged
        // without a throws clause.
        throw (T) thrown;
    }
}
