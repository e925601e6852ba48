package com.facebook.orca.service.model;

/**
 * Builder handed out by {@link FetchMoreSpacesParams#newBuilder()} for a paging request.
 */
public class FetchMoreSpacesParamsBuilder {
}
