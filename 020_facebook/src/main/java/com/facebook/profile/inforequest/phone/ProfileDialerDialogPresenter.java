/*
 * Base presenter for the dialer dialog; subclasses decide what a tapped item does. It provides
 * helpers to find the first PHONE field in a ProfileRequestableFieldsData and to test whether that
 * field is requestable or already requested. It also places a call through SecureContextHelper and
 * shows an error dialog when no activity can handle the call. CALL_BUTTON_LABELS gives subclasses
 * a label resource for each phone type.
 */
package com.facebook.profile.inforequest.phone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.R;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.graphql.enums.GraphQLPhoneType;
import com.facebook.presenter.Presenter;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel;
import com.facebook.profile.inforequest.model.ProfileRequestableFieldsData;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

public abstract class ProfileDialerDialogPresenter extends Presenter<ProfileDialerDialog> {
    private final SecureContextHelper secureContextHelper;
    /**
     * Covers four phone types; looking up any other type in this immutable map returns null.
     */
    protected static final Map<GraphQLPhoneType, Integer> CALL_BUTTON_LABELS = ImmutableMap.of(GraphQLPhoneType.UNKNOWN, Integer.valueOf(R.string.timeline_call_button), GraphQLPhoneType.WORK, Integer.valueOf(R.string.timeline_work_number_call_button), GraphQLPhoneType.HOME, Integer.valueOf(R.string.timeline_home_number_call_button), GraphQLPhoneType.CELL, Integer.valueOf(R.string.timeline_cell_number_call_button));

    /**
     * Gets the dialog and the index of the tapped item in the list passed to setItems.
     */
    public abstract void onItemClicked(ProfileDialerDialog profileDialerDialog, int i);

    public ProfileDialerDialogPresenter(SecureContextHelper secureContextHelper) {
        this.secureContextHelper = secureContextHelper;
    }

    protected void dialNumber(Context context, String number) {
        Intent intent;
        // Call directly when the permission is granted, otherwise open the dialer.
        if (context.getPackageManager().checkPermission("android.permission.CALL_PHONE", context.getPackageName()) == 0) {
            intent = new Intent("android.intent.action.CALL");
        } else {
            intent = new Intent("android.intent.action.DIAL");
        }
        // The number goes into the tel: URI unchanged; for example, "5551234" becomes tel:5551234.
        intent.setData(Uri.parse("tel:" + number));
        // When no activity handles the intent, the user sees an alert and the exception does not
        // propagate.
        try {
            this.secureContextHelper.startFacebookActivity(intent, context);
        } catch (ActivityNotFoundException e) {
            new FbAlertDialogBuilder(context).setTitle(R.string.contact_card_cant_dail_number).setMessage(R.string.contact_card_device_unable_to_make_call).show();
        }
    }

    protected ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel findPhoneField(ProfileRequestableFieldsData profileRequestableFieldsData) {
        // Returns null when there are no fields or no field of type PHONE. Null entries are
        // skipped and only the first PHONE match is returned. hasData is checked first, so
        // getModel().get() is reached only when a model with fields exists.
        if (profileRequestableFieldsData.hasData()) {
            Iterator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> iterator = profileRequestableFieldsData.getModel().get().getProfileRequestableFields().iterator();
            while (iterator.hasNext()) {
                ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel next = iterator.next();
                if (next != null && GraphQLInfoRequestFieldType.PHONE.equals(next.getFieldType())) {
                    return next;
                }
            }
        }
        return null;
    }

    protected boolean isRequestable(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel profileRequestableFieldModel) {
        return GraphQLInfoRequestFieldStatus.REQUESTABLE.equals(getStatus(profileRequestableFieldModel));
    }

    protected boolean isRequested(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel profileRequestableFieldModel) {
        return GraphQLInfoRequestFieldStatus.REQUESTED.equals(getStatus(profileRequestableFieldModel));
    }

    /**
     * A null field maps to UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so isRequestable and isRequested both
     * return false for it and can take a null result from findPhoneField directly.
     */
    protected GraphQLInfoRequestFieldStatus getStatus(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel profileRequestableFieldModel) {
        return profileRequestableFieldModel != null ? profileRequestableFieldModel.getStatus() : GraphQLInfoRequestFieldStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
}
