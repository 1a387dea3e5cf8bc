/*
 * Lists notifications in notify_list_item rows. When a row's link area is tapped, it reports the
 * tap to the server and then opens the screen the notification names. Each holder writes the
 * stored user's id from SharedPrefManager into a TextView when it is created. Binding fills in the
 * notification's id, title, date, description, intent key and status. On a click, both ids are
 * read back from the row's TextViews and a one-off AsyncTask posts to a change-notification URL
 * built from them. If the JSON reply's status is true, the intent key is matched to one of nine
 * activities.
 */
package com.quavano.android.nilgiris.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavano.android.nilgiris.CurrentAffairsActivity;
import com.quavano.android.nilgiris.GeneralEnglishActivity;
import com.quavano.android.nilgiris.GeneralKnowledgeActivity;
import com.quavano.android.nilgiris.GeneralTamilActivity;
import com.quavano.android.nilgiris.JobNotificationActivity;
import com.quavano.android.nilgiris.ModelQuestionActivity;
import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.RequestHandler;
import com.quavano.android.nilgiris.SharedPrefManager;
import com.quavano.android.nilgiris.TodayPricingActivity;
import com.quavano.android.nilgiris.TodaysGKActivity;
import com.quavano.android.nilgiris.VideoActivity;
import com.quavano.android.nilgiris.model.Notify;
import com.quavano.android.nilgiris.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyViewHolder> {

    private Context mContext;
    private ArrayList<Notify> mNotify;

    class NotifyViewHolder extends RecyclerView.ViewHolder {
        TextView
                TxtId,
                TxtUserId,
                TvName,
                TvDate,
                TvDescription,
                TvIntent,
                TvStatus;

        LinearLayout IntentLink;

        NotifyViewHolder(View itemView) {
            super(itemView);
            //For User Details
            SharedPrefManager mSharedPrefManager
                    = SharedPrefManager.getInstance(mContext);
            // The user is read once per holder, not on each bind, so every row carries the same
            // stored user's id.
            User user = mSharedPrefManager.getUser();

            TxtUserId = itemView.findViewById(R.id.TxtUserId);
            // The click handler gets the user id only from this TextView, so it has to be filled
            // here before any click can happen.
            TxtUserId.setText(String.valueOf(user.getId()));
            TxtId = itemView.findViewById(R.id.TxtId);
            TvName = itemView.findViewById(R.id.Name);
            TvDate = itemView.findViewById(R.id.Date);
            TvDescription = itemView.findViewById(R.id.Description);
            TvIntent = itemView.findViewById(R.id.TvIntent);
            TvStatus = itemView.findViewById(R.id.TvStatus);

            IntentLink = itemView.findViewById(R.id.IntentLink);
        }
    }

    /**
     * The list is held by reference and read on each bind and count.
     */
    public NotifyAdapter(Context context, ArrayList<Notify> Notify) {
        mContext = context;
        mNotify = Notify;
    }

    @NonNull
    @Override
    public NotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.notify_list_item, parent, false);
        return new NotifyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotifyViewHolder holder, int position) {
        final Notify currentItem = mNotify.get(position);

        //ID Viewing In TextView
        String TxtId = String.valueOf(currentItem.getId());
        String Name = currentItem.getTitle();
        String Date = currentItem.getDate();
        String Description = currentItem.getDescription();
        // Final so that onPostExecute, which runs later, can pick the screen from this row's key.
        final String INTENT = currentItem.getIntentLink();
        String Status = currentItem.getStatus();

        holder.TxtId.setText(TxtId);
        holder.TvName.setText(Name);
        holder.TvDate.setText(Date);
        holder.TvDescription.setText(Description);
        holder.TvIntent.setText(INTENT);
        holder.TvStatus.setText(Status);

        // The listener is replaced on each bind, so a recycled row posts and navigates for the
        // notification it currently shows.
        holder.IntentLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ids are read from the TextViews at click time, so they match the row as it
                // is currently bound.
                final String IdHolder = holder.TxtId.getText().toString();
                final String UserIdHolder = holder.TxtUserId.getText().toString();

                // A local class lets the task capture the two ids and INTENT. A new instance is
                // made for each click because an AsyncTask can be executed only once.
                class ChangeNotification extends AsyncTask<Void, Void, String> {

                    //Marks this notification for this user and reports the result
                    private final String URL_CHANGE_NOTIFICATION
                            = "https://app-host.example/master/api/changenotification/" + UserIdHolder + "/" + IdHolder + "/";

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // This runs on the main thread, so starting an activity here is allowed.
                        super.onPostExecute(s);
                        //JSONObject is created with the help of String s which we received as response
                        //It is created,so that it can be used for getting the values from it

                        try {
                            // A reply that is not JSON, or that has no status key, throws
                            // JSONException. That is caught below, and nothing opens.
                            JSONObject obj = new JSONObject(s);
                            // Navigation happens only after the server answers with a status of
                            // true; a false status leaves the user on this list.
                            if (obj.getBoolean("status")) {
                                // Keys are matched exactly and case-sensitively. Any other value
                                // still updates the server but opens nothing.
                                if (INTENT.equals("video")) {
                                    Intent intent = new Intent(mContext, VideoActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("affairs")) {
                                    Intent intent = new Intent(mContext, CurrentAffairsActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("gpractise")) {
                                    Intent intent = new Intent(mContext, GeneralKnowledgeActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("gtpractise")) {
                                    Intent intent = new Intent(mContext, GeneralTamilActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("epractise")) {
                                    Intent intent = new Intent(mContext, GeneralEnglishActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("modalq")) {
                                    Intent intent = new Intent(mContext, ModelQuestionActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("job")) {
                                    Intent intent = new Intent(mContext, JobNotificationActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("tgk")) {
                                    Intent intent = new Intent(mContext, TodaysGKActivity.class);
                                    mContext.startActivity(intent);
                                } else if (INTENT.equals("rate")) {
                                    Intent intent = new Intent(mContext, TodayPricingActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        } catch (JSONException e) {
                            // The error is only printed to the log; nothing is shown to the user.
                            e.printStackTrace();
                        }
                    }

                    /**
                     * This runs off the main thread. The params map is empty, so the POST carries
                     * no form fields; both ids travel in the URL path.
                     */
                    @Override
                    protected String doInBackground(Void... voids) {
                        //Creating request handler object
                        RequestHandler requestHandler = new RequestHandler();

                        //Creating request parameters
                        HashMap<String, String> params = new HashMap<>();

                        //returning the response
                        return requestHandler.sendPostRequest(URL_CHANGE_NOTIFICATION, params);
                    }
                }

                // Each tap starts its own request, so tapping twice sends two posts and can open
                // the target screen twice.
                new ChangeNotification().execute();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotify.size();
    }
}
