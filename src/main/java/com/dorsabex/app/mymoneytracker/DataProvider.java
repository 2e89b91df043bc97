/*
 * Holds five strings, set once by the constructor and read back through the getters. Nothing here
 * parses or checks them, so an amount stays text exactly as given.
 */
package com.dorsabex.app.mymoneytracker;

/**
 * One row of the income or EXPENSE table, as the list screens show it.
 */
public class DataProvider {
    /**
     * None of the fields has a setter, so a row cannot change after it is built.
     */
    private String amount, category, discription, type, time;

    public DataProvider(String amount, String category, String discription, String type, String time) {
        this.amount = amount;
        this.category = category;
        this.discription = discription;
        this.type = type;
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getDiscription() {
        return discription;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
