/*
 * Immutable timeline app collection. It holds action and state info for adding and removing items,
 * its section and application, curation texts, id, items, name, a default privacy for new items,
 * requestable fields, styles, two suggestion connections, a suggestions flag, a tracking string, a
 * URL and a view prompt. The public final fields are bound to the JSON names given by
 * @JsonProperty. The Parcel constructor and writeToParcel move all twenty-one public fields
 * through a Parcel in one shared order. The no-argument constructor sets every object field to
 * null and the flag to false.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLTimelineAppCollectionStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class GeneratedGraphQLTimelineAppCollection implements Parcelable {
    /**
     * Android reads this static Parcelable.Creator to rebuild GraphQLTimelineAppCollection objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<GraphQLTimelineAppCollection> CREATOR = new GeneratedGraphQLTimelineAppCollection$1();
    private GraphQLNode graphQLNode = null;
    private GraphQLEntity graphQLEntity = null;
    /**
     * addItemActionInfo, addedItemStateInfo and removeItemActionInfo share the same type, so only
     * their position in the Parcel tells them apart when reading.
     */
    @JsonProperty("add_item_action_info")
    public final GraphQLTimelineAppCollectionMembershipStateInfo addItemActionInfo;
    @JsonProperty("added_item_state_info")
    public final GraphQLTimelineAppCollectionMembershipStateInfo addedItemStateInfo;
    @JsonProperty("app_section")
    public final GraphQLTimelineAppSection appSection;
    @JsonProperty("application")
    public final GraphQLApplication application;
    @JsonProperty("curation_nux_message")
    public final String curationNuxMessage;
    @JsonProperty("curation_search_placeholder")
    public final String curationSearchPlaceholder;
    @JsonProperty("curation_title")
    public final String curationTitle;
    @JsonProperty("curation_url")
    public final String curationUrlString;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("items")
    public final GraphQLTimelineAppCollectionItemsConnection items;
    @JsonProperty("name")
    public final String name;
    @JsonProperty("new_item_default_privacy")
    public final GraphQLPrivacyOption newItemDefaultPrivacy;
    @JsonProperty("remove_item_action_info")
    public final GraphQLTimelineAppCollectionMembershipStateInfo removeItemActionInfo;
    @JsonProperty("requestable_fields")
    public final GraphQLInfoRequestFieldsConnection requestableFields;
    @JsonProperty("style_list")
    public final ImmutableList<GraphQLTimelineAppCollectionStyle> styleList;
    /**
     * suggestions and suggestionsSearchResults have the same connection type, so only their fixed
     * Parcel position keeps them from being swapped.
     */
    @JsonProperty("suggestions")
    public final GraphQLTimelineAppCollectionSuggestionsConnection suggestions;
    @JsonProperty("suggestions_search_results")
    public final GraphQLTimelineAppCollectionSuggestionsConnection suggestionsSearchResults;
    /**
     * Primitive flag that defaults to false in the no-argument constructor and travels through a
     * Parcel as one byte.
     */
    @JsonProperty("supports_suggestions")
    public final boolean supportsSuggestions;
    @JsonProperty("tracking")
    public final String tracking;
    /**
     * Bound to the url key; like curationUrlString, it is kept as a plain string rather than a
     * parsed URL type.
     */
    @JsonProperty("url")
    public final String urlString;
    @JsonProperty("view_collection_prompt")
    public final String viewCollectionPrompt;

    protected GeneratedGraphQLTimelineAppCollection(Parcel in) {
        // Each nested object is read with readParcelable using its own class's loader, and a null
        // comes back as null; the intermediate _parsed variable only passes the value along
        // unchanged.
        GraphQLTimelineAppCollectionMembershipStateInfo __field_addItemActionInfo = (GraphQLTimelineAppCollectionMembershipStateInfo) in.readParcelable(GraphQLTimelineAppCollectionMembershipStateInfo.class.getClassLoader());
        GraphQLTimelineAppCollectionMembershipStateInfo __field_addItemActionInfo_parsed = null;
        __field_addItemActionInfo_parsed = __field_addItemActionInfo;
        addItemActionInfo = __field_addItemActionInfo_parsed;
        GraphQLTimelineAppCollectionMembershipStateInfo __field_addedItemStateInfo = (GraphQLTimelineAppCollectionMembershipStateInfo) in.readParcelable(GraphQLTimelineAppCollectionMembershipStateInfo.class.getClassLoader());
        GraphQLTimelineAppCollectionMembershipStateInfo __field_addedItemStateInfo_parsed = null;
        __field_addedItemStateInfo_parsed = __field_addedItemStateInfo;
        addedItemStateInfo = __field_addedItemStateInfo_parsed;
        GraphQLTimelineAppSection __field_appSection = (GraphQLTimelineAppSection) in.readParcelable(GraphQLTimelineAppSection.class.getClassLoader());
        GraphQLTimelineAppSection __field_appSection_parsed = null;
        __field_appSection_parsed = __field_appSection;
        appSection = __field_appSection_parsed;
        GraphQLApplication __field_application = (GraphQLApplication) in.readParcelable(GraphQLApplication.class.getClassLoader());
        GraphQLApplication __field_application_parsed = null;
        __field_application_parsed = __field_application;
        application = __field_application_parsed;
        // The four curation strings are read in the order nux message, search placeholder, title,
        // URL, which matches writeToParcel; any of them may be null.
        String __field_curationNuxMessage = in.readString();
        String __field_curationNuxMessage_parsed = null;
        __field_curationNuxMessage_parsed = __field_curationNuxMessage;
        curationNuxMessage = __field_curationNuxMessage_parsed;
        String __field_curationSearchPlaceholder = in.readString();
        String __field_curationSearchPlaceholder_parsed = null;
        __field_curationSearchPlaceholder_parsed = __field_curationSearchPlaceholder;
        curationSearchPlaceholder = __field_curationSearchPlaceholder_parsed;
        String __field_curationTitle = in.readString();
        String __field_curationTitle_parsed = null;
        __field_curationTitle_parsed = __field_curationTitle;
        curationTitle = __field_curationTitle_parsed;
        String __field_curationUrlString = in.readString();
        String __field_curationUrlString_parsed = null;
        __field_curationUrlString_parsed = __field_curationUrlString;
        curationUrlString = __field_curationUrlString_parsed;
        // id sits between the curation strings and items in both methods, so moving it on one side
        // shifts every later read.
        String __field_id = in.readString();
        String __field_id_parsed = null;
        __field_id_parsed = __field_id;
        id = __field_id_parsed;
        // items is a nested connection whose own serialization runs inside this object's stream,
        // so everything it writes is consumed before name is read.
        GraphQLTimelineAppCollectionItemsConnection __field_items = (GraphQLTimelineAppCollectionItemsConnection) in.readParcelable(GraphQLTimelineAppCollectionItemsConnection.class.getClassLoader());
        GraphQLTimelineAppCollectionItemsConnection __field_items_parsed = null;
        __field_items_parsed = __field_items;
        items = __field_items_parsed;
        String __field_name = in.readString();
        String __field_name_parsed = null;
        __field_name_parsed = __field_name;
        name = __field_name_parsed;
        GraphQLPrivacyOption __field_newItemDefaultPrivacy = (GraphQLPrivacyOption) in.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
        GraphQLPrivacyOption __field_newItemDefaultPrivacy_parsed = null;
        __field_newItemDefaultPrivacy_parsed = __field_newItemDefaultPrivacy;
        newItemDefaultPrivacy = __field_newItemDefaultPrivacy_parsed;
        GraphQLTimelineAppCollectionMembershipStateInfo __field_removeItemActionInfo = (GraphQLTimelineAppCollectionMembershipStateInfo) in.readParcelable(GraphQLTimelineAppCollectionMembershipStateInfo.class.getClassLoader());
        GraphQLTimelineAppCollectionMembershipStateInfo __field_removeItemActionInfo_parsed = null;
        __field_removeItemActionInfo_parsed = __field_removeItemActionInfo;
        removeItemActionInfo = __field_removeItemActionInfo_parsed;
        GraphQLInfoRequestFieldsConnection __field_requestableFields = (GraphQLInfoRequestFieldsConnection) in.readParcelable(GraphQLInfoRequestFieldsConnection.class.getClassLoader());
        GraphQLInfoRequestFieldsConnection __field_requestableFields_parsed = null;
        __field_requestableFields_parsed = __field_requestableFields;
        requestableFields = __field_requestableFields_parsed;
        // styleList holds GraphQLTimelineAppCollectionStyle values; readArrayList uses that
        // class's loader, and the helper turns the result into the ImmutableList field.
        List<GraphQLTimelineAppCollectionStyle> __field_styleList = in.readArrayList(GraphQLTimelineAppCollectionStyle.class.getClassLoader());
        ImmutableList<GraphQLTimelineAppCollectionStyle> __field_styleList_parsed = ImmutableListHelper.toImmutableList(__field_styleList);
        styleList = __field_styleList_parsed;
        GraphQLTimelineAppCollectionSuggestionsConnection __field_suggestions = (GraphQLTimelineAppCollectionSuggestionsConnection) in.readParcelable(GraphQLTimelineAppCollectionSuggestionsConnection.class.getClassLoader());
        GraphQLTimelineAppCollectionSuggestionsConnection __field_suggestions_parsed = null;
        __field_suggestions_parsed = __field_suggestions;
        suggestions = __field_suggestions_parsed;
        GraphQLTimelineAppCollectionSuggestionsConnection __field_suggestionsSearchResults = (GraphQLTimelineAppCollectionSuggestionsConnection) in.readParcelable(GraphQLTimelineAppCollectionSuggestionsConnection.class.getClassLoader());
        GraphQLTimelineAppCollectionSuggestionsConnection __field_suggestionsSearchResults_parsed = null;
        __field_suggestionsSearchResults_parsed = __field_suggestionsSearchResults;
        suggestionsSearchResults = __field_suggestionsSearchResults_parsed;
        // The flag is one byte: 1 reads as true and any other byte as false, matching the 1 or 0
        // that writeToParcel writes. For example, supportsSuggestions true writes 1, and 1 == 1
        // restores true.
        boolean __field_supportsSuggestions = in.readByte() == (byte) 1;
        boolean __field_supportsSuggestions_parsed = false;
        __field_supportsSuggestions_parsed = __field_supportsSuggestions;
        supportsSuggestions = __field_supportsSuggestions_parsed;
        // The last three strings, tracking, urlString and viewCollectionPrompt, close the stream
        // in the same order that writeToParcel ends with.
        String __field_tracking = in.readString();
        String __field_tracking_parsed = null;
        __field_tracking_parsed = __field_tracking;
        tracking = __field_tracking_parsed;
        String __field_urlString = in.readString();
        String __field_urlString_parsed = null;
        __field_urlString_parsed = __field_urlString;
        urlString = __field_urlString_parsed;
        String __field_viewCollectionPrompt = in.readString();
        String __field_viewCollectionPrompt_parsed = null;
        __field_viewCollectionPrompt_parsed = __field_viewCollectionPrompt;
        viewCollectionPrompt = __field_viewCollectionPrompt_parsed;
    }

    /**
     * Returns 0, so none of the written fields is reported as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-one fields in exactly the order the Parcel constructor reads them: four
     * nested objects, five strings, items, name, three nested objects, the style list, two
     * connections, the flag byte and three strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(addItemActionInfo, flags);
        dest.writeParcelable(addedItemStateInfo, flags);
        dest.writeParcelable(appSection, flags);
        dest.writeParcelable(application, flags);
        dest.writeString(curationNuxMessage);
        dest.writeString(curationSearchPlaceholder);
        dest.writeString(curationTitle);
        dest.writeString(curationUrlString);
        dest.writeString(id);
        // writeParcelable writes the nested object's class name before its data, so readParcelable
        // can find the class with the loader it is given.
        dest.writeParcelable(items, flags);
        dest.writeString(name);
        dest.writeParcelable(newItemDefaultPrivacy, flags);
        dest.writeParcelable(removeItemActionInfo, flags);
        dest.writeParcelable(requestableFields, flags);
        // writeList stores the list size followed by each element through writeValue; a null list
        // is written as a marker that readArrayList returns as null.
        dest.writeList(styleList);
        dest.writeParcelable(suggestions, flags);
        dest.writeParcelable(suggestionsSearchResults, flags);
        dest.writeByte((byte) (supportsSuggestions ? 1 : 0));
        dest.writeString(tracking);
        dest.writeString(urlString);
        dest.writeString(viewCollectionPrompt);
    }

    /**
     * Leaves every reference field null and the flag false, so code reading an instance made this
     * way must handle null for all of them, including id and items.
     */
    public GeneratedGraphQLTimelineAppCollection() {
        this.addItemActionInfo = null;
        this.addedItemStateInfo = null;
        this.appSection = null;
        this.application = null;
        this.curationNuxMessage = null;
        this.curationSearchPlaceholder = null;
        this.curationTitle = null;
        this.curationUrlString = null;
        this.id = null;
        this.items = null;
        this.name = null;
        this.newItemDefaultPrivacy = null;
        this.removeItemActionInfo = null;
        this.requestableFields = null;
        this.styleList = null;
        this.suggestions = null;
        this.suggestionsSearchResults = null;
        this.supportsSuggestions = false;
        this.tracking = null;
        this.urlString = null;
        this.viewCollectionPrompt = null;
    }
}
