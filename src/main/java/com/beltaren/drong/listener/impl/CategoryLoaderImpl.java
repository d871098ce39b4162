/*
 * Fetches the category list from the remote API and turns the JSON reply into Category objects.
 * loadCategories returns at once: ThreadUtil runs the request, and ApiClient calls back with the
 * raw reply, which is parsed and handed to the CategoryCallback. A reply with ret 0 yields
 * onSuccess with the list. Any other ret passes the server's err_code and msg to onError, and any
 * exception along the way becomes onError with code 40002. Nothing here moves the callback to the
 * caller's thread, so the presenters post results through a Handler themselves.
 */
package com.beltaren.drong.listener.impl;

import com.beltaren.drong.listener.CategoryCallback;
import com.beltaren.drong.listener.CategoryLoader;
import com.beltaren.drong.model.Category;
import com.beltaren.utils.support.ThreadUtil;
import com.beltaren.utils.web.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryLoaderImpl implements CategoryLoader {

    @Override
    public void loadCategories(final CategoryCallback callback) {
        try {
        	ThreadUtil.startThread(new Runnable() {
        		@Override
        		public void run() {
        			try {
        				ApiClient.request("GetFirmwareCategory", null, new ApiClient.Callback() {
        					@Override
        					public void onSuccess(Object result) {
        						if(result.toString() != null) {
        							try {
        								JSONObject resultJson = new JSONObject(result.toString());
        								System.out.println("resultSrt = " + result.toString());

        								// All three header fields are read before ret is checked.
        								// A reply missing err_code or msg therefore fails with
        								// 40002 even when ret is 0.
        								int ret = resultJson.getInt("ret");
        								int errCode = resultJson.getInt("err_code");
        								String retMsg = resultJson.getString("msg");

        								if (ret == 0) {
        									JSONObject jsonData = resultJson.getJSONObject("data");
        									JSONArray jsonCategories = jsonData.getJSONArray("categories");

        									List<Category> list = new ArrayList<Category>();

        									// An empty categories array still reaches onSuccess,
        									// with an empty list.
        									if (jsonCategories.length() > 0) {
        										for (int i = 0; i < jsonCategories.length(); ++i) {
        											JSONObject temp = jsonCategories.getJSONObject(i);
        											Category category = new Category();
        											// Each entry must carry all five keys. One missing
        											// key aborts the whole list with error 40002 instead
        											// of skipping that entry.
        											category.setCategoryId(temp.getInt("id"));
        											category.setName(temp.getString("name"));
        											category.setEnName(temp.getString("en_name"));
        											category.setImgUrl(temp.getString("bg_img_url"));
        											category.setUpdateDate(temp.getString("update_date"));

        											list.add(category);
        										}
        									}

        									callback.onSuccess(list); // success response data
        								} else {
        									callback.onError(errCode, retMsg);
        								}
        							} catch (Exception e) {
        								e.printStackTrace();
        								callback.onError(40002, e.getMessage());
        							}
        						}
        					}

        					@Override
        					public void onFailure(Exception e) {
        						// Transport failures reported by ApiClient use the same code,
        						// 40002, as parse errors, so a callback cannot tell them apart by
        						// code.
        						callback.onError(40002, e.getMessage());
        					}
        				});
                    } catch (Exception e) {
                        // Covers exceptions thrown while issuing the request itself, as opposed to
                        // those raised inside ApiClient's callbacks.
                        e.printStackTrace();
                        callback.onError(40002, e.getMessage());
        			}
        		}
        	});
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(40002, e.getMessage());
        }
    }
}
