/*
 * Starts loading categories and reports the outcome to the callback it is given.
 */
package com.beltaren.drong.listener;

public interface CategoryLoader {
    void loadCategories(CategoryCallback callback);
}
