/*
 * Sets every field of one type in a nodes-set model back to REQUESTABLE status, by delegating to
 * updateFieldStatus on the owning ProfileRequestableFieldsData.
 */
package com.facebook.profile.inforequest.model;

import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.facebook.timeline.data.TimelineMutableDataSource;

public final class ProfileRequestableFieldsData$TimelineRequestableFieldsCancelMutator extends TimelineMutableDataSource<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel>.ModelMutator<GraphQLInfoRequestFieldType> {
    final ProfileRequestableFieldsData data;

    public ProfileRequestableFieldsData$TimelineRequestableFieldsCancelMutator(ProfileRequestableFieldsData data) {
        // This qualified super call makes the given data source the enclosing instance of the
        // inherited inner ModelMutator, which Java requires for an inner superclass.
        data.super();
        this.data = data;
    }

    @Override
    public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel mutate(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel model, GraphQLInfoRequestFieldType fieldType) {
        // Returns a rebuilt model and leaves the argument unchanged.
        return data.updateFieldStatus(model, fieldType, GraphQLInfoRequestFieldStatus.REQUESTABLE);
    }
}
