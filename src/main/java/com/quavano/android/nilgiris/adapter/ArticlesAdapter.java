/*
 * Fills articles_list_item rows from a list of ResponseModel items: the id as text, then name,
 * heading, area and paragraph, plus an image that Glide loads from the item's image string. The
 * adapter keeps the caller's list reference, so changes to that list must be followed by a
 * RecyclerView notify call. A tap on a row passes that row's model to the listener set through
 * setOnItemClickListener.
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

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticlesViewHolder> {
    private OnItemClickListener mListener;

    /**
     * The listener can be set or replaced at any time, because clicks read mListener when they
     * happen. While it is null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private ArrayList<ResponseModel> mResponseModel;
    private Context mContext;


    public ArticlesAdapter(Context context, ArrayList<ResponseModel> mResponseModel) {
        mContext = context;
        this.mResponseModel = mResponseModel;
    }

    @NonNull
    @Override
    public ArticlesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.articles_list_item, parent, false);
        return new ArticlesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticlesViewHolder holder, int position) {
        ResponseModel currentItem = mResponseModel.get(position);

        // String.valueOf turns the id into text so that setText gets a CharSequence.
        String mId = String.valueOf(currentItem.getmId());
        String ArticlesImage = currentItem.getmImage();
        String mName = currentItem.getmName();
        String mHeading = currentItem.getmHeading();
        String mArea = currentItem.getmArea();
        String mParagraph = currentItem.getmParagraph();

        holder.ProjectId.setText(mId);
        holder.txt_name.setText(mName);
        holder.txt_heading.setText(mHeading);
        holder.txt_area.setText(mArea);
        holder.txt_paragraph.setText(mParagraph);

        // Glide loads asynchronously into the recycled ImageView and replaces any earlier load
        // aimed at that same view.
        Glide.with(mContext)
                .load(ArticlesImage)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return mResponseModel.size();
    }

    /**
     * Inner, not static, so the click handler can read mListener and the list.
     */
    class ArticlesViewHolder extends RecyclerView.ViewHolder {
        public TextView ProjectId, txt_name, txt_heading, txt_area, txt_paragraph;
        public ImageView imageView;


        ArticlesViewHolder(View itemView) {
            super(itemView);
            ProjectId = itemView.findViewById(R.id.Project_id);
            txt_name = itemView.findViewById(R.id.Name);
            txt_heading = itemView.findViewById(R.id.Heading);
            txt_area = itemView.findViewById(R.id.Area);
            txt_paragraph = itemView.findViewById(R.id.Paragraph);
            imageView = itemView.findViewById(R.id.image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // getAdapterPosition is NO_POSITION (-1) while an update is pending or
                        // after the row's item is removed. The check keeps get from being called
                        // with -1.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(mResponseModel.get(position));
                        }
                    }
                }
            });
        }
    }
}
