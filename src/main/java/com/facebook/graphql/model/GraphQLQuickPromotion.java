package com.facebook.graphql.model;

/**
 * The quick promotion an entity may stand for. An entity keeps the slot for it; no field of it is read.
 */
public class GraphQLQuickPromotion {
}
