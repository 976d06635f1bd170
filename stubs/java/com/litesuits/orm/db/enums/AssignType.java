/* Replacement of LiteOrm (com.litesuits.orm, not served): who assigns a primary key. */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** the database numbers new rows; the number is written back into the field */
    AUTO_INCREMENT,
    /** the object carries its own key; saving a row with the same key replaces it */
    BY_MYSELF
}
