/*
 * Lists ModelQuestion topics in model_question_list rows, each with a running number and a
 * download link. Tapping the link opens the question's PDF through an ACTION_VIEW intent. The
 * address is a fixed uploads path followed by the stored file name. The list is held by reference
 * and not copied.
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
import com.quavano.android.nilgiris.model.ModelQuestion;

import java.util.ArrayList;

public class ModelQuestionAdapter extends RecyclerView.Adapter<ModelQuestionAdapter.ModelQuestionViewHolder> {

    private Context mContext;
    private ArrayList<ModelQuestion> modelQuestionArrayList;

    class ModelQuestionViewHolder extends RecyclerView.ViewHolder {
        TextView
                TvID,
                TvTopic,
                TvPDF;

        ModelQuestionViewHolder(View itemView) {
            super(itemView);
            TvID = itemView.findViewById(R.id.No);
            TvTopic = itemView.findViewById(R.id.Topic);
            TvPDF = itemView.findViewById(R.id.Download);
        }
    }

    public ModelQuestionAdapter(Context context, ArrayList<ModelQuestion> modelQuestionList) {
        mContext = context;
        modelQuestionArrayList = modelQuestionList;
    }

    @NonNull
    @Override
    public ModelQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.model_question_list, parent, false);
        return new ModelQuestionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelQuestionViewHolder holder, int position) {
        final ModelQuestion modelQuestion = modelQuestionArrayList.get(position);

        //ID Viewing In TextView
        String Topic = modelQuestion.getTopic();

        // The row number comes from the holder's position, not from the model, and counts from 1:
        // the first row shows "1" and the fifth shows "5". It is set only at bind time, so it
        // changes only when the row is rebound.
        holder.TvID.setText(String.valueOf((holder.getAdapterPosition() + 1)));
        holder.TvTopic.setText(Topic);

        // Reset on every bind through the final modelQuestion, so a recycled holder opens the PDF
        // of the record it now shows.
        holder.TvPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored file name varies, and it is appended as it is, with no encoding.
                Uri website = Uri.parse("https://app-host.example/master/uploads/" + modelQuestion.getPDF());
                Intent intent = new Intent(Intent.ACTION_VIEW, website);
                // No task flags are added, so mContext must be an Activity context to start this.
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelQuestionArrayList.size();
    }
}
