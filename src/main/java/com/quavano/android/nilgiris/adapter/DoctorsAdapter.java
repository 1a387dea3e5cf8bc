/*
 * Binds DoctorModel items to doctors_list_item rows as six text fields: id, name, speciality,
 * address, landmark and contact. Each holder looks up its views once when a row is inflated, and
 * onBindViewHolder only copies the current item's strings into them. The list is held by
 * reference, so the row count is the caller's list size at the time of each call.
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
import com.quavano.android.nilgiris.interfaces.OnItemClickListener;
import com.quavano.android.nilgiris.model.DoctorModel;

import java.util.ArrayList;

public class DoctorsAdapter extends RecyclerView.Adapter<DoctorsAdapter.DoctorsViewHolder> {
    private ArrayList<DoctorModel> mDoctorModel;
    private Context mContext;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The list is stored, not copied, so the caller's later edits show after a notify call.
     */
    public DoctorsAdapter(Context context, ArrayList<DoctorModel> mDoctorModel) {
        mContext = context;
        this.mDoctorModel = mDoctorModel;
    }

    @NonNull
    @Override
    public DoctorsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.doctors_list_item, parent, false);
        return new DoctorsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorsViewHolder holder, int position) {
        // RecyclerView passes positions from 0 up to getItemCount() - 1, so get stays in range as
        // long as the list isn't changed without notifying.
        DoctorModel currentItem = mDoctorModel.get(position);

        // The id is converted to text so that setText receives a CharSequence.
        String mId = String.valueOf(currentItem.getmId());
        String mName = currentItem.getmName();
        String mSpeciality = currentItem.getmSpeciality();
        String mAddress = currentItem.getmAddress();
        String mLandmark = currentItem.getmLandmark();
        String mContact = currentItem.getmContact();

        holder.ProjectId.setText(mId);
        holder.txt_name.setText(mName);
        holder.txt_speciality.setText(mSpeciality);
        holder.txt_address.setText(mAddress);
        holder.txt_landmark.setText(mLandmark);
        holder.txt_contact.setText(mContact);

    }

    @Override
    public int getItemCount() {
        return mDoctorModel.size();
    }

    class DoctorsViewHolder extends RecyclerView.ViewHolder {
        public TextView ProjectId, txt_name, txt_speciality, txt_address, txt_landmark, txt_contact;


        /**
         * The views are found once per inflated row and reused each time the holder is rebound to
         * another doctor.
         */
        DoctorsViewHolder(View itemView) {
            super(itemView);
            ProjectId = itemView.findViewById(R.id.TxtId);
            txt_name = itemView.findViewById(R.id.Name);
            txt_speciality = itemView.findViewById(R.id.Speciality);
            txt_address = itemView.findViewById(R.id.Address);
            txt_landmark = itemView.findViewById(R.id.Landmark);
            txt_contact = itemView.findViewById(R.id.Contact);

        }
    }
}
