/*
 * Feeds a RecyclerView from a list of ResponseModel records, one farmer_list_item row per entry,
 * filling five text fields and an image loaded through Glide. The list passed in is held by
 * reference and read on every bind and count, so the adapter sees the caller's changes only after
 * it is notified of them. An optional OnItemClickListener, which can be set at any time, receives
 * the whole record of a tapped row.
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

public class FarmerAdapter extends RecyclerView.Adapter<FarmerAdapter.FarmerViewHolder> {

    private Context mContext;
    /**
     * Its size is the row count and its indices are the row positions.
     */
    private ArrayList<ResponseModel> mProjectList;
    /**
     * May stay null, and clicks are then ignored, because the holder checks it at click time
     * rather than at bind time.
     */
    private OnItemClickListener mListener;

    class FarmerViewHolder extends RecyclerView.ViewHolder {
        TextView
                txt_name,
                txt_heading,
                txt_area,
                txt_paragraph,
                ProjectId;
        ImageView imageView;

        FarmerViewHolder(View itemView) {
            super(itemView);
            ProjectId = itemView.findViewById(R.id.TxtId);
            txt_name = itemView.findViewById(R.id.Name);
            txt_heading = itemView.findViewById(R.id.Heading);
            txt_area = itemView.findViewById(R.id.Area);
            txt_paragraph = itemView.findViewById(R.id.Paragraph);
            imageView = itemView.findViewById(R.id.image);
            // The listener is attached once per holder rather than on each bind, so it must look
            // up the row at click time instead of capturing a record.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // A recycled holder's current place comes from getAdapterPosition. It is
                        // NO_POSITION while the item is being removed or before layout, and such
                        // clicks are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(mProjectList.get(position));
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public FarmerAdapter(Context context, ArrayList<ResponseModel> projectList) {
        mContext = context;
        mProjectList = projectList;
    }

    @NonNull
    @Override
    public FarmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.farmer_list_item, parent, false);
        return new FarmerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FarmerViewHolder holder, int position) {
        ResponseModel currentItem = mProjectList.get(position);

        //ID Viewing In TextView
        String ProjectId = String.valueOf(currentItem.getmId());
        String Image = currentItem.getmImage();
        String Name = currentItem.getmName();
        String Heading = currentItem.getmHeading();
        String Area = currentItem.getmArea();
        String Paragraph = currentItem.getmParagraph();

        holder.ProjectId.setText(ProjectId);
        holder.txt_name.setText(Name);
        holder.txt_heading.setText(Heading);
        holder.txt_area.setText(Area);
        holder.txt_paragraph.setText(Paragraph);
        // Glide loads the image string asynchronously into this holder's ImageView. Because the
        // load targets the view, a later load for the recycled holder takes the place of the
        // earlier one.
        Glide.with(mContext).load(Image).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mProjectList.size();
    }
}
