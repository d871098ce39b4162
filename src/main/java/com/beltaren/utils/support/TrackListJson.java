/*
 * Converts a list of Category objects to JSON text of the form
 * {"track":[{"id":..,"name":..,"en_name":..,"bg_img_url":..,"update_date":..}]} and back. toJson
 * builds the array item by item and fromJson walks it in the same order, so a round trip keeps the
 * list order. Both methods reuse the static fields as scratch space.
 */
package com.beltaren.utils.support;

import com.beltaren.drong.model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TrackListJson {

    /**
     * These fields are static and shared by both methods, so the methods are synchronized.
     */
    private static JSONArray tracks;
    private static JSONObject root, item;
    private static String json;

    public static synchronized String toJson(List<Category> categories) {

        // 置空
        tracks = null;
        root = null;

        // 初始化
        tracks = new JSONArray();
        root = new JSONObject();


        // A JSONException on one category skips only that item; an empty list gives {"track":[]}.
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            item = new JSONObject();
            try {
                item.put("id", category.getCategoryId());
                item.put("name", category.getName());
                item.put("en_name", category.getEnName());
                item.put("bg_img_url", category.getImgUrl());
                item.put("update_date", category.getUpdateDate());
                tracks.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            root.put("track", tracks);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Generate JSON.
        json = null;
        json = root.toString();
        return json;
    }

    public static synchronized List<Category> fromJson(String json) {

        List<Category> categories = new ArrayList<>();

        // A null or empty string returns an empty list. So does text without a track array, since
        // that exception is caught below.
        if (json != null && json.length() > 0) {
            try {
                root = new JSONObject(json);
                tracks = root.getJSONArray("track");
                for (int i = 0; i < tracks.length(); i++) {
                    // root is reused for each entry. For {"track":[{"id":3,"name":"Pop"}]} the
                    // result is one Category with id 3, name Pop and the other three fields null.
                    // Entries read before an exception are still returned.
                    root = tracks.getJSONObject(i);
                    Category category = new Category();
                    // getInt throws when the id is missing, which ends parsing at this entry. A
                    // missing text key is a null that toJson left out.
                    category.setCategoryId(root.getInt("id"));
                    category.setName(root.optString("name", null));
                    category.setEnName(root.optString("en_name", null));
                    category.setImgUrl(root.optString("bg_img_url", null));
                    category.setUpdateDate(root.optString("update_date", null));
                    categories.add(category);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return categories;
    }
}
