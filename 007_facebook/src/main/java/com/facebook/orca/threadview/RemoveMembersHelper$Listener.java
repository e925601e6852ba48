/*
 * Receives the outcome of a member removal started by RemoveMembersHelper.
 */
package com.facebook.orca.threadview;

import com.facebook.fbservice.service.ServiceException;

public interface RemoveMembersHelper$Listener {
   void onSuccess();

   void onError(ServiceException e);
}
