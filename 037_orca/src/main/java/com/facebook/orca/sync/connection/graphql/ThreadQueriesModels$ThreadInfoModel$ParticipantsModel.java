/*
 * Immutable list of participant models, built from a builder, from a Parcel, or by Jackson via the
 * annotated deserializer and serializer. The builder path turns a missing list into an empty one,
 * while the Parcel path keeps whatever ImmutableListHelper returns for the list read back. accept
 * walks the tree: it reports this node, and only if the visitor returns true does it pass the
 * visitor to each participant in list order. writeToParcel and the Parcel constructor mirror each
 * other, with one list written and one read.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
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

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ParticipantsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ParticipantsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$ParticipantsModel
    implements ThreadQueriesInterfaces$ThreadInfo$Participants, Cloneable
{

    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<ThreadQueriesModels$ParticipantInfoModel> nodes;

    // Entry point used by the parcel creator.
    ThreadQueriesModels$ThreadInfoModel$ParticipantsModel(Parcel parcel, byte marker)
    {
        // The marker byte is never read; it exists only so the creator can reach a constructor
        // that is not private.
        this(parcel);
    }

    private ThreadQueriesModels$ThreadInfoModel$ParticipantsModel()
    {
        // The fresh builder's nodes is null, so the model ends up holding an empty list.
        this(new ThreadQueriesModels$ThreadInfoModel$ParticipantsModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$ParticipantsModel(Parcel parcel)
    {
        // The element class's loader is passed so readArrayList can find ParticipantInfoModel when
        // rebuilding each list element.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeList(this.nodes);
    }

    @Override
    public final Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$ParticipantsModel(ThreadQueriesModels$ThreadInfoModel$ParticipantsModel$Builder builder)
    {
        // Null is normalised to ImmutableList.of() here, so a model built from a builder never
        // returns null from getNodes.
        if (builder.nodes == null)
        {
            this.nodes = ImmutableList.of();
        }
        else
        {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        return ThreadQueriesModels_ThreadInfoModel_ParticipantsModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Nullable
    public final ImmutableList<ThreadQueriesModels$ParticipantInfoModel> getNodes()
    {
        return nodes;
    }

    public final int getGraphQLType()
    {
        return 525;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor)
    {
        // Children are skipped when visitModel returns false or nodes is null; each element must
        // be a GraphQLVisitableModel or the cast fails.
        if ((visitor.visitModel(this)) && (this.nodes != null))
        {
            Iterator iterator = this.nodes.iterator();
            while (iterator.hasNext())
            {
                GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
                model.accept(visitor);
            }
        }
    }

    // Throws the given throwable unchecked, so callers need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ParticipantsModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$ParticipantsModel$1();
    public int modelFlags = 0;
}
