/*
 * Holds one page of context items, a list of item models plus page info, and moves them through a
 * Builder, an Android Parcel, a flatbuffer table, and JSON through the annotated serializer
 * classes. getNodes and the Builder path give an empty list rather than null, while pageInfo may
 * stay null. pack and unpackFromBuffer share slot 0 for the list and slot 1 for page info, and the
 * Parcel constructor reads in writeToParcel's order. accept walks every node, then the page info.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContextUserFieldsModel_TimelineContextItemsModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContextUserFieldsModel_TimelineContextItemsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel implements PersonCardGraphQLInterfaces$PersonCardContextUserFields$TimelineContextItems, Flattenable, Cloneable {

    /**
     * Lets Android recreate the connection from a Parcel via the private Parcel constructor.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel>() {public PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel createFromParcel(Parcel parcel) {
            
            return new PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel(parcel);
        }

        public PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel[] newArray(int size) {
            return new PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel[size];
        }};

    @Nonnull
    public ImmutableList<PersonCardGraphQLModels$PersonCardContextItemModel> getNodes() {
        // Substitutes an empty immutable list for a null field, so callers can iterate without a
        // null check.
        return this.nodes == null ? ImmutableList.<PersonCardGraphQLModels$PersonCardContextItemModel>of() : this.nodes;
    }

    
    public int flatBufferOffset = 0;
    /**
     * Only this list has a getter here; pageInfo travels through the Parcel, flatbuffer and
     * visitor paths without an accessor.
     */
    @JsonProperty("nodes")
    @Nullable ImmutableList<PersonCardGraphQLModels$PersonCardContextItemModel> nodes = null;
    @JsonProperty("page_info")
    @Nullable CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo = null;

    /**
     * Builds from a fresh Builder; the Builder constructor turns a null node list into an empty
     * one.
     */
    public PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel() {
        this(new PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel$Builder());
    }

    private PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel(Parcel parcel) {
        // The list is read with the item model's class loader so its parcelable elements can be
        // rebuilt, then turned into an ImmutableList. This read must come before pageInfo to match
        // writeToParcel.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(PersonCardGraphQLModels$PersonCardContextItemModel.class.getClassLoader()));
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    }

    private PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel(PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel$Builder builder) {
        // A null Builder list becomes ImmutableList.of(), so models built this way never hold a
        // null nodes field.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads the item list from slot 0 and page info from slot 1, the same slots pack writes.
     */
    public final void unpackFromBuffer(ByteBuffer buffer, int i) {
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, i, 0, PersonCardGraphQLModels$PersonCardContextItemModel.class));
        this.pageInfo = FlatBuffer.getModel(buffer, i, 1, CommonGraphQL2Models$DefaultPageInfoFieldsModel.class);
        
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The list goes first, then pageInfo, in the order the Parcel constructor reads them.
        out.writeList(this.nodes);
        out.writeParcelable(this.pageInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final int pack(FlatBufferBuilder builder) {
        // Child tables are written before startObject: each node gets its own offset in
        // nodesOffsets and pageInfo gets one offset. The two-slot table then stores them as
        // references.
        int[] nodesOffsets = builder.createModelOffsets(this.nodes);
        int pageInfoOffset = builder.createFlattenable(this.pageInfo);
        builder.startObject(2);
        builder.addReferences(0, nodesOffsets);
        builder.addReference(1, pageInfoOffset);
        return builder.endObject();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel accepts this model. Each node goes in list
        // order, cast to GraphQLVisitableModel, then pageInfo, and afterVisitModel runs last
        // either way.
        Iterator it;
        if (visitor.visitModel(this)) {
            if (this.nodes != null) {
                it = this.nodes.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(visitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardContextUserFieldsModel_TimelineContextItemsModelDeserializer.FIELD_MAP;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // A fixed type for this model, whatever its contents.
        return GraphQLObjectType.ObjectType.TimelineContextListItemsConnection;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets clone pass any throwable on as it is, while T is inferred as
        // unchecked.
        throw (T) thrown;
    }
}
