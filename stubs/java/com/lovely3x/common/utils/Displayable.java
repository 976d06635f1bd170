/* Replacement of the com.lovely3x UI library (not served): an item that can be shown by text and keyed by an id. */
package com.lovely3x.common.utils;

public interface Displayable {

    String display();

    String getUniqueID();
}
