/*
 * Shows RequestList entries as rows of name, area and phone, and opens the phone dialer when a
 * number is tapped. onCreateViewHolder inflates request_list_layout, and the holder finds its
 * three text views once. onBindViewHolder fills them from the entry at the position and attaches
 * the dial listener.
 */
package com.quavano.android.nilgiris.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.RequestList;

import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {
    private Context mCtx;
    /**
     * Kept by reference; getItemCount reads its size directly.
     */
    private List<RequestList> requests;

    public RequestAdapter(Context mCtx, List<RequestList> requests) {
        this.mCtx = mCtx;
        this.requests = requests;
    }

    @Override
    @NonNull
    public RequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.request_list_layout, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestViewHolder holder, int position) {
        final RequestList request = requests.get(position);

        holder.textViewName.setText(request.getName());
        holder.textViewArea.setText(request.getArea());
        holder.textViewPhone.setText(request.getPhone());

        // Set again on every bind and capturing this bind's entry, so a recycled row dials the
        // number it currently shows.
        holder.textViewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call; for example a phone of 9876543210 becomes the URI
                // tel:9876543210.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + request.getPhone()));
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    class RequestViewHolder extends RecyclerView.ViewHolder{
        TextView textViewName,textViewArea,textViewPhone;

        RequestViewHolder(View itemView) {
            super(itemView);

            textViewName = itemView.findViewById(R.id.Name);
            textViewArea = itemView.findViewById(R.id.Area);
            textViewPhone = itemView.findViewById(R.id.Phone);
        }
    }
}
