/*
 * Drives the person card's dialer dialog. It lists the person's saved phones for calling, or, when
 * none are saved, offers one row to request the phone number or to cancel a pending request.
 * populateDialer runs from attachView when a view is present; it fills phoneNumbers and the shown
 * labels in the same order, and onItemClicked reads that state back by position. A cancel is
 * applied optimistically through a model transaction on requestableFieldsData before the server
 * call. The shared callback then commits it on success, or rolls it back and shows a toast on
 * failure.
 */
package com.facebook.entitycardsplugins.person.widget.actionbar;

import android.content.res.Resources;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.SecureContextHelper;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNamePartFieldsModel;
import com.facebook.inject.Assisted;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel;
import com.facebook.profile.inforequest.model.ProfileRequestableFieldsData;
import com.facebook.profile.inforequest.phone.ProfileDialerDialog;
import com.facebook.profile.inforequest.phone.ProfileDialerDialogPresenter;
import com.facebook.profile.inforequest.services.InfoRequestHelper;
import com.facebook.timeline.data.DataSource$DataType;
import com.facebook.timeline.data.TimelineMutableDataSource;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonCardDialerDialogPresenter extends ProfileDialerDialogPresenter {

  /**
   * Package-visible and read by the anonymous callback, which shows the failure toast through it.
   */
  final Provider<Toaster> toaster;
  /**
   * Holds the optimistic cancel begun in onItemClicked; the callback commits or rolls it back only
   * while it is still pending, and a later cancel replaces it.
   */
  TimelineMutableDataSource.ModelTransaction modelTransaction;

  private final PersonCardGraphQLModels$PersonCardModel personCardModel;
  private final Provider<BlueServiceOperationFactory> operationFactory;
  private final Provider<Executor> uiExecutor;
  private final Provider<FbErrorReporter> errorReporter;
  private final Provider<FbUriIntentHandler> uriIntentHandler;
  private final Resources resources;

  private final ProfileRequestableFieldsData requestableFieldsData;
  /**
   * Universal numbers for the dialog rows, index-aligned with the labels built in populateDialer;
   * when empty, the dialog shows the request or cancel row instead of phones.
   */
  private List<String> phoneNumbers = Lists.newArrayList();
  /**
   * Set only on the no-phone path of populateDialer, and read by onItemClicked when phoneNumbers
   * is empty.
   */
  private ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel requestableField;
  private InfoRequestHelper.Callback callback = new InfoRequestHelper.Callback() {

    // A RollbackException from commit is caught and dropped, so this path never shows the user an
    // error.
    @Override
    public void onRequestSucceeded() {
      // Apply the pending cancel state
      if (modelTransaction != null && modelTransaction.isPending()) {
        try {
          modelTransaction.commit();
        } catch (TimelineMutableDataSource.RollbackException ignored) {
        }
      }
    }

    // The toast is shown even when no transaction is pending.
    @Override
    public void onRequestFailed() {
      // Roll back pending cancel state
      if (modelTransaction != null && modelTransaction.isPending()) {
        modelTransaction.rollback();
      }
      toaster.get().show(new ToastBuilder(R.string.who_cancel_failure));
    }
  };

  @Inject
  public PersonCardDialerDialogPresenter(
      @Assisted PersonCardGraphQLModels$PersonCardModel personCardModel,
      Provider<BlueServiceOperationFactory> operationFactory,
      @ForUiThread Provider<Executor> uiExecutor,
      Provider<FbErrorReporter> errorReporter,
      Provider<FbUriIntentHandler> uriIntentHandler,
      Resources resources,
      SecureContextHelper secureContextHelper,
      Provider<Toaster> toaster) {
    super(secureContextHelper);
    this.operationFactory = operationFactory;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
    this.uriIntentHandler = uriIntentHandler;
    this.resources = resources;
    this.toaster = toaster;
    this.personCardModel = personCardModel;
    this.requestableFieldsData = new ProfileRequestableFieldsData();
    // Wraps the card's requestable fields so that its cancelMutator can stage the optimistic
    // cancel used in onItemClicked.
    this.requestableFieldsData.setModel(personCardModel.getRequestableFields(),
        DataSource$DataType.ALL);
  }

  /**
   * Positions match the rows set by populateDialer: with phones, position 1 dials
   * phoneNumbers.get(1). Without phones there is at most one row, so position is not read and the
   * choice rests on requestableField alone. If the field is neither requestable nor requested, the
   * click does nothing and the dialog stays open.
   */
  @Override
  public void onItemClicked(ProfileDialerDialog dialog, int position) {
    if (!phoneNumbers.isEmpty()) { // Dialer dialog shows phones
      dialog.dismiss();
      dialNumber(dialog.getContext(), phoneNumbers.get(position));
    } else { // Dialer dialog shows "request phone" or "cancel request phone"
      if (isRequestable(requestableField)) { // Allow "Request phone number"
        dialog.dismiss();
        // Builds the info-request link from the profile id and the PHONE field type, then opens it
        // with the first-name bundle as extras.
        String targetUri = StringLocaleUtil.format(FBLinks.profileInfoRequest,
            personCardModel.getId(),
            GraphQLInfoRequestFieldType.PHONE);
        uriIntentHandler.get().open(dialog.getContext(), targetUri, buildProfileNameBundle());
      } else if (isRequested(requestableField)) { // Allow "Cancel pending request"
        /** Optimistically frontrun the server before we know whether
         * we can cancel */
        modelTransaction = requestableFieldsData.cancelMutator.beginTransaction(
            GraphQLInfoRequestFieldType.PHONE);
        // The transaction is begun before the request is sent, so it exists by the time the
        // callback runs; the id is passed as a string and the callback is run on the UI executor.
        InfoRequestHelper.cancelRequest(
            GraphQLInfoRequestFieldType.PHONE,
            String.valueOf(personCardModel.getId()),
            operationFactory.get(),
            callback,
            uiExecutor.get());
        dialog.dismiss();
      }
    }
  }

  @Override
  protected void attachView() {
    // Rows are built only when a view is attached; otherwise nothing is populated.
    refreshDialog();
  }

  private void refreshDialog() {
    Optional<ProfileDialerDialog> profileDialerDialogOptional = getView();
    if (profileDialerDialogOptional.isPresent()) {
      populateDialer(profileDialerDialogOptional.get());
    }
  }

  private void populateDialer(ProfileDialerDialog dialerDialog) {
    dialerDialog.setPresenter(this);

    // Clear and re-populate
    phoneNumbers.clear();
    // Rebuilt on every call and passed to setItems, so its order defines the click positions.
    List<String> formattedPhones = Lists.newArrayList();
    List<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> allPhones =
        personCardModel.getAllPhones();
    // A null list and an empty list both count as no saved phones.
    if (allPhones == null || allPhones.isEmpty()) { // User does not have any saved phones
      // Determine requestability
      requestableField = findPhoneField(requestableFieldsData);
      if (isRequestable(requestableField)) { // Can request user's phone number
        formattedPhones.add(resources.getString(R.string.timeline_request_phone_number));
      } else if (isRequested(requestableField)) { // Allow cancellation of requests
        formattedPhones.add(resources.getString(R.string.timeline_cancel_phone_number_request));
      } else { // Unknown status, let's log it
        // No row is added in this case, so the dialog receives an empty list.
        errorReporter.get().softReport("timeline_invalid_requestable_field_status",
            getStatus(requestableField).toString());
      }
    } else { // User has saved phones
      // Populate the dialer
      for (ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel phone :
          allPhones) {
        // Entries without a phone number are skipped in both lists, which keeps labels and numbers
        // at equal indexes; for example, phones [A, null, B] give row 0 for A and row 1 for B.
        if (phone != null && phone.getPhoneNumber() != null) {
          phoneNumbers.add(phone.getPhoneNumber().getUniversalNumber());
          // The label is the string resource chosen by phone type, formatted with the display
          // number, while the dialed value is the universal number.
          formattedPhones.add(StringLocaleUtil.formatLocalized(
              resources.getString(CALL_BUTTON_LABELS.get(phone.getPhoneType())),
              phone.getPhoneNumber().getDisplayNumber()));
        }
      }
    }
    dialerDialog.setItems(formattedPhones);
  }

  private Bundle buildProfileNameBundle() {
    Bundle bundle = new Bundle();
    // Carries only the FIRST name part under profile_name; the value is null when no such part is
    // found.
    bundle.putString("profile_name", extractNamePart(
      personCardModel.getStructuredName().getText(),
      personCardModel.getStructuredName().getParts(),
      GraphQLStructuredNamePart.FIRST));
    return bundle;
  }

  /**
   * Part offsets and lengths are treated as code points and turned into char indexes with
   * offsetByCodePoints before substring. For "Ana Li" with a FIRST part at offset 0 and length 3,
   * start is 0, end is 3, and the result is "Ana". A character outside the Basic Multilingual
   * Plane counts as one code point but two chars, so plain char offsets would cut it. The first
   * matching part wins; null is returned when namePartType is null or no part matches.
   */
  private String extractNamePart(
      String name,
      ImmutableList<CommonGraphQL2Models$DefaultNamePartFieldsModel> nameParts,
      GraphQLStructuredNamePart namePartType) {
    if (namePartType != null) {
      for (CommonGraphQL2Models$DefaultNamePartFieldsModel part : nameParts) {
        if (namePartType.equals(part.getPart())) {
          int start = name.offsetByCodePoints(0, part.getOffset());
          return name.substring(start, name.offsetByCodePoints(start, part.getLength()));
        }
      }
    }
    return null;
  }
}
