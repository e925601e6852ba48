package com.facebook.graphql.model;

/**
 * The greeting card template an entity may stand for. An entity keeps the slot for it; no field of it is read.
 */
public class GraphQLGreetingCardTemplate {
}
