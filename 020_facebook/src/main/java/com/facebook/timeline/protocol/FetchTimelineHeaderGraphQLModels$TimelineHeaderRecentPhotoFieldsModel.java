/*
 * Holds a focused photo for the timeline header: a nested photo model and a focus vector model,
 * both nullable. It converts between JSON through the generated classes in its annotations,
 * Android Parcels and flat buffers, always handling the photo first and the focus second. Each
 * format's writer and reader must keep that order. The Parcel constructor reads photo then focus
 * just as writeToParcel writes them, and flat buffer slots 0 and 1 hold photo and focus on both
 * sides. accept walks into both children, so a visitor also reaches the photo's image.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields, Cloneable
{
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel> CREATOR;
    public int cacheId = 0;
    @JsonProperty("focus")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
    @JsonProperty("photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel photo;
    
    static {
        // Static creator that Android uses to rebuild this model; each call reads the nested photo
        // and focus through the private Parcel constructor.
        CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel>() {
            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel createFromParcel(final Parcel parcel) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel(parcel);
            }

            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel[] newArray(final int size) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel[size];
            }
        };
    }
    
    /**
     * Builds from a fresh Builder, so photo and focus take whatever that Builder holds.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$Builder());
    }
    
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel(final FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$Builder builder) {
        this.photo = builder.photo;
        this.focus = builder.focus;
    }
    
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel(final Parcel parcel) {
        // Each nested model is read with its own class's loader. Swapping these two lines would
        // cast the focus data to the photo type and throw a ClassCastException.
        this.photo = (FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel.class.getClassLoader());
        this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel)parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    }
    
    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getFocus() {
        // Interface view of the focus; it is null when no focus was set or read.
        return getFocusModel();
    }
    
    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields$Photo getPhoto() {
        // Returns the photo model as the photo interface type, so callers see the same nullable
        // object as from getPhotoModel.
        return getPhotoModel();
    }
    
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel getPhotoModel() {
        return this.photo;
    }
    
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocusModel() {
        return this.focus;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The write order must match the Parcel constructor: photo first, then focus.
        parcel.writeParcelable(this.photo, n);
        parcel.writeParcelable(this.focus, n);
    }
    
    @Override
    public Object clone() {
        try {
            // Shallow copy; the clone shares the same photo and focus instances.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModelDeserializer.jsonFields;
    }
    
    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Tags this model with the FocusedPhoto object type, while the nested photo reports Photo.
        return GraphQLObjectType.ObjectType.FocusedPhoto;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only if visitModel returns true, the photo before the focus, and
        // each is skipped when null. afterVisitModel is called whether or not the children were
        // visited.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.photo != null) {
                this.photo.accept(graphQLModelVisitor);
            }
            if (this.focus != null) {
                this.focus.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    public int packIntoBuffer(final FlatBufferBuilder flatBufferBuilder) {
        // Both children are flattened before startObject opens the two-slot parent. Their offsets
        // then go into slot 0 for the photo and slot 1 for the focus.
        final int photoOffset = flatBufferBuilder.createFlattenable(this.photo);
        final int focusOffset = flatBufferBuilder.createFlattenable(this.focus);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, photoOffset);
        flatBufferBuilder.addReference(1, focusOffset);
        return flatBufferBuilder.endObject();
    }
    
    public void readFromFlatBuffer(final ByteBuffer byteBuffer, final int n) {
        // The slot indices match packIntoBuffer: slot 0 is read back as the photo model and slot 1
        // as the focus model.
        this.photo = FlatBuffer.getModel(byteBuffer, n, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel$PhotoModel.class);
        this.focus = FlatBuffer.getModel(byteBuffer, n, 1, ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class);
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
