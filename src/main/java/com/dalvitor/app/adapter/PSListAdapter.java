/*
 * Holds the current course list and inflates one item_ps_list row per entry. Subclasses fill each
 * row in onBindView, which gets only the holder and the position. updateData swaps the list and
 * redraws everything.
 */
package com.dalvitor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.R;
import com.dalvitor.app.data.PSlistBean;
import com.dalvitor.common.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class PSListAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {

    private final Context context;
    /**
     * Starts empty, so getItemCount gives 0 before the first updateData.
     */
    private List<PSlistBean.CourseListBean> data = new ArrayList<>();

    public PSListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, and redraws every row; a null
     * list makes the next getItemCount throw.
     */
    public void updateData(List<PSlistBean.CourseListBean> list) {
        data = list;
        notifyDataSetChanged();
    }

    public abstract void onBindView(BaseRecyclerHolder holder, int position);

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.item_ps_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
