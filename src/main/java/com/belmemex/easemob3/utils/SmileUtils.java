/*
 * Turns chat text into a Spannable with no spans added, so emoji codes show as typed; a null text
 * gives an empty Spannable.
 */
package com.belmemex.easemob3.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * 表情文本工具. 项目中没有表情图片, 表情代码按原文显示.
 */
public class SmileUtils {

    public static Spannable getSmiledText(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
