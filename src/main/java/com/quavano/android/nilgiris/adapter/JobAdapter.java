/*
 * Binds Job records to job_layout_item rows showing the recruitment, post, vacancies, notification
 * and last dates and a source. Tapping the source text fires an ACTION_VIEW intent for it, so the
 * system picks an app that can open the address. The job list is held by reference and read on
 * each bind and count.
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
import com.quavano.android.nilgiris.model.Job;

import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobViewHolder> {

    private Context mCtx;
    private List<Job> jobList;

    public JobAdapter(Context mCtx, List<Job> jobList) {
        this.mCtx = mCtx;
        this.jobList = jobList;
    }

    @NonNull
    @Override
    public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.job_layout_item, parent, false);
        return new JobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JobViewHolder holder, int position) {
        // Final so that the click listener created below can capture this exact record.
        final Job job = jobList.get(position);
        holder.textViewRecruitment.setText(job.getRecruitment());
        holder.textViewPost.setText(job.getPost());
        holder.textViewVacancies.setText(job.getVacancies());
        holder.textViewNotification.setText(job.getNotificationDate());
        holder.textViewLast.setText(job.getLastDate());
        holder.textViewSource.setText(job.getSource());
        // A fresh listener is set on every bind, taking the place of the one from the holder's
        // previous record, so a recycled row always opens its current job's source.
        holder.textViewSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri website = Uri.parse("http://" + job.getSource());
                Intent intent = new Intent(Intent.ACTION_VIEW, website);
                // No task flags are added to the intent, so this relies on mCtx being an Activity
                // context.
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobList.size();
    }

    class JobViewHolder extends RecyclerView.ViewHolder {

        TextView
                textViewRecruitment,
                textViewPost,
                textViewVacancies,
                textViewNotification,
                textViewLast,
                textViewSource;

        JobViewHolder(View itemView) {
            super(itemView);

            textViewRecruitment = itemView.findViewById(R.id.Recruitment);
            textViewPost = itemView.findViewById(R.id.Post);
            textViewVacancies = itemView.findViewById(R.id.Vacancies);
            textViewNotification = itemView.findViewById(R.id.Notification);
            textViewLast = itemView.findViewById(R.id.LastDate);
            textViewSource = itemView.findViewById(R.id.Source);

        }
    }

}
