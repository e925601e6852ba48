/*
 * Immutable text value of a business-info entry: a string plus a list of ranges models that mark
 * spans in it. It converts to GraphQLTextWithEntities by mapping each range through the
 * ValueModel$1 function. It also lets a GraphQLModelVisitor descend into its ranges and
 * round-trips through a Parcel with the text first and the list second. JSON binding goes through
 * the named generated deserializer and serializer.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelDeserializer.class)
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelSerializer.class)
public final class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel implements PageInformationDataInterfaces$PageInformationData$BusinessInfo$Value, Cloneable {
    /**
     * This field is assigned in the static block at the end of the class, not inline.
     */
    public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel> CREATOR;
    @JsonProperty("ranges")
    @Nullable
    final ImmutableList<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel> ranges;
    @JsonProperty("text")
    @Nullable
    final String text;

    private PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel() {
        this(new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$Builder());
    }

    @Deprecated
    public GraphQLTextWithEntities toGraphQLTextWithEntities() {
        com.facebook.graphql.model.GeneratedGraphQLTextWithEntities$Builder builder = new com.facebook.graphql.model.GeneratedGraphQLTextWithEntities$Builder();
        builder.setText(this.text);
        // When ranges is null, this step is skipped and the result builder keeps its own default
        // for ranges.
        if (this.ranges != null) {
            // Iterables.transform gives a lazy view, and ImmutableList.copyOf forces every
            // conversion now. Two ranges therefore yield a two-element list of
            // GraphQLEntityAtRange in the same order.
            builder.setRanges(ImmutableList.copyOf(Iterables.transform(this.ranges, new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$1(this))));
        }
        return builder.build();
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true and ranges exist. afterVisitModel
        // runs in every case, so the visitor's enter and exit calls stay paired.
        if (visitor.visitModel(this) && this.ranges != null) {
            Iterator it = this.ranges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Text goes first and the list second, matching the read order in the Parcel constructor.
        // writeList stores each range together with its class so the range can be rebuilt.
        parcel.writeString(this.text);
        parcel.writeList(this.ranges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel(Parcel parcel) {
        this.text = parcel.readString();
        // The list is read with the RangesModel class loader so its Parcelable elements can be
        // instantiated, and is then wrapped as an ImmutableList.
        this.ranges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel.class.getClassLoader()));
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelDeserializer.jsonFieldMap;
    }

    private PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$Builder b) {
        this.text = b.text;
        // A null builder list is replaced by an empty ImmutableList. Instances built this way
        // never hold null ranges, so accept and the conversion see zero ranges instead.
        if (b.ranges == null) {
            this.ranges = ImmutableList.of();
        } else {
            this.ranges = b.ranges;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        CREATOR = new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$3();
    }
}
