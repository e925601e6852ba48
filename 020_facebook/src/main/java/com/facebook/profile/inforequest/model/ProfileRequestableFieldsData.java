/*
 * Timeline data source that holds the nodes-set model of profile fields, along with two mutators
 * that change the status of one field type. cancelMutator sets REQUESTABLE and requestSentMutator
 * sets REQUESTED. Both work through updateFieldStatus, which builds a new model instead of editing
 * the current one. hasData reports whether there is at least one field.
 */
package com.facebook.profile.inforequest.model;

import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder;
import com.facebook.timeline.data.TimelineMutableDataSource;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public class ProfileRequestableFieldsData extends TimelineMutableDataSource<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel> {
    /**
     * Each mutator is built with this instance as its data source, so every instance owns its own
     * pair.
     */
    public final ProfileRequestableFieldsData$TimelineRequestableFieldsCancelMutator cancelMutator = new ProfileRequestableFieldsData$TimelineRequestableFieldsCancelMutator(this);
    public final ProfileRequestableFieldsData$TimelineRequestableFieldsRequestSentMutator requestSentMutator = new ProfileRequestableFieldsData$TimelineRequestableFieldsRequestSentMutator(this);

    @Override
    public boolean hasData() {
        // Returns false when the model, its field list or the list's entries are missing; for
        // example, an empty list gives false and a single-field list gives true.
        return (this.model == null || this.model.getProfileRequestableFields() == null || this.model.getProfileRequestableFields().isEmpty()) ? false : true;
    }

    // Returns a copy of the model in which every field of the given type carries the new status.
    final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel updateFieldStatus(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel model, GraphQLInfoRequestFieldType fieldType, GraphQLInfoRequestFieldStatus status) {
        // Walks the fields in order, keeping unmatched entries as the same objects and rebuilding
        // only the matching ones, so order and size are kept. For example, in a two-field list
        // where only the first field has fieldType, the first entry is rebuilt and the second
        // stays as it was.
        ImmutableList.Builder builder = ImmutableList.builder();
        Iterator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> iterator = model.getProfileRequestableFields().iterator();
        while (iterator.hasNext()) {
            ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel next = iterator.next();
            // equals is called on each field's own type, so every field needs a non-null type;
            // model and its list must also be non-null.
            if (next.getFieldType().equals(fieldType)) {
                builder.add(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder.from(next).setStatus(status).build());
            } else {
                builder.add(next);
            }
        }
        // Builder.from keeps the model's other properties and replaces only the field list.
        return ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder.from(model).setProfileRequestableFields(builder.build()).build();
    }
}
