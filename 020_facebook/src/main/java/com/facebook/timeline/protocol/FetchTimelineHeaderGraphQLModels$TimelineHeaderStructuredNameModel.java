/*
 * Holds a structured name for the timeline header: the full text and an immutable list of name
 * part models. It converts between JSON through the generated classes in its annotations, Android
 * Parcels and flat buffers, always handling the text before the parts. The builder constructor and
 * getNameParts both turn a missing part list into an empty one, so getNameParts never returns
 * null. accept passes a visitor to each part in list order.
 */
package com.facebook.timeline.protocol;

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
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNamePartFieldsModel;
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName, Cloneable
{
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel> CREATOR;
    public int cacheId = 0;
    @JsonProperty("parts")
    @Nullable
    ImmutableList<CommonGraphQL2Models$DefaultNamePartFieldsModel> parts;
    @JsonProperty("text")
    @Nullable
    String text;
    
    static {
        // Android uses this static creator to rebuild the name; it reads the text and then the
        // part list through the private Parcel constructor.
        CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel>() {
            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel createFromParcel(final Parcel parcel) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel(parcel);
            }

            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel[] newArray(final int size) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel[size];
            }
        };
    }
    
    /**
     * Builds from a fresh Builder; if that Builder has no parts, the list becomes empty rather
     * than null.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel$Builder());
    }
    
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel(final FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel$Builder builder) {
        this.text = builder.text;
        // A null part list from the builder is replaced by an empty list. For example, a builder
        // with text set and no parts yields that text and zero parts.
        if (builder.parts == null) {
            this.parts = ImmutableList.of();
            return;
        }
        this.parts = builder.parts;
    }
    
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel(final Parcel parcel) {
        this.text = parcel.readString();
        // The parts come back as an ArrayList read with the part class's loader and are wrapped as
        // an immutable list. This read follows the text read, matching the order in writeToParcel.
        this.parts = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getClassLoader()));
    }
    
    @Nonnull
    @Override
    public ImmutableList<CommonGraphQL2Models$DefaultNamePartFieldsModel> getNameParts() {
        // Falls back to an empty list whenever the field is null, so the Nonnull promise holds no
        // matter which constructor or reader filled the field.
        if (this.parts == null) {
            return ImmutableList.of();
        }
        return this.parts;
    }
    
    @Nullable
    @Override
    public String getText() {
        return this.text;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The text goes first and the parts second; the Parcel constructor reads them in the same
        // order.
        parcel.writeString(this.text);
        parcel.writeList(this.parts);
    }
    
    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable part list and text string.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelDeserializer.jsonFields;
    }
    
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Name;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // Parts are visited only when visitModel returns true and the list exists. Each element is
        // cast to GraphQLVisitableModel, so every part must implement it, and afterVisitModel
        // always runs at the end.
        if (graphQLModelVisitor.visitModel(this) && this.parts != null) {
            final Iterator<CommonGraphQL2Models$DefaultNamePartFieldsModel> iterator = this.parts.iterator();
            while (iterator.hasNext()) {
                ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    public int packIntoBuffer(final FlatBufferBuilder flatBufferBuilder) {
        // Offsets for every part are built before startObject opens the two-slot object. Slot 0
        // then holds the text and slot 1 the references to the parts, in list order.
        final int[] partOffsets = flatBufferBuilder.createModelOffsets(this.parts);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addString(0, this.text);
        flatBufferBuilder.addReferences(1, partOffsets);
        return flatBufferBuilder.endObject();
    }
    
    public void readFromFlatBuffer(final ByteBuffer byteBuffer, final int n) {
        // Reads slot 0 as the text and slot 1 as the part list, the same slots packIntoBuffer
        // writes, then wraps the list as immutable.
        this.text = FlatBuffer.getString(byteBuffer, n, 0);
        this.parts = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, n, 1, CommonGraphQL2Models$DefaultNamePartFieldsModel.class));
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
