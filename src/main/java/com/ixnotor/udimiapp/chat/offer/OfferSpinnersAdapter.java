/*
 * Adapts a list of name/value entries for the offer spinners. It shows each entry's name both in
 * the closed spinner and in its drop-down, each from its own layout.
 */
package com.ixnotor.udimiapp.chat.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.model.MapSerializable;

import java.util.ArrayList;

public class OfferSpinnersAdapter extends ArrayAdapter<MapSerializable> {
    private Context context;
    private ArrayList<MapSerializable> data;

    /**
     * The resource id is handed to the superclass but not used by the overridden row builders; the
     * list is kept for them.
     */
    OfferSpinnersAdapter(Context context, int resource, ArrayList<MapSerializable> data) {
        super(context, resource, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_offer, parent, false);
        ((TextView)view.findViewById(R.id.textViewValueName)).setText(data.get(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_offer_dropdown, parent, false);
        ((TextView)view.findViewById(R.id.textViewValueName)).setText(data.get(position).getName());
        return view;
    }
}
