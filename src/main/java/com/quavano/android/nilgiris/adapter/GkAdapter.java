/*
 * Shows a list of GK quiz entries in a RecyclerView, one gk_list_item row per entry, with the
 * question, four options and the answer all as plain text. Rows are read-only and have no click
 * handling. The list is held by reference, so the row count and contents follow the caller's list
 * directly.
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
import com.quavano.android.nilgiris.model.GK;

import java.util.List;

public class GkAdapter extends RecyclerView.Adapter<GkAdapter.GkViewHolder> {

    private Context mCtx;
    /**
     * An entry's index in this list is its row position, and getItemCount reports the list's size.
     */
    private List<GK> gkList;

    public GkAdapter(Context mCtx, List<GK> gkList) {
        this.mCtx = mCtx;
        this.gkList = gkList;
    }

    @NonNull
    @Override
    public GkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.gk_list_item, parent, false);
        return new GkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GkViewHolder holder, int position) {
        // All six fields are rewritten on each bind, so a recycled holder never keeps the text of
        // an earlier entry.
        GK gk = gkList.get(position);
        holder.textViewQues.setText(gk.getQues());
        holder.textViewAnsA.setText(gk.getAnsA());
        holder.textViewAnsB.setText(gk.getAnsB());
        holder.textViewAnsC.setText(gk.getAnsC());
        holder.textViewAnsD.setText(gk.getAnsD());
        // The answer is bound into the row alongside the options rather than being kept back.
        holder.textViewAns.setText(gk.getAns());
    }

    @Override
    public int getItemCount() {
        return gkList.size();
    }

    class GkViewHolder extends RecyclerView.ViewHolder {

        TextView
                textViewQues,
                textViewAnsA,
                textViewAnsB,
                textViewAnsC,
                textViewAnsD,
                textViewAns;

        /**
         * The six views are looked up once per holder, so each bind only sets text.
         */
        GkViewHolder(View itemView) {
            super(itemView);

            textViewQues = itemView.findViewById(R.id.Question);
            textViewAnsA = itemView.findViewById(R.id.AnsA);
            textViewAnsB = itemView.findViewById(R.id.AnsB);
            textViewAnsC = itemView.findViewById(R.id.AnsC);
            textViewAnsD = itemView.findViewById(R.id.AnsD);
            textViewAns = itemView.findViewById(R.id.Answer);
        }
    }

}
