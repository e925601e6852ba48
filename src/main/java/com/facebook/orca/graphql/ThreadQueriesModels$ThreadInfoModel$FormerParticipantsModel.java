/*
 * Holds the list of participants who have left a thread and carries it through Parcel, flat
 * buffer, JSON and visitor paths, like the other list wrappers next to it. writeToParcel and the
 * Parcel constructor move the list with writeList and readArrayList, and toFlatBuffer and
 * loadFromFlatBuffer keep it as a reference in table slot 0. The Builder constructor and getNodes
 * replace a null list with an empty one, while the Parcel and flat-buffer paths assign the
 * package-visible field without that check, so code reading the field directly must allow for
 * null.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Wrapper for the connection of people who have left the thread. It holds only a list of
 * participant models, the same shape as ParticipantsModel.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel implements Flattenable, ThreadQueriesInterfaces$ThreadInfo$FormerParticipants, Cloneable {

    /**
     * The anonymous creator may call the private Parcel constructor because it is nested inside
     * this class.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel>() {
        @Override
        public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel[size];
        }
    };
    public int mutableFlags = 0;
    /**
     * Nullable because the parcel, flat-buffer and JSON paths can set it apart from the Builder;
     * only the Builder constructor guarantees a non-null list.
     */
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<ThreadQueriesModels$ParticipantInfoModel> nodes;

    public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$Builder());
    }

    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ParticipantInfoModel> getNodes() {
        // Returns an empty list in place of null, so callers can loop over the result without a
        // null test.
        return nodes == null ? ImmutableList.of() : nodes;
    }

    private ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(Parcel parcel) {
        // Uses ParticipantInfoModel's class loader to unparcel the elements written by writeList,
        // then wraps the result as an ImmutableList.
        nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The only field written, so the Parcel constructor's single readArrayList lines up with
        // it; adding a field means adding a matching read in the same order.
        parcel.writeList(nodes);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone cannot throw here because the class implements Cloneable; the copy is
            // shallow, so it shares the same participant list.
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new AssertionError("Cloning not supported.");
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$Builder builder) {
        // A Builder with no list yields an empty list rather than null.
        if (builder.nodes == null) {
            nodes = ImmutableList.of();
        }
        else {
            nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // A fixed code that is not derived from any field.
        return 576;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Calls visitModel on this wrapper and walks the participants only if it returns true and
        // the list is present; an element that is not a GraphQLVisitableModel makes the cast fail
        // with ClassCastException.
        if (visitor.visitModel(this) && nodes != null) {
            for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder builder) {
        // The list must be created before startObject, because a flat-buffer table cannot be
        // interrupted to build a child; its offset then fills slot 0 of a one-slot table.
        int nodesOffset = builder.createFlattenableList(nodes);
        builder.startObject(1);
        builder.addReference(0, nodesOffset);
        return builder.endObject();
    }

    public final void loadFromFlatBuffer(MutableFlatBuffer buffer, int offset) {
        // Reads slot 0 at the given offset as ParticipantInfoModel entries, mirroring the slot
        // toFlatBuffer writes.
        nodes = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(offset, 0, ThreadQueriesModels$ParticipantInfoModel.class));
    }
}
