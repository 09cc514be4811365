/*
 * A view holder that looks up child views by id on every call, keeping no cache.
 */
package com.dalvitor.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null when no child has that id.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
