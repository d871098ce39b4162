/*
 * Receives the outcome of a category load: the parsed list, or an error code and message.
 */
package com.beltaren.drong.listener;

import com.beltaren.drong.model.Category;

import java.util.List;

public interface CategoryCallback {
    void onSuccess(List<Category> categoryList);
    void onError(int errCode, String msg);
}
