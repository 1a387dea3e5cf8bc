/*
 * Backs a spinner with a list of State objects and shows each state's name in both the closed
 * spinner and its dropdown. getView and getDropDownView both call initView, which inflates
 * state_list and sets the name of the item at that position.
 */
package com.quavano.android.nilgiris.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.State;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends ArrayAdapter<State> {
    private List<State> stateList = new ArrayList<>();


    public StateAdapter(@NonNull Context context, int resource, @NonNull List<State> objects) {
        super(context, resource, objects);
        // The same list object handed to the superclass is kept here, so getItem and the
        // superclass read the same data.
        this.stateList = objects;
    }

    @Override
    public State getItem(int position) {
        return stateList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // convertView is not reused; initView inflates a new view on each call.
        return initView(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position);
    }

    private View initView(int position) {
        State state = getItem(position);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the row gets default layout params rather than those of
        // the spinner.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.state_list, null);
        TextView textView = v.findViewById(R.id.spinnerText);
        textView.setText(state.getStateName());
        return v;
    }
}
