/*
 * Shows one fixed string as a header row in a FastAdapter list, setting the text on each bind and
 * using the header TextView's id as the item type.
 */
package com.evrono.capture.ui.common.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.databinding.ItemHeaderBinding;

import java.util.List;

public class HeaderItem extends AbstractBindingItem<ItemHeaderBinding> {

    private final String headerValue;

    public HeaderItem(String headerValue) {
        this.headerValue = headerValue;
    }

    @Override
    public ItemHeaderBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemHeaderBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void bindView(ItemHeaderBinding binding, List<?> payloads) {
        super.bindView(binding, payloads);
        binding.textHeader.setText(headerValue);
    }

    @Override
    public int getType() {
        // Items with equal types share recycled views, so all HeaderItems share one view pool.
        return R.id.textHeader;
    }
}
