/*
 * Orders Category objects by the absolute value of their id, ascending, so -3 sorts after 2; any
 * other type fails the cast in compare.
 */
package com.beltaren.drong.model;

import java.util.Comparator;

public class CategoryComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByAbsId((Category)lhs, (Category)rhs);
    }

    public int compareByAbsId(Category arg1, Category arg2) {
        return Math.abs(arg1.getCategoryId()) - Math.abs(arg2.getCategoryId());
    }
}
