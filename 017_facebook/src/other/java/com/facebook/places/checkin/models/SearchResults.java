/*
 * Holds one list of check-in places together with the texts and flags shown around it. These are
 * the search query and request id, a list type, prompt, header and footer texts, the prompt type,
 * and whether the results came from cache. It is a mutable holder whose fields setters can change
 * after construction.
 */
package com.facebook.places.checkin.models;

import com.facebook.graphql.enums.GraphQLCheckinPromptType;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.google.common.collect.Lists;

import java.util.List;

public class SearchResults {
    private List<PlacesGraphQLInterfaces$CheckinPlace> places;
    private String query;
    private String requestId;
    /**
     * Only markCached changes this, and only to true; no method sets it back.
     */
    private boolean cached;
    private SearchResults$ListType listType;
    private String promptTitle;
    private String promptSubtitle;
    private String headerTitle;
    private String headerSubtitle;
    private String footerText;
    private GraphQLCheckinPromptType checkinPromptType;
    private boolean footerVisible;

    /**
     * Defaults use empty strings instead of null for the text fields, a traditional list type and
     * a hidden footer; requestId and checkinPromptType start null because no default is set.
     */
    public SearchResults() {
        this.places = Lists.newArrayList();
        this.query = "";
        this.cached = false;
        this.listType = SearchResults$ListType.TRADITIONAL;
        this.promptTitle = "";
        this.promptSubtitle = "";
        this.headerTitle = "";
        this.headerSubtitle = "";
        this.footerText = "";
        this.footerVisible = false;
    }

    /**
     * Applies the same defaults, then replaces the fresh empty list with the given one, which is
     * kept by reference: later changes to the caller's list show through getPlaces, and a null
     * argument leaves places null.
     */
    public SearchResults(List<PlacesGraphQLInterfaces$CheckinPlace> places) {
        this.places = Lists.newArrayList();
        this.query = "";
        this.cached = false;
        this.listType = SearchResults$ListType.TRADITIONAL;
        this.promptTitle = "";
        this.promptSubtitle = "";
        this.headerTitle = "";
        this.headerSubtitle = "";
        this.footerText = "";
        this.footerVisible = false;
        this.places = places;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final String getQuery() {
        return this.query;
    }

    public final List<PlacesGraphQLInterfaces$CheckinPlace> getPlaces() {
        return this.places;
    }

    public final void markCached() {
        this.cached = true;
    }

    public final boolean isCached() {
        return this.cached;
    }

    public final void setListType(SearchResults$ListType listType) {
        this.listType = listType;
    }

    public final SearchResults$ListType getListType() {
        return this.listType;
    }

    public final void setCheckinPromptType(GraphQLCheckinPromptType checkinPromptType) {
        this.checkinPromptType = checkinPromptType;
    }

    public final GraphQLCheckinPromptType getCheckinPromptType() {
        return this.checkinPromptType;
    }

    public final void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public final void setPromptSubtitle(String promptSubtitle) {
        this.promptSubtitle = promptSubtitle;
    }

    public final String getPromptTitle() {
        return this.promptTitle;
    }

    public final String getPromptSubtitle() {
        return this.promptSubtitle;
    }

    /**
     * Replaces the list by reference without copying; getPlaces returns this same object, so edits
     * to it change these results.
     */
    public final void setPlaces(List<PlacesGraphQLInterfaces$CheckinPlace> places) {
        this.places = places;
    }

    public final void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    public final void setHeaderSubtitle(String headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    public final String getHeaderSubtitle() {
        return this.headerSubtitle;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final boolean isFooterVisible() {
        return this.footerVisible;
    }

    public final void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }
}
