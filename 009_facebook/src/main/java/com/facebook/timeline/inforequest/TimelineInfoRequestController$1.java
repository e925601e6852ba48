/*
 * Subscribes to info-request-sent navigation events for the given ParcelUuid, and on each one
 * records locally that the phone field has been requested. It reads the controller's cached
 * requestable-fields model, has the fields updater mark the PHONE field as sent, and stores the
 * returned model back as LOCAL data, so no network fetch is involved.
 */
package com.facebook.timeline.inforequest;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.profile.inforequest.event.InfoRequestEvents;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.facebook.timeline.data.DataSource$DataType;

class TimelineInfoRequestController$1 extends InfoRequestEvents.InfoRequestSentNavigationEventSubscriber {
    final TimelineInfoRequestController controller;

    TimelineInfoRequestController$1(TimelineInfoRequestController timelineInfoRequestController, ParcelUuid parcelUuid) {
        super(parcelUuid);
        this.controller = timelineInfoRequestController;
    }

    /**
     * The event's contents are not read; every event marks PHONE.
     */
    public final void onEvent(InfoRequestEvents.InfoRequestSentNavigationEvent fbEvent) {
        updatePhoneField();
    }

    private void updatePhoneField() {
        ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel model = this.controller.requestableFieldsData.fieldsUpdater.markRequestSent(
                (ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel) this.controller.requestableFieldsData.getCachedModel().get(),
                GraphQLInfoRequestFieldType.PHONE);
        this.controller.requestableFieldsData.setModel(model, DataSource$DataType.LOCAL);
    }
}
