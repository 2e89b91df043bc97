package com.dorsabex.app.mymoneytracker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Lists every transaction: the bottom navigation puts IncomeFragment or ExpenseFragment in the
 * container, and IncomeFragment is shown first.
 */
public class TransactionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // R's ids are not constants here, so they are compared one by one.
                if (item.getItemId() == R.id.navigation_EXPENSE) {
                    showFragment(new ExpenseFragment());
                } else {
                    showFragment(new IncomeFragment());
                }
                return true;
            }
        });
        if (savedInstanceState == null) {
            showFragment(new IncomeFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.Flayout_container, fragment).commit();
    }
}
