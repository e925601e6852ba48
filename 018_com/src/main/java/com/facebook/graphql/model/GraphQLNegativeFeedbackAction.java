/*
 * Holds one negative-feedback action from GraphQL: an id, an action-type enum, four rich-text
 * fields and a URL string. The same public fields serve three paths: Jackson JSON through the
 * deserializer and serializer named in the annotations, Android parceling through CREATOR, the
 * Parcel constructor and writeToParcel, and tree walks through accept. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. getJsonFields returns the
 * deserializer's static field map, so the model and its deserializer share one table.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLNegativeFeedbackActionDeserializer.class)
@JsonSerialize(using = GraphQLNegativeFeedbackActionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLNegativeFeedbackAction implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this creator, and createFromParcel passes the
   * Parcel to the package-private constructor.
   */
  public static final Parcelable.Creator<GraphQLNegativeFeedbackAction> CREATOR = new Parcelable.Creator<GraphQLNegativeFeedbackAction>() {
                    @Override
                    public GraphQLNegativeFeedbackAction createFromParcel(final Parcel parcel) {
                        return new GraphQLNegativeFeedbackAction(parcel);
                    }
                    @Override
                    public GraphQLNegativeFeedbackAction[] newArray(final int n) {
                        return new GraphQLNegativeFeedbackAction[n];
                    }
                };
    @Nullable
    private GraphQLNode node = null;
    @Nullable
    private GraphQLEntity entity = null;
    @JsonProperty("id")
    @Nullable
    public String id;
    @JsonProperty("negative_feedback_action_type")
    public GraphQLNegativeFeedbackActionType negativeFeedbackActionType;
    @JsonProperty("short_summary")
    @Nullable
    public GraphQLTextWithEntities shortSummary;
    @JsonProperty("subtitle")
    @Nullable
    public GraphQLTextWithEntities subtitle;
    @JsonProperty("summary")
    @Nullable
    public GraphQLTextWithEntities summary;
    @JsonProperty("title")
    @Nullable
    public GraphQLTextWithEntities title;
    /**
     * The JSON key is url but the Java name is urlString, so the deserializer map has to link the
     * two by the exact name urlString.
     */
    @JsonProperty("url")
    @Nullable
    public String urlString;
    
    @Nullable
    public GraphQLTextWithEntities getShortSummary() {
        return this.shortSummary;
    }
    
    @Nullable
    public GraphQLTextWithEntities getSubtitle() {
        return this.subtitle;
    }
    
    @Nullable
    public GraphQLTextWithEntities getSummary() {
        return this.summary;
    }
    
    @Nullable
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }
    
    @Nullable
    public String getId() {
        return this.id;
    }

    public GraphQLNegativeFeedbackActionType getNegativeFeedbackActionType() {
        return this.negativeFeedbackActionType;
    }
    
    /**
     * Returns the deserializer's unmodifiable map. The first access runs that class's static
     * block, which also registers the deserializer.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLNegativeFeedbackActionDeserializer.jsonFieldMap;
    }
    
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.NegativeFeedbackAction;
    }
    
    /**
     * visitModel decides whether to descend. When it returns true, the non-null text fields are
     * visited in the order short summary, subtitle, summary, title. The id, type and URL are plain
     * values and are not visited. afterVisitModel runs whether or not the visitor descended, so
     * each visitModel call is paired with one afterVisitModel.
     */
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.getShortSummary() != null) {
                this.getShortSummary().accept(graphQLModelVisitor);
            }
            if (this.getSubtitle() != null) {
                this.getSubtitle().accept(graphQLModelVisitor);
            }
            if (this.getSummary() != null) {
                this.getSummary().accept(graphQLModelVisitor);
            }
            if (this.getTitle() != null) {
                this.getTitle().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    public GraphQLNegativeFeedbackAction() {
        this.id = null;
        this.negativeFeedbackActionType = GraphQLNegativeFeedbackActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.shortSummary = null;
        this.subtitle = null;
        this.summary = null;
        this.title = null;
        this.urlString = null;
    }
    
    /**
     * Object.clone makes a shallow copy, so the clone shares the same text-entity objects. Any
     * Throwable is rethrown unchanged through sneakyThrow.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Reads the seven values in the exact order writeToParcel writes them. If a field is added or
     * moved, both methods must change together, or later values are read from the wrong position.
     */
    GraphQLNegativeFeedbackAction(final Parcel parcel) {
        this.id = parcel.readString();
        this.negativeFeedbackActionType = (GraphQLNegativeFeedbackActionType)parcel.readSerializable();
        this.shortSummary = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.subtitle = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.summary = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.title = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.urlString = parcel.readString();
    }
    
    /**
     * The enum goes through Java serialization and each text entity goes through writeParcelable
     * with its class name. That lets the constructor rebuild each entity with
     * GraphQLTextWithEntities' class loader.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.id);
        parcel.writeSerializable(this.negativeFeedbackActionType);
        parcel.writeParcelable(this.shortSummary, flags);
        parcel.writeParcelable(this.subtitle, flags);
        parcel.writeParcelable(this.summary, flags);
        parcel.writeParcelable(this.title, flags);
        parcel.writeString(this.urlString);
    }
    
    /**
     * No special objects, such as file descriptors, are flagged in the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    // Rethrows the given throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
