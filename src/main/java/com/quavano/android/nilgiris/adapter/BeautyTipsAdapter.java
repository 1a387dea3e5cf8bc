/*
 * Binds ResponseModel items to beauty_tips_list_item rows: the id as text, then name, heading,
 * area, paragraph, and an image loaded by Glide. It works like the articles adapter, but the id
 * goes into the TxtId view. The list is held by reference, so the row count follows whatever the
 * caller's list holds, once the caller notifies the adapter. A tapped row hands its own model,
 * looked up by current adapter position, to the registered listener.
 */
package com.quavano.android.nilgiris.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.interfaces.OnItemClickListener;
import com.quavano.android.nilgiris.model.ResponseModel;

import java.util.ArrayList;

public class BeautyTipsAdapter extends RecyclerView.Adapter<BeautyTipsAdapter.BeautyTipsViewHolder> {
    private ArrayList<ResponseModel> mProjectList;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Read at click time, so a listener set after the rows are bound still receives taps. A null
     * listener makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public BeautyTipsAdapter(Context context, ArrayList<ResponseModel> ProjectList) {
        mContext = context;
        mProjectList = ProjectList;
    }

    @NonNull
    @Override
    public BeautyTipsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.beauty_tips_list_item, parent, false);
        return new BeautyTipsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BeautyTipsViewHolder holder, int position) {
        ResponseModel currentItem = mProjectList.get(position);

        // The id is shown as its text form, via String.valueOf.
        String mId = String.valueOf(currentItem.getmId());
        String mImage = currentItem.getmImage();
        String mName = currentItem.getmName();
        String mHeading = currentItem.getmHeading();
        String mArea = currentItem.getmArea();
        String mParagraph = currentItem.getmParagraph();

        holder.ProjectId.setText(mId);
        holder.txt_name.setText(mName);
        holder.txt_heading.setText(mHeading);
        holder.txt_area.setText(mArea);
        holder.txt_paragraph.setText(mParagraph);

        // Each bind starts a new Glide load for the recycled view, so the image shown matches the
        // current row.
        Glide.with(mContext)
                .load(mImage)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return mProjectList.size();
    }

    class BeautyTipsViewHolder extends RecyclerView.ViewHolder {
        public TextView ProjectId, txt_name, txt_heading, txt_area, txt_paragraph;
        public ImageView imageView;


        BeautyTipsViewHolder(View itemView) {
            super(itemView);
            ProjectId = itemView.findViewById(R.id.TxtId);
            txt_name = itemView.findViewById(R.id.Name);
            txt_heading = itemView.findViewById(R.id.Heading);
            txt_area = itemView.findViewById(R.id.Area);
            txt_paragraph = itemView.findViewById(R.id.Paragraph);
            imageView = itemView.findViewById(R.id.image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is looked up on each click rather than captured at bind
                        // time. This way inserts or removals above the row still resolve to the
                        // right item, and NO_POSITION is skipped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(mProjectList.get(position));
                        }
                    }
                }
            });
        }
    }
}
