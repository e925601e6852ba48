/*
 * Holds a sports team search result's id, URL, name and nested profile picture model, and moves
 * them through four formats: JSON through the generated serializer and deserializer named in the
 * annotations, Android parcels, flatbuffers, and a GraphQL model visitor walk. Each format keeps
 * the same field order: id, url, name, then picture. Each writer must stay in step with its
 * reader: writeToParcel with the parcel constructor, and the slot numbers in appendToBuilder with
 * readFromBuffer. Besides JSON and flatbuffer reading, which overwrite fields on an existing
 * instance, objects are made through the builder constructors or the parcel creator.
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
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsTeamFields, Cloneable {
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel() {
        // Starts from a new builder, so every field takes whatever that builder holds when it is
        // created.
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This write order must match the reads in the parcel constructor exactly; reordering one
        // side without the other would put the URL into id and shift every later field.
        out.writeString(id);
        out.writeString(url);
        out.writeString(name);
        // The nested picture is written with its own parcel logic, passing the caller's flags on;
        // a null picture is written as a null marker and reads back as null.
        out.writeParcelable(profilePicture, flags);
    }

    // Entry point used by the parcel creator; the byte argument only selects this overload.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel(Parcel in, byte ignored) {
        this(in);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.name = in.readString();
        // The picture class's loader lets the parcel find and build the nested model type when
        // reading it back.
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) in.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; it calls the package-private
     * constructor that takes a parcel and a byte.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel$1();
    @Nullable
    @JsonProperty("id")
    String id;

    @Nullable
    @JsonProperty("name")
    String name;

    @Nullable
    @JsonProperty("profile_picture")
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

    @Nullable
    @JsonProperty("url")
    String url;

    public int modelFlags = 0;

    /**
     * The unchecked cast lets a checked exception leave clone without a throws clause; the
     * RuntimeException return type exists only so callers can write throw rethrow(e) and the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy and the original share the same
            // picture model; the catch is not reached while the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw rethrow(e);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel$Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.name = builder.name;
        this.profilePicture = builder.profilePicture;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * The primary key is the id itself, so the two are always equal and null together.
     */
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer.getFieldMap();
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        return this.profilePicture;
    }

    public final int getGraphQLType() {
        return 638;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel always runs; its result decides whether to descend, and the picture is
        // visited only when that result is true and a picture is present.
        if (visitor.visitModel(this) && this.profilePicture != null) {
            this.profilePicture.accept(visitor);
        }
    }

    public final int appendToBuilder(FlatBufferBuilder writer) {
        // The strings and the nested picture are written before startObject because a flatbuffer
        // table cannot be opened while other objects are being built; their offsets are then
        // stored in the table.
        int _offsetIfco = writer.createString(this.id);
        int _offsetIfco2 = writer.createString(this.url);
        int _offsetIfco3 = writer.createString(this.name);
        int _offsetSupo = writer.createFlattenable(this.profilePicture);
        // Four slots, numbered 0 to 3 as id, url, name and picture; readFromBuffer reads the same
        // numbers.
        int _propslen = 4;
        writer.startObject(_propslen);
        writer.addReference(0, _offsetIfco);
        writer.addReference(1, _offsetIfco2);
        writer.addReference(2, _offsetIfco3);
        writer.addReference(3, _offsetSupo);
        return writer.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Overwrites every field from the table at offset, using the slot numbers appendToBuilder
        // wrote.
        this.id = buffer.getString(offset, 0);
        this.url = buffer.getString(offset, 1);
        this.name = buffer.getString(offset, 2);
        this.profilePicture = buffer.getFlattenable(offset, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
    }
}
