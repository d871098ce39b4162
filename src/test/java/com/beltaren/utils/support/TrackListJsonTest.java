/*
 * Checks TrackListJson against CategoryComparator: categories sorted by the size of their id
 * survive a round trip through toJson and fromJson, including a null name. For input that breaks
 * off midway, fromJson keeps the categories read before the break and returns an empty list when
 * none were read.
 */
package com.beltaren.utils.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltaren.drong.model.Category;
import com.beltaren.drong.model.CategoryComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TrackListJsonTest {

    /**
     * The date uses the id's absolute value, so it forms a valid date only for ids from -9 to 9
     * other than 0.
     */
    private static Category category(int id, String enName) {
        Category category = new Category();
        category.setCategoryId(id);
        category.setName("名" + id);
        category.setEnName(enName);
        category.setImgUrl("");
        category.setUpdateDate("2026-01-0" + Math.abs(id) + " 00:00:00");
        return category;
    }

    @Test
    public void categoriesSortByTheSizeOfTheirIdAndComeBackFromJson() {
        List<Category> categories = new ArrayList<>(Arrays.asList(category(3, "C"), category(-2, "B"), category(1, "A")));
        // Sorting by the size of the id turns 3, -2, 1 into 1, -2, 3, so A comes first and id -2
        // second.
        Collections.sort(categories, new CategoryComparator());
        List<Category> back = TrackListJson.fromJson(TrackListJson.toJson(categories));
        // toString is compared as a whole, so every field of every category must come back
        // unchanged.
        assertEquals(categories.toString(), back.toString());
        assertEquals("A", back.get(0).getEnName());
        assertEquals(-2, back.get(1).getCategoryId());

        // A null name must also survive the round trip.
        categories.get(1).setName(null);
        back = TrackListJson.fromJson(TrackListJson.toJson(categories));
        assertEquals(categories.toString(), back.toString());
    }

    @Test
    public void badJsonGivesWhatWasReadBeforeIt() {
        assertTrue(TrackListJson.fromJson("").isEmpty());
        assertTrue(TrackListJson.fromJson("not json").isEmpty());
        String json = TrackListJson.toJson(Arrays.asList(category(1, "A"), category(2, "B")));
        // Removing the second category's id field breaks its entry, so only A, read before it, is
        // returned.
        List<Category> read = TrackListJson.fromJson(json.replace("\"id\":2,", ""));
        assertEquals(1, read.size());
        assertEquals("A", read.get(0).getEnName());
    }
}
