/*
 * Saves and reads one category-list JSON string under the key TempCategories in a private
 * preferences file. Saving uses commit, which writes synchronously and returns whether it
 * succeeded; reading gives an empty string when nothing was saved.
 */
package com.beltaren.utils.support;

import android.content.Context;
import android.content.SharedPreferences;

public class CategoryPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("funiatens",
                Context.MODE_PRIVATE);
    }

    /**
     * 保存分类列表json
     *
     * @param context
     * @return
     */
    public static boolean saveTempCategories(Context context, String json) {
        return getPrefs(context).edit().putString("TempCategories", json)
                .commit();
    }

    /**
     * 读取本地保存的分类列表json
     *
     * @param context
     * @return
     */
    public static String getTempCategories(Context context) {
        return getPrefs(context).getString("TempCategories", "");
    }

}
