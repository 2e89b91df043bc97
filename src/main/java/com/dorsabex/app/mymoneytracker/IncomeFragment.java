/*
 * Shows every saved income record as a scrolling list. The layout and row handling are the same as
 * the expense list, but the data comes from IncomeInfoDB.viewIncomeData. Each cursor row becomes a
 * DataProvider added to a ListAdapter. The cursor and helper are closed before the view is
 * returned, so the list holds only the copied strings.
 */
package com.dorsabex.app.mymoneytracker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class IncomeFragment extends Fragment {
    IncomeInfoDB IHelper;
    SQLiteDatabase db;
    ListAdapter listAdapter;
    ListView incomelist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup  container, Bundle savedInstanceState) {
        super.onCreateView (inflater, container, savedInstanceState);

        View view =inflater.inflate(R.layout.activity_fragment , container, false);
        IHelper = new IncomeInfoDB(getContext());
        incomelist = view.findViewById(R.id.listhome);
        // The row layout id given here matches the one ListAdapter.getView inflates for every row.
        listAdapter = new ListAdapter(getContext() , R.layout.damotransaction_activity );
        incomelist.setAdapter(listAdapter);
        db = IHelper.getReadableDatabase();
        Cursor  cursor = IHelper.viewIncomeData();
        // An empty table fails moveToLast and leaves the list blank. Otherwise the loop runs from
        // the last row back to the first, so the display order is the reverse of the query order.
        if(cursor.moveToLast())
        {
            do{
                // Column 0 is the ID and is not shown. Indexes 1 to 5 depend on the column order
                // in IncomeInfoDB.onCreate.
                String amount = cursor.getString(1);
                String category = cursor.getString(2);
                String discription = cursor.getString(3);
                String type = cursor.getString(4);
                String time = cursor.getString(5);
                DataProvider dataProvider = new DataProvider(amount , category , discription , type ,time);
                listAdapter.add(dataProvider);
            }while(cursor.moveToPrevious());


        }
        cursor.close();
        IHelper.close();
        return view;
    }
}
