/*
 * Holds a contacts tab: a tab type, a list of style values, an id, title and summary texts, an
 * icon, and tracking and URL strings, all in final fields. Instances come empty from the
 * no-argument constructor or filled from a parcel. getId exposes the id for the persistable-node
 * interface, and accept reports each field to a visitor under both its JSON key and its Java name.
 * writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLContactsTabStyle;
import com.facebook.graphql.enums.GraphQLContactsTabType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLContactsTab implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLContactsTab> CREATOR;
    @Nullable
    private GraphQLNode modelTreeNode;
    @JsonProperty(value="contacts_tab_style_list")
    @Nullable
    public final ImmutableList<GraphQLContactsTabStyle> contactsTabStyleList;
    @JsonProperty(value="contacts_tab_type")
    public final GraphQLContactsTabType contactsTabType;
    @JsonProperty(value="id")
    @Nullable
    public final String id;
    @JsonProperty(value="short_summary")
    @Nullable
    public final GraphQLTextWithEntities shortSummary;
    @JsonProperty(value="summary")
    @Nullable
    public final GraphQLTextWithEntities summary;
    @JsonProperty(value="tab_icon")
    @Nullable
    public final GraphQLImage tabIcon;
    @JsonProperty(value="title")
    @Nullable
    public final GraphQLTextWithEntities title;
    @JsonProperty(value="tracking")
    @Nullable
    public final String tracking;
    @JsonProperty(value="url")
    @Nullable
    public final String urlString;

    static {
        CREATOR = new GeneratedGraphQLContactsTab$1();
    }

    public GeneratedGraphQLContactsTab() {
        super();
        this.modelTreeNode = null;
        this.contactsTabStyleList = ImmutableList.of();
        // A missing tab type becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, and the
        // style list starts empty rather than null.
        this.contactsTabType = GraphQLContactsTabType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.id = null;
        this.shortSummary = null;
        this.summary = null;
        this.tabIcon = null;
        this.title = null;
        this.tracking = null;
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same style list, text, and
        // image objects as this instance.
        return super.clone();
    }

    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map rather than building a new one on each
        // call.
        return GraphQLContactsTabDeserializer.jsonFields;
    }

    @Override
    @Nullable
    public String getId() {
        // Returns the id field as stored, which is null on a default-constructed instance.
        return this.id;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.ContactsTab;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The fields are visited only when visitModel returns true; afterVisitModel runs either
        // way.
        if(visitor.visitModel(this)) {
            visitor.visitListField("contacts_tab_style_list", "contactsTabStyleList", this.contactsTabStyleList, this);
            visitor.visitEnumField("contacts_tab_type", "contactsTabType", this.contactsTabType, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitModelField("short_summary", "shortSummary", this.shortSummary, this);
            visitor.visitModelField("summary", "summary", this.summary, this);
            visitor.visitModelField("tab_icon", "tabIcon", this.tabIcon, this);
            visitor.visitModelField("title", "title", this.title, this);
            visitor.visitStringField("tracking", "tracking", this.tracking, this);
            // Here the JSON key url differs from the Java field name urlString, and the visitor is
            // given both.
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }

        visitor.afterVisitModel(this);
    }

    protected GeneratedGraphQLContactsTab(Parcel src) {
        super();
        this.modelTreeNode = null;
        // Fields are read strictly in writeToParcel's order: style list, type, id, short summary,
        // summary, icon, title, tracking, url. Each nested model passes its own class loader so
        // readParcelable can resolve its class.
        this.contactsTabStyleList = ImmutableListHelper.toImmutableList(src.readArrayList(GraphQLContactsTabStyle.class.getClassLoader()));
        // The enum travels through Java serialization, so this cast recovers the constant that
        // writeSerializable stored.
        this.contactsTabType = (GraphQLContactsTabType)src.readSerializable();
        this.id = src.readString();
        this.shortSummary = src.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.summary = src.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tabIcon = src.readParcelable(GraphQLImage.class.getClassLoader());
        this.title = src.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = src.readString();
        this.urlString = src.readString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeList(this.contactsTabStyleList);
        // Writes the enum with Java serialization to match the readSerializable call in the Parcel
        // constructor.
        out.writeSerializable(this.contactsTabType);
        out.writeString(this.id);
        out.writeParcelable(this.shortSummary, flags);
        out.writeParcelable(this.summary, flags);
        out.writeParcelable(this.tabIcon, flags);
        out.writeParcelable(this.title, flags);
        out.writeString(this.tracking);
        out.writeString(this.urlString);
    }
}
