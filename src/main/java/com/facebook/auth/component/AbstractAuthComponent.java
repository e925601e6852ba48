package com.facebook.auth.component;

/**
 * Base of auth components: every callback does nothing until overridden.
 */
public abstract class AbstractAuthComponent implements AuthComponent {
}
