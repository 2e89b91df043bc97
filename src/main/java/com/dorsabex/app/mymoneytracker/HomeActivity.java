/*
 * Runs the home screen. It reads the summed income and expense amounts from two separate SQLite
 * helpers, then shows the totals, the balance and a pie chart. Two buttons open the same input
 * dialog. A valid entry goes through insertIncomedata or insertExpensedata, and HomeActivity then
 * restarts itself so that onCreate recomputes every figure. The options menu offers a reset that
 * deletes all rows from both tables and restarts the same way. A third button opens
 * TransactionsActivity. The date strings used in the dialogs and stored with each row are all
 * formatted once, in onCreate.
 */
package com.dorsabex.app.mymoneytracker;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

/**
 * State is held in fields because the dialog listeners read the helpers, the shared db reference,
 * the date strings and the ad view.
 */
public class HomeActivity extends AppCompatActivity {
    SQLiteOpenHelper incomeHelper;
    SQLiteOpenHelper expenseHelper;

    SQLiteDatabase db;

    RelativeLayout AddIncome, AddExpense, Alltransactions;

    /**
     * The totals start at 0.0 and are overwritten by the SUM queries. balance is always income
     * minus expense.
     */
    Double incometotal, expensetotal, balance;


    TextView incometxt, expensetxt, MonthTv, balancetxt;

    Cursor cursor;
    Cursor cur;

    /**
     * Formatted once from currentTime in onCreate and only shown in the dialogs. They do not tick
     * while the screen stays open.
     */
    String formattedDateH;
    String formattedDatePopupD;
    String formattedDatePopupT;

    Date currentTime;

    AdView madView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        madView = findViewById(R.id.adView);
        // The same ad reload is repeated when a dialog is confirmed or cancelled.
        AdRequest adRequest = new AdRequest.Builder().build();
        madView.loadAd(adRequest);



        incomeHelper = new IncomeInfoDB(this);
        expenseHelper = new ExpenseInfoDB(this);

        AddIncome = findViewById(R.id.btnincomeadd);
        AddExpense = findViewById(R.id.btnexpenseadd);
        Alltransactions = findViewById(R.id.btnalltransactions);

        incometxt = findViewById(R.id.textViewIncome);
        expensetxt = findViewById(R.id.textViewExpense);
        balancetxt = findViewById(R.id.textViewBalance);

        incometotal = 0.0;
        expensetotal = 0.0;

        MonthTv = findViewById(R.id.textViewMonth);
        // The time is read once per onCreate, and every formatted string below comes from this
        // single instant.
        currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat formatH = new SimpleDateFormat("MMMM yyyy");
        SimpleDateFormat formatD = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat formatT = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat formatp = new SimpleDateFormat("dd MMM yyyy , hh:mm aa");
        // The insert listeners capture this local value. A record added later is therefore stamped
        // with the time the screen was created, not the time of the click.
        String formattedtime = formatp.format(currentTime);
        formattedDateH = formatH.format(currentTime);
        formattedDatePopupD = formatD.format(currentTime);
        formattedDatePopupT = formatT.format(currentTime);
        MonthTv.setText(formattedDateH);


        // Placeholder text that shows 0.0 until the query results replace it.
        incometxt.setText("Total Income: " + incometotal);
        expensetxt.setText("Total Expense: " + expensetotal);

        // The alias "Total" is what getColumnIndex looks up below. An aggregate without GROUP BY
        // returns exactly one row, so moveToFirst succeeds even when the table is empty.
        cursor = incomeHelper.getReadableDatabase().rawQuery("SELECT SUM(Amount) as Total FROM income", null);

        if (cursor.moveToFirst()) {
            incometotal = cursor.getDouble(cursor.getColumnIndex("Total"));
            incometxt.setText("Total Income: " + incometotal);
        }
        cursor.close();

        // The shared db field is set here and reassigned later by both insert methods.
        db = expenseHelper.getReadableDatabase();
        cur = db.rawQuery("SELECT SUM(Amount) as Total FROM EXPENSE", null);

        if (cur.moveToFirst()) {
            expensetotal = cur.getDouble(cur.getColumnIndex("Total"));
            expensetxt.setText("Total Expense: " + expensetotal);
        }
        cur.close();

        // When both totals are zero, equal placeholder slices are drawn so the chart is not empty.
        if( incometotal==0.0 && expensetotal==0.0 )
        {
            drawPie(50.0 , 50.0);
        }
        else
        {
            // For example, income 300 and expense 100 draw slices in a 3 to 1 ratio, 75% and 25%.
            drawPie(incometotal, expensetotal);
        }

        // For example, 300.0 - 100.0 shows "Available Balance: 200.0". A negative result is shown
        // as is.
        balance = incometotal - expensetotal;
        balancetxt.setText("Available Balance: "+balance);

        Alltransactions.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this , TransactionsActivity.class );
                startActivity(intent);

            }
        } );
        AddIncome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The dialog is built with no parent for its inflated layout. Each tap creates a
                // fresh dialog with empty fields.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(HomeActivity.this);
                View mView = getLayoutInflater().inflate(R.layout.popup_add, null);
                Button addbtn = mView.findViewById(R.id.addpopupbtn);
                Button cancelbtn = mView.findViewById(R.id.cancelpopupbtn);
                EditText amount = mView.findViewById(R.id.amountpopupet);
                EditText category = mView.findViewById(R.id.categorypopupet);
                EditText discription = mView.findViewById(R.id.discriptionpopupet);
                TextView timeTv = mView.findViewById(R.id.timeTv);
                TextView dateTv = mView.findViewById(R.id.dateTv);
                mBuilder.setView(mView);

                final AlertDialog dialog = mBuilder.create();
                dialog.show();
                // Back presses and outside touches are ignored, so the add and cancel buttons are
                // the only ways to close it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dateTv.setText(formattedDatePopupD);
                timeTv.setText(formattedDatePopupT);
                addbtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        String Amount = amount.getText().toString();
                        String Category = category.getText().toString();
                        String Discription = discription.getText().toString();
                        // The checks run in field order and only the first empty field is
                        // reported. The dialog stays open so the user can correct it. Amount is
                        // not checked for being numeric.
                        if (TextUtils.isEmpty(Amount)) {
                            Toast.makeText(getApplicationContext(), "Type Amount", Toast.LENGTH_LONG).show();

                        } else if (TextUtils.isEmpty(Category)) {
                            Toast.makeText(getApplicationContext(), "Type Category", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(Discription)) {
                            Toast.makeText(getApplicationContext(), "Type A Short Discription", Toast.LENGTH_LONG).show();
                        } else {

                            // The type string stored in the row is the literal "Income", which the
                            // list rows later show as the transaction type.
                            insertIncomedata(Amount, Category, Discription, "Income" , formattedtime );
                            dialog.dismiss();
                            // Starting a new HomeActivity and finishing this one is how the totals
                            // and chart get refreshed, because they are only computed in onCreate.
                            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                            startActivity(intent);
                            finish();
                            madView = findViewById(R.id.adView);
                            AdRequest adRequest = new AdRequest.Builder().build();
                            madView.loadAd(adRequest);


                        }
                    }
                });
                cancelbtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        madView = findViewById(R.id.adView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        madView.loadAd(adRequest);
                        dialog.dismiss();

                    }
                });

            }
        });
        // This mirrors the income listener, with the same validation and restart, but writes
        // through insertExpensedata.
        AddExpense.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(HomeActivity.this);
                View mView = getLayoutInflater().inflate(R.layout.popup_add, null);
                TextView dateTv = mView.findViewById(R.id.dateTv);
                TextView timeTv = mView.findViewById(R.id.timeTv);
                Button addbtn = mView.findViewById(R.id.addpopupbtn);
                Button cancelbtn = mView.findViewById(R.id.cancelpopupbtn);
                EditText amount = mView.findViewById(R.id.amountpopupet);
                EditText category = mView.findViewById(R.id.categorypopupet);
                EditText discription = mView.findViewById(R.id.discriptionpopupet);
                mBuilder.setView(mView);

                final AlertDialog dialog = mBuilder.create();
                dialog.show();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dateTv.setText(formattedDatePopupD);
                timeTv.setText(formattedDatePopupT);
                addbtn.setOnClickListener(new View.OnClickListener()

                {
                    public void onClick(View v) {


                        String Amount = amount.getText().toString();
                        String Category = category.getText().toString();
                        String Discription = discription.getText().toString();

                        if (TextUtils.isEmpty(Amount)) {
                            Toast.makeText(getApplicationContext(), "Type Amount", Toast.LENGTH_LONG).show();

                        } else if (TextUtils.isEmpty(Category)) {
                            Toast.makeText(getApplicationContext(), "Type Category", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.isEmpty(Discription)) {
                            Toast.makeText(getApplicationContext(), "Type A Short Discription", Toast.LENGTH_LONG).show();
                        } else {
                            // Stores the literal "Expense" as the type, together with the same
                            // onCreate timestamp.
                            insertExpensedata(Amount, Category, Discription, "Expense" , formattedtime );
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                            startActivity(intent);
                            finish();
                            madView = findViewById(R.id.adView);
                            AdRequest adRequest = new AdRequest.Builder().build();
                            madView.loadAd(adRequest);

                        }


                    }

                });

                // Cancelling discards the typed values without writing anything.
                cancelbtn.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        madView = findViewById(R.id.adView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        madView.loadAd(adRequest);
                        dialog.dismiss();

                    }
                });
            }
        });


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The reset menu contributes the item checked in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.resetmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the reset item is handled here. Every other id goes to the superclass.
        if(id == R.id.reset)
        {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(HomeActivity.this);
            View mView = getLayoutInflater ().inflate (R.layout.poputreset ,null   );
            Button yesbtn = mView.findViewById(R.id.yesbtn);
            mBuilder.setView(mView);
            final AlertDialog dialog = mBuilder.create();
            // The confirmation dialog has no cancel handling of its own, so it stays dismissible
            // by back press and outside touch.
            dialog.show();

            yesbtn.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLiteDatabase incomeDb = incomeHelper.getWritableDatabase();
                    SQLiteDatabase expenseDb = expenseHelper.getWritableDatabase();
                    // A null where clause deletes every row in each table. The tables themselves
                    // and their ID sequences are kept.
                    incomeDb.delete("income",null,null);
                    expenseDb.delete("EXPENSE",null,null);
                    // A restart brings the totals, balance and chart back to the zero state, which
                    // draws the 50/50 placeholder.
                    Intent intent = new Intent(getApplicationContext() , HomeActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            } );


            return  true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Looks up the chart in the current layout, adds an expense slice and an income slice from the
     * given totals, then animates it. The totals are narrowed to float for the chart model.
     */
    public void drawPie(Double incometotal, Double expensetotal) {
        PieChart mPieChart = findViewById(R.id.animatedPieView);

        PieModel expenseSlice = new PieModel("Expense", expensetotal.floatValue(), Color.parseColor("#FF0000"));
        PieModel incomeSlice = new PieModel("Income", incometotal.floatValue(), Color.parseColor("#11BA11"));

        // The expense slice is added before the income slice, which sets their order in the chart.
        mPieChart.addPieSlice(expenseSlice);
        mPieChart.addPieSlice(incomeSlice);
        mPieChart.startAnimation();

    }
    /**
     * Builds one row from the dialog strings using IncomeInfoDB's column names. The ID is left
     * out, so SQLite assigns it.
     */
    public void insertIncomedata( String Amount , String Category , String Discription , String Btype , String Ctime )
    {

        ContentValues content = new ContentValues();

        content.put(IncomeInfoDB.COL_AMOUNT, Amount);
        content.put(IncomeInfoDB.COL_CATEGORY, Category);
        content.put(IncomeInfoDB.COL_DESCRIPTION, Discription);
        content.put(IncomeInfoDB.COL_TYPE, Btype);
        content.put(IncomeInfoDB.COL_CTIME, Ctime);
        // This overwrites the shared db field, which held the expense database after onCreate.
        db = incomeHelper.getWritableDatabase();
        long result = db.insert(IncomeInfoDB.TABLE_INCOMEINFO, null , content);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure. Only the toast differs
        // between the two outcomes.
        if(result!=(-1))
        {
            Toast.makeText(getApplicationContext(), "New Income Details Are Added" , Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Something wrong, Try again" , Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same steps as insertIncomedata, but with ExpenseInfoDB's constants and table.
     */
    public void insertExpensedata( String Amount , String Category , String Discription , String Btype , String Ctime )
    {

        ContentValues content = new ContentValues();

        content.put(ExpenseInfoDB.COL_AMOUNT, Amount);
        content.put(ExpenseInfoDB.COL_CATEGORY, Category);
        content.put(ExpenseInfoDB.COL_DESCRIPTION, Discription);
        content.put(ExpenseInfoDB.COL_TYPE, Btype);
        content.put(ExpenseInfoDB.COL_CTIME, Ctime);
        db = expenseHelper.getWritableDatabase();
        long result = db.insert(ExpenseInfoDB.TABLE_EXPENSEINFO, null , content);
        if(result!=(-1))
        {
            Toast.makeText(getApplicationContext(), "New Expense Details Are Added" , Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Something wrong, Try again" , Toast.LENGTH_SHORT).show();
        }
    }

}
