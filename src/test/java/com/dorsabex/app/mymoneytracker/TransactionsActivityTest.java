/*
 * Fills the tables through the home screen's popups, using HomeActivityTest's helpers, and then
 * checks the transactions screen that its button opens. Each open idles the main looper so the
 * fragment placed in the container has run and built its list. The tests read rows from the shown
 * fragment's adapter, switch tabs with the bottom navigation, and check that each fragment's
 * database is closed once its list is filled. They expect newest rows first and empty lists for
 * empty tables.
 */
package com.dorsabex.app.mymoneytracker;

import static com.dorsabex.app.mymoneytracker.HomeActivityTest.added;
import static com.dorsabex.app.mymoneytracker.HomeActivityTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionsActivityTest {

    /**
     * The button only starts an intent, so the intent is checked and then the activity is built
     * from it, as a launch would do.
     */
    private static TransactionsActivity openTransactions(HomeActivity home) {
        home.findViewById(R.id.btnalltransactions).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TransactionsActivity.class.getName(), next.getComponent().getClassName());
        TransactionsActivity transactions = Robolectric.buildActivity(TransactionsActivity.class, next).setup().get();
        // A fragment transaction's commit runs later on the main looper, so it is idled here;
        // without this the container would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return transactions;
    }

    private static ListView list(TransactionsActivity transactions) {
        // The list is looked up inside the container, so it always belongs to the fragment shown
        // now.
        return (ListView) transactions.findViewById(R.id.Flayout_container).findViewById(R.id.listhome);
    }

    private static String row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter build a fresh row for this position.
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        // Amount, category, description and type are joined in this order with a '|' after each,
        // the last one included, as the expected strings show.
        for (int id : new int[] {R.id.textViewamt, R.id.textViewctg, R.id.textViewdicription, R.id.textViewType}) {
            text.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    private static SQLiteDatabase shownDatabase(TransactionsActivity transactions) {
        Fragment shown = transactions.getSupportFragmentManager().findFragmentById(R.id.Flayout_container);
        // Any fragment that is not IncomeFragment is cast to ExpenseFragment, since those are the
        // two the navigation places.
        return shown instanceof IncomeFragment ? ((IncomeFragment) shown).db : ((ExpenseFragment) shown).db;
    }

    @Test
    public void listsEachTableLastStoredFirst() {
        HomeActivity home = startHome();
        // Stored in the order 10 then 20, yet row 0 is 20, so the list runs from the last stored
        // to the first.
        home = added(home, R.id.btnincomeadd, "10", "Salary", "Pay");
        home = added(home, R.id.btnincomeadd, "20", "Gift", "Birthday");
        home = added(home, R.id.btnexpenseadd, "5", "Food", "Lunch");
        TransactionsActivity transactions = openTransactions(home);

        ListView incomes = list(transactions);
        assertEquals(2, incomes.getAdapter().getCount());
        // The fragment has already closed its database once the list is filled.
        assertFalse(shownDatabase(transactions).isOpen());
        assertEquals("Transaction Amount: 20|Category: Gift|Description: Birthday|Transaction Type: Income|",
                row(incomes, 0));
        assertEquals("Transaction Amount: 10|Category: Salary|Description: Pay|Transaction Type: Income|",
                row(incomes, 1));
        TextView time = incomes.getAdapter().getView(0, null, incomes).findViewById(R.id.textViewtime);
        // Only the prefix is compared, because the stored time comes from the clock at the moment
        // of the add.
        assertTrue(time.getText().toString().startsWith("Transaction Time: "));

        BottomNavigationView navigation = transactions.findViewById(R.id.navigation);
        // Selecting the item runs the navigation listener, which replaces the fragment. The looper
        // is idled again so the new list exists before it is read.
        navigation.setSelectedItemId(R.id.navigation_EXPENSE);
        shadowOf(Looper.getMainLooper()).idle();
        ListView expenses = list(transactions);
        assertEquals(1, expenses.getAdapter().getCount());
        assertFalse(shownDatabase(transactions).isOpen());
        assertEquals("Transaction Amount: 5|Category: Food|Description: Lunch|Transaction Type: Expense|",
                row(expenses, 0));

        navigation.setSelectedItemId(R.id.navigation_INCOME);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching back builds a new IncomeFragment, which reads the income table again and finds
        // the same two rows.
        assertEquals(2, list(transactions).getAdapter().getCount());
    }

    @Test
    public void emptyTablesGiveEmptyLists() {
        TransactionsActivity transactions = openTransactions(startHome());
        // An empty table gives an adapter with zero rows, on both tabs.
        assertEquals(0, list(transactions).getAdapter().getCount());
        ((BottomNavigationView) transactions.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_EXPENSE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list(transactions).getAdapter().getCount());
    }
}
