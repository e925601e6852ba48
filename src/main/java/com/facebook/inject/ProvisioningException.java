package com.facebook.inject;

/**
 * Thrown when the injector cannot provide an instance: an unbound key, a module that cannot be
 * loaded, or a scope used where it does not apply.
 */
public class ProvisioningException extends RuntimeException {
  public ProvisioningException(String message) {
    super(message);
  }

  public ProvisioningException(String message, Throwable cause) {
    super(message, cause);
  }

  public ProvisioningException(Throwable cause) {
    super(cause);
  }
}
