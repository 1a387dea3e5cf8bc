/*
 * Lists Heading entries as single text rows from heading_list_item, with no click handling. The
 * list is held by reference and read on each bind and count, so it must not change without the
 * adapter being notified.
 */
package com.quavano.android.nilgiris.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.model.Heading;

import java.util.List;

public class HeadingAdapter extends RecyclerView.Adapter<HeadingAdapter.HeadingViewHolder> {

    private Context mCtx;
    private List<Heading> headingList;

    public HeadingAdapter(Context mCtx, List<Heading> headingList) {
        this.mCtx = mCtx;
        this.headingList = headingList;
    }

    @NonNull
    @Override
    public HeadingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.heading_list_item, parent, false);
        return new HeadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadingViewHolder holder, int position) {
        // The position indexes straight into the held list, and only the heading text is bound.
        Heading heading = headingList.get(position);
        holder.textViewHeading.setText(heading.getHeading());
    }

    @Override
    public int getItemCount() {
        return headingList.size();
    }

    class HeadingViewHolder extends RecyclerView.ViewHolder {

        TextView textViewHeading;

        HeadingViewHolder(View itemView) {
            super(itemView);

            // The view is found once here and reused on every rebind of this holder, which saves a
            // lookup per bind.
            textViewHeading = itemView.findViewById(R.id.Heading);

        }
    }

}
