package com.facebook.auth.component;

import com.facebook.http.protocol.BatchComponent;

/**
 * Fetches what the app needs right after a user signs in, as part of the sign-in batch.
 */
public interface LoginComponent {

  /**
   * @return the component, or null when there is nothing to fetch
   */
  BatchComponent getLoginBatchComponent();
}
