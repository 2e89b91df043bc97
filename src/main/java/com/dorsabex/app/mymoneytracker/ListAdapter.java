/*
 * Turns DataProvider items into list rows of five labelled text fields. Items added through add go
 * both to the ArrayAdapter and to a private list. getCount and getItem read only the private list,
 * so items must be added through add for them to appear. getView reuses recycled row views,
 * caching their text views in a LayoutHandler stored as the row's tag.
 */
package com.dorsabex.app.mymoneytracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends ArrayAdapter {
    /**
     * Holds the items that getCount and getItem report. Items enter it only through add, which
     * also passes each item to the superclass.
     */
    List list = new ArrayList();

    public ListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void add(Object object) {
        super.add(object);
        list.add(object);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row that already carries its LayoutHandler tag, so
        // the inflate and lookups are skipped.
        View row = convertView;
        LayoutHandler layoutHandler;
        if (row == null) {
            LayoutInflater layoutInflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row layout is fixed here regardless of the resource id given to the constructor.
            // It is attached to parent only for its layout params.
            row = layoutInflater.inflate(R.layout.damotransaction_activity, parent , false);
            layoutHandler = new LayoutHandler();
            layoutHandler.AMOUNT = row.findViewById(R.id.textViewamt);
            layoutHandler.CTG = row.findViewById(R.id.textViewctg);
            layoutHandler.DISC = row.findViewById(R.id.textViewdicription);
            layoutHandler.TYPE = row.findViewById(R.id.textViewType);
            layoutHandler.TIME = row.findViewById(R.id.textViewtime);
            row.setTag(layoutHandler);

        }
        else
        {
            layoutHandler = (LayoutHandler) row.getTag();
        }
        // The cast assumes every item added is a DataProvider. Any other type fails here when its
        // row is drawn.
        DataProvider dataProvider = (DataProvider) this.getItem(position);
        layoutHandler.AMOUNT.setText("Transaction Amount: " + dataProvider.getAmount());
        layoutHandler.CTG.setText("Category: " + dataProvider.getCategory());
        layoutHandler.DISC.setText("Description: " + dataProvider.getDiscription());
        layoutHandler.TYPE.setText("Transaction Type: " + dataProvider.getType());
        layoutHandler.TIME.setText("Transaction Time: " + dataProvider.getTime());
        return row;
    }

    /**
     * Caches the five text views of one row so a reused row needs no findViewById calls.
     */
    static class LayoutHandler {
        TextView AMOUNT,CTG,TYPE,TIME, DISC;

    }
}
