/*
 * Wraps a single filtered query model as the top-level graph search query result. The same wrapper
 * moves through JSON, Parcel, flat buffer and a shallow clone, and each path delegates the nested
 * work to the filtered query model. Writing puts the child first: the parcel nests it with
 * writeParcelable, and the flat buffer stores its offset in slot 0. A visitor sent to accept
 * reaches the child only when visitModel returns true for this model.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel implements Flattenable, FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQuery, Cloneable {
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$1();
    public int cacheFlags = 0;
    /**
     * Only child of this model; all of the query's title, results, id and style data live inside
     * it.
     */
    @JsonProperty("filtered_query")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel filteredQuery;

    /**
     * Delegates to the private Parcel constructor; the byte argument is ignored apart from keeping
     * the overloads distinct.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$Builder());
    }

    /**
     * readParcelable needs the child's class loader to rebuild the nested model written by
     * writeToParcel.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel(Parcel parcel) {
        this.filteredQuery = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.filteredQuery, i);
    }

    /**
     * Shallow copy; the clone points to the same filtered query object.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Copies the Builder's child reference as is, so a Builder with no child gives a model whose
     * filtered query is null.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$Builder builder) {
        this.filteredQuery = builder.filteredQuery;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Returns 370, the same code as the filtered query model it wraps.
     */
    public final int getGraphQLType() {
        return 370;
    }

    /**
     * The child is visited only when visitModel returns true for this model and the child is not
     * null.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.filteredQuery != null) {
            this.filteredQuery.accept(graphQLModelVisitor);
        }
    }

    /**
     * The child is flattened before startObject(1) because its data must already be in the buffer
     * when this object is opened; the offset then goes into slot 0.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int filteredQueryOffset = flatBufferBuilder.createFlattenable(this.filteredQuery);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, filteredQueryOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Slot 0 holds the offset that flatten stored, and getFlattenable rebuilds it as a filtered
     * query model.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.filteredQuery = mutableFlatBuffer.getFlattenable(i, 0, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel.class);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
