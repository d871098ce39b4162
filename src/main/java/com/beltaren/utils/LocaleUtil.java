package com.beltaren.utils;

import android.content.Context;

public class LocaleUtil {

    /**
     * True when the context's locale language is Chinese, whatever its country.
     */
    public static boolean isChinese(Context context) {
        // Reads the resources' configuration, not the system default locale.
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }
}
