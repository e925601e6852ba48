/*
 * Holds the five fields of a discovery card item, final and possibly null, and moves them between
 * JSON keys, Android parcels and a visitor walk. getId exposes id as the persistable node's
 * identity. writeToParcel and the Parcel constructor share one field order: id, node,
 * recommendationReason, subtitle, urlString. CREATOR rebuilds parcels as the concrete
 * GraphQLDiscoveryCardItem.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLDiscoveryCardItem
    implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

    public static final Parcelable.Creator<GraphQLDiscoveryCardItem> CREATOR = new GeneratedGraphQLDiscoveryCardItem$1();
    @JsonProperty("id")
    @Nullable
    public final String id;
    /**
     * A nested GraphQLNode, visited and parceled as a model, like the text fields.
     */
    @JsonProperty("node")
    @Nullable
    public final GraphQLNode node;
    @JsonProperty("recommendation_reason")
    @Nullable
    public final GraphQLTextWithEntities recommendationReason;
    @JsonProperty("subtitle")
    @Nullable
    public final GraphQLTextWithEntities subtitle;
    @JsonProperty("url")
    @Nullable
    public final String urlString;

    /**
     * Assigns null to each final field, giving an item with no data.
     */
    public GeneratedGraphQLDiscoveryCardItem() {
      this.id = null;
      this.node = null;
      this.recommendationReason = null;
      this.subtitle = null;
      this.urlString = null;
    }

    /**
     * Shallow copy; the clone shares its node and text objects with this instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
    @Nullable
    private GraphQLNode cachedNode = null;

    /**
     * Null when the item has no id, for example after the no-argument constructor.
     */
    @Override
    @Nullable
    public String getId() {
      return this.id;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return GraphQLDiscoveryCardItemDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.DiscoveryCardItem;
    }

    /**
     * Fields are visited in JSON-key order only when visitModel returns true; afterVisitModel runs
     * in both cases.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      if(visitor.visitModel(this)) {
        visitor.visitStringField("id", "id", this.id, this);
        visitor.visitModelField("node", "node", this.node, this);
        visitor.visitModelField("recommendation_reason", "recommendationReason", this.recommendationReason, this);
        visitor.visitModelField("subtitle", "subtitle", this.subtitle, this);
        visitor.visitStringField("url", "urlString", this.urlString, this);
      }
      visitor.afterVisitModel(this);
    }

    /**
     * Reads in the order writeToParcel writes: a string, three parcelables, then a string. If the
     * order drifted, for example with node read before id, the string's bytes would be taken as a
     * parcelable.
     */
    protected GeneratedGraphQLDiscoveryCardItem(Parcel source) {
      this.id = source.readString();
      {
        // Read with GraphQLNode's class loader so the node's class can be found; a null written
        // for node comes back as null.
        GraphQLNode node =
            (GraphQLNode) source.readParcelable(
                                           GraphQLNode.class.getClassLoader());
        this.node = node;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.recommendationReason = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.subtitle = value;
      }
      this.urlString = source.readString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes the five fields in the order the Parcel constructor reads them; flags is passed to
     * each nested parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      parcel.writeParcelable(this.node, flags);
      parcel.writeParcelable(this.recommendationReason, flags);
      parcel.writeParcelable(this.subtitle, flags);
      parcel.writeString(this.urlString);
    }

}
