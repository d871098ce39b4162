/*
 * Fills the category grid, one cell per Category item, with the Chinese name when LocaleUtil
 * reports a Chinese locale and the English name otherwise. Cell taps come from ListBaseAdapter's
 * listeners.
 */
package com.beltaren.drong.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltaren.drong.R;
import com.beltaren.drong.model.Category;
import com.beltaren.utils.LocaleUtil;

/**
 * The category grid: one cell a category, named in the device's language.
 */
public class MainAdapter extends ListBaseAdapter<Category> {

    public MainAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }

    @Override
    protected void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        Category category = items.get(position);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.item_name);
        nameView.setText(LocaleUtil.isChinese(context) ? category.getName() : category.getEnName());
    }
}
