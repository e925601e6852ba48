package com.facebook.graphql.model;

/**
 * One item of an item list feed unit.
 */
public interface ItemListFeedUnitItem {
}
