/*
 * Type of one entry in a suggest-edits field's list of options; it declares no getters.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface SuggestEditsInterfaces$SuggestEditsField$Options$Edges extends Parcelable, GraphQLVisitableModel {
}
