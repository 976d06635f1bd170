/*
 * Puts one value of unknown type into a new Intent under the given key, choosing the putExtra
 * overload from the value's runtime type.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds result/launch intents carrying one extra.
 */
public class IntentUtils {

    /**
     * @return a new Intent holding value under key; null, Bundle, Parcelable, Serializable and
     * CharSequence values are put as such, anything else as its text.
     */
    public static Intent makeIntent(String key, Object value) {
        Intent intent = new Intent();
        if (value == null) {
            // The String cast chooses one overload for null, so the extra reads back as a null
            // String.
            intent.putExtra(key, (String) null);
        } else if (value instanceof String) {
            // String is tested before CharSequence so plain strings can still be read with
            // getStringExtra.
            intent.putExtra(key, (String) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            // Bundle comes before Parcelable because a Bundle is also Parcelable. Parcelable comes
            // before Serializable, so an object that is both goes in as Parcelable.
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            // Integer, Long, Boolean, Double… are Serializable, so they keep their type.
            intent.putExtra(key, (Serializable) value);
        } else {
            // Any other value is stored as its String.valueOf text.
            intent.putExtra(key, String.valueOf(value));
        }
        return intent;
    }
}
