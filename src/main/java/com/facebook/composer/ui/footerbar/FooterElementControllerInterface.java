package com.facebook.composer.ui.footerbar;

/**
 * A controller of one element of the composer footer bar, as a footer view lists them.
 */
public interface FooterElementControllerInterface {
}
