/*
 * Creates and opens the SQLite file for income records, which is separate from the expense file.
 * onCreate builds the "income" table the first time the file is opened. onUpgrade discards and
 * rebuilds it when the version rises. viewIncomeData returns a cursor over every row. The table
 * name is also hard-coded as "income" in HomeActivity's SUM and delete calls, so renaming it here
 * alone would break those.
 */
package com.dorsabex.app.mymoneytracker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IncomeInfoDB extends SQLiteOpenHelper {

    /**
     * A higher value triggers onUpgrade, which drops the table and every stored income row.
     */
    private static final int DATABASE_VERSION =1;
    private static final String DATABASE ="userincome.db";

    public static final String TABLE_INCOMEINFO="income";

    public static final String COL_ID="ID";
    public static final String COL_AMOUNT="Amount";
    public static final String COL_CATEGORY="Category";
    public static final String COL_DESCRIPTION="Description";
    public static final String COL_TYPE="Type";
    public static final String COL_CTIME="Time";


    public IncomeInfoDB(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION
        );
    }

    @Override
    public void onCreate (SQLiteDatabase db){
        // Amount is a TEXT column, so summing it relies on SQLite's numeric conversion of the
        // stored strings.
        String CreateTableStatement = " CREATE TABLE "+TABLE_INCOMEINFO+"("
                +COL_ID+" INTEGER PRIMARY KEY, "
                +COL_AMOUNT+" TEXT, "
                +COL_CATEGORY+" TEXT, "
                +COL_DESCRIPTION +" TEXT, "
                +COL_TYPE+" TEXT, "
                +COL_CTIME+" TEXT ); ";

        db.execSQL(CreateTableStatement);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS lets the drop succeed even if the table was never created.
        String dropTableStatement  = " DROP TABLE IF EXISTS "+TABLE_INCOMEINFO;
        db.execSQL(dropTableStatement);
        //create table again
        onCreate(db);

    }
    /**
     * The returned cursor belongs to the caller, which must close it. IncomeFragment does this
     * after reading all rows.
     */
    public  Cursor viewIncomeData(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " Select * from "+ TABLE_INCOMEINFO ;
        Cursor cursor = db.rawQuery(query , null);
        return cursor;
    }
}
