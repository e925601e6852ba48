/*
 * Holds an entity record made of two strings, a GraphQLSubscribeStatus and four nested models, and
 * converts it among Android parcels, FlatBuffer tables, Jackson JSON through the generated
 * serializer and deserializer, and instances made from a Builder. The parcel constructor reads
 * fields in the same order that writeToParcel writes them, and pack and unpack share slots 0 to 6
 * in that same order. A new field must therefore go in at matching positions in both pairs.
 * Visitor traversal visits this model first and then its non-null nested models, one of which is
 * the single-string VisibilitySentenceModel. Clones are shallow, so a clone shares its nested
 * models with the original.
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
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityGroupFragment, Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$Creator();
    public int cacheOffset;
    @JsonProperty("cover_photo")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel coverPhoto;
    @JsonProperty("group_members")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel groupMembers;
    /**
     * The id also serves as the value that getPrimaryKey returns.
     */
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;
    @JsonProperty("visibility_sentence")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel visibilitySentence;

    // Used by CREATOR.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$Builder());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel(Parcel parcel) {
        // Each constructor starts cacheOffset at 0 because no parcel or builder carries it.
        this.cacheOffset = 0;
        // Reads in the order writeToParcel writes: two strings, the enum as a Serializable, then
        // four Parcelables, each loaded with its own class's loader; a null written by
        // writeParcelable or writeSerializable reads back as null.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.coverPhoto = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.groupMembers = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel.class.getClassLoader());
        this.visibilitySentence = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is a contract with the parcel constructor; swapping the first two writes, for
        // example, would make a read-back model carry the name in id and the id in name.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.subscribeStatus);
        // The flags argument i is passed on unchanged to each nested model's own writeToParcel.
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.coverPhoto, i);
        parcel.writeParcelable(this.groupMembers, i);
        parcel.writeParcelable(this.visibilitySentence, i);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies references only, so the clone and the original point to the same
            // profilePicture, coverPhoto, groupMembers and visibilitySentence objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$Builder builder) {
        // Copies each builder field by reference, so nested models are shared with the builder;
        // the public no-arg constructor arrives here with a freshly created Builder.
        this.cacheOffset = 0;
        this.id = builder.id;
        this.name = builder.name;
        this.subscribeStatus = builder.subscribeStatus;
        this.profilePicture = builder.profilePicture;
        this.coverPhoto = builder.coverPhoto;
        this.groupMembers = builder.groupMembers;
        this.visibilitySentence = builder.visibilitySentence;
    }

    @Nullable
    public final String getPrimaryKey() {
        // Returns null when no id was set from JSON, a parcel, a table or the builder.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed type code that does not depend on any field value.
        return 386;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The boolean from visitModel decides whether to descend, and false skips all four
        // children; otherwise they are visited in the order profilePicture, coverPhoto,
        // groupMembers, visibilitySentence, null ones are skipped, and the strings and the enum
        // are never visited.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.profilePicture != null) {
                this.profilePicture.accept(graphQLModelVisitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(graphQLModelVisitor);
            }
            if (this.groupMembers != null) {
                this.groupMembers.accept(graphQLModelVisitor);
            }
            if (this.visibilitySentence != null) {
                this.visibilitySentence.accept(graphQLModelVisitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every string, enum and nested table is written before startObject(7) because FlatBuffers
        // cannot build another value while a table is open; each create call returns an offset
        // that is used below.
        int b = flatBufferBuilder.createString(this.id);
        int b2 = flatBufferBuilder.createString(this.name);
        int a = flatBufferBuilder.createEnum(this.subscribeStatus);
        int a2 = flatBufferBuilder.createFlattenable(this.profilePicture);
        int a3 = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int a4 = flatBufferBuilder.createFlattenable(this.groupMembers);
        int a5 = flatBufferBuilder.createFlattenable(this.visibilitySentence);
        // There are seven slots, numbered 0 to 6; an eighth field would need startObject(8) and
        // addReference(7, ...) here, plus a matching read of slot 7 in unpack.
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addReference(0, b);
        flatBufferBuilder.addReference(1, b2);
        flatBufferBuilder.addReference(2, a);
        flatBufferBuilder.addReference(3, a2);
        flatBufferBuilder.addReference(4, a3);
        flatBufferBuilder.addReference(5, a4);
        flatBufferBuilder.addReference(6, a5);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // i is this table's position in the buffer; each getter reads the slot that pack wrote,
        // and each nested model is rebuilt as the class it is given.
        this.id = mutableFlatBuffer.getString(i, 0);
        this.name = mutableFlatBuffer.getString(i, 1);
        // Slot 2 is read back as a string and mapped through GraphQLSubscribeStatus.fromString to
        // restore the enum.
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(mutableFlatBuffer.getString(i, 2));
        this.profilePicture = mutableFlatBuffer.getFlattenable(i, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.coverPhoto = mutableFlatBuffer.getFlattenable(i, 4, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel.class);
        this.groupMembers = mutableFlatBuffer.getFlattenable(i, 5, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel.class);
        this.visibilitySentence = mutableFlatBuffer.getFlattenable(i, 6, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel.class);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so the cast lets a checked
        // Throwable pass without a throws clause; control never returns from here.
        throw (T) thrown;
    }
}
