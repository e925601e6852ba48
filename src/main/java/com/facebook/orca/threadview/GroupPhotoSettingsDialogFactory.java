package com.facebook.orca.threadview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.service.model.ModifyThreadParamsBuilder;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The photo menu of a group thread: choose a new photo, or remove the one it has.
 */
public class GroupPhotoSettingsDialogFactory {
  private final Context context;
  private final SecureContextHelper secureContextHelper;
  private final BlueServiceOperationFactory operationFactory;

  public static GroupPhotoSettingsDialogFactory getInstance(InjectorLike injector) {
    return new GroupPhotoSettingsDialogFactory(
        injector.getInstance(Context.class),
        DefaultSecureContextHelper.getInstance(injector),
        DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  @Inject
  public GroupPhotoSettingsDialogFactory(
      Context context,
      SecureContextHelper secureContextHelper,
      BlueServiceOperationFactory operationFactory) {
    this.context = context;
    this.secureContextHelper = secureContextHelper;
    this.operationFactory = operationFactory;
  }

  /**
   * "Remove photo" is offered only when the thread has one. A thread that is not cached can only
   * get a photo chosen for it by its key, which the summary carries, so its menu is empty.
   */
  public AlertDialog create(@Nullable final ThreadSummary threadSummary) {
    final boolean hasThread = threadSummary != null;
    final boolean hasPhoto = hasThread && threadSummary.imageUri != null;
    CharSequence[] items;
    if (!hasThread) {
      items = new CharSequence[0];
    } else if (hasPhoto) {
      items = new CharSequence[] {
          context.getString(R.string.thread_settings_choose_photo),
          context.getString(R.string.thread_settings_remove_photo)};
    } else {
      items = new CharSequence[] {context.getString(R.string.thread_settings_choose_photo)};
    }
    return new AlertDialog.Builder(context)
        .setTitle(R.string.thread_settings_set_photo)
        .setItems(items, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
              Intent intent = GroupPhotoPickerActivity.createIntent(context, threadSummary.threadKey);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              secureContextHelper.startInternalActivity(intent, context);
            } else {
              removePhoto(threadSummary);
            }
          }
        })
        .create();
  }

  /**
   * A picture change without a picture clears the thread's photo.
   */
  void removePhoto(ThreadSummary threadSummary) {
    Bundle params = new Bundle();
    params.putParcelable("modifyThreadParams", new ModifyThreadParamsBuilder()
        .setThreadKey(threadSummary.threadKey)
        .setModifyPicture()
        .build());
    operationFactory.newInstance("modify_thread", params).start();
  }
}
