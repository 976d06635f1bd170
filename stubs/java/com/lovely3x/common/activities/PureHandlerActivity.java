/* Replacement of the com.lovely3x UI library (not served): a screen without layout hooks (dialog-like screens);
 * it has the Handler, toasts and launching of CommonActivity. */
package com.lovely3x.common.activities;

public class PureHandlerActivity extends CommonActivity {
}
