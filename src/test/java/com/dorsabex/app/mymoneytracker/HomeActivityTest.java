/*
 * Drives the home screen the way a user would under Robolectric: it opens an add popup, fills its
 * three fields and clicks Add or Cancel, or picks Reset from the menu, then checks the toast, the
 * rows in both tables and the totals shown. The helpers build on one another: startHome creates
 * the screen, filledPopup opens and fills a popup, addThroughPopup also clicks Add, and added and
 * restarted follow the home screen that an add or reset starts in place of the finished one.
 * Totals are read only from that new instance, so tests reassign their HomeActivity after each
 * successful add. Every test expects both tables to start empty.
 */
package com.dorsabex.app.mymoneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.eazegraph.lib.charts.PieChart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The Robolectric runner lets activities, dialogs and toasts run on the JVM and exposes them
 * through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts the activity that the manifest names as the launcher. */
    static HomeActivity startHome() {
        // The manifest's launch intent is handed to the activity so it sees what a real launch
        // gives it, but the class built is fixed to HomeActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so onCreate has already
        // read the tables and filled the text views.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Opens the popup behind one of the home screen's add buttons and fills it. */
    static AlertDialog filledPopup(HomeActivity home, int button, String amount, String category, String discription) {
        home.findViewById(button).performClick();
        // This must come after the click, because it returns the most recently shown dialog, which
        // is the popup just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.amountpopupet)).setText(amount);
        ((EditText) dialog.findViewById(R.id.categorypopupet)).setText(category);
        ((EditText) dialog.findViewById(R.id.discriptionpopupet)).setText(discription);
        // The popup is left open with nothing submitted, so a test can still click Cancel or Add
        // on it.
        return dialog;
    }

    /** Fills the popup behind one of the add buttons and clicks Add. */
    static AlertDialog addThroughPopup(HomeActivity home, int button, String amount, String category, String discription) {
        AlertDialog dialog = filledPopup(home, button, amount, category, discription);
        dialog.findViewById(R.id.addpopupbtn).performClick();
        return dialog;
    }

    /** Adds a row through a popup and returns the home screen started in place of this one. */
    static HomeActivity added(HomeActivity home, int button, String amount, String category, String discription) {
        // A valid add closes the popup. That is checked first, and then the replacement home
        // screen is followed.
        assertTrue(shadowOf(addThroughPopup(home, button, amount, category, discription)).hasBeenDismissed());
        return restarted(home);
    }

    /** The home screen that the last action started in place of the finished one. */
    static HomeActivity restarted(HomeActivity home) {
        // Finishing and starting a new HomeActivity is how the screen refreshes its totals, so
        // both are asserted before the new one is built.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The new instance's onCreate reads the tables again, so its text views show the updated
        // sums.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static float[] pie(HomeActivity home) {
        PieChart chart = home.findViewById(R.id.animatedPieView);
        // Exactly two slices are expected, even when both tables are empty.
        assertEquals(2, chart.getData().size());
        // The slices are swapped so that [0] is income and [1] is expense, as the tests below bear
        // out: after one income of 150.5, [0] is 150.5.
        return new float[] {chart.getData().get(1).getValue(), chart.getData().get(0).getValue()};
    }

    private static int rows(Cursor cursor) {
        int count = cursor.getCount();
        // The count is read first because the cursor is closed before returning.
        cursor.close();
        return count;
    }

    @Test
    public void startShowsMonthTotalsEvenChartAndResetMenu() {
        HomeActivity home = startHome();

        // Both sides format with the default locale, so the month header matches whatever locale
        // the run uses.
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date()), text(home, R.id.textViewMonth));
        assertEquals("Total Income: 0.0", text(home, R.id.textViewIncome));
        assertEquals("Total Expense: 0.0", text(home, R.id.textViewExpense));
        assertEquals("Available Balance: 0.0", text(home, R.id.textViewBalance));
        // With nothing stored, the chart shows an even split of 50 and 50 rather than two zero
        // slices.
        assertEquals(50f, pie(home)[0], 0f);
        assertEquals(50f, pie(home)[1], 0f);
        assertTrue(home.cursor.isClosed());
        assertTrue(home.cur.isClosed());
        assertNotNull(home.findViewById(R.id.adView));
        assertTrue(home.getSupportActionBar().isShowing());
        // A bare MenuBuilder lets the options menu be inflated and checked without going through
        // the action bar.
        Menu menu = new MenuBuilder(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertEquals("Reset", menu.findItem(R.id.reset).getTitle().toString());
    }

    @Test
    public void addIncomeStoresRowAndShowsNewTotals() {
        HomeActivity home = startHome();
        AlertDialog popup = addThroughPopup(home, R.id.btnincomeadd, "150.5", "Salary", "December pay");
        // The popup shows today's date. The time field is only checked as non-empty, since the
        // clock moves between the click and the assert.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()),
                ((TextView) popup.findViewById(R.id.dateTv)).getText().toString());
        assertFalse(((TextView) popup.findViewById(R.id.timeTv)).getText().toString().isEmpty());

        assertEquals("New Income Details Are Added", ShadowToast.getTextOfLatestToast());
        Cursor cursor = new IncomeInfoDB(home).viewIncomeData();
        assertTrue(cursor.moveToFirst());
        // Columns 1 to 4 hold amount, category, description and type. The amount keeps the typed
        // text "150.5".
        assertEquals("150.5", cursor.getString(1));
        assertEquals("Salary", cursor.getString(2));
        assertEquals("December pay", cursor.getString(3));
        assertEquals("Income", cursor.getString(4));
        // The stored time begins with the popup's date, so only its first 11 characters are
        // compared: a two-digit day, a three-letter month and a four-digit year with two spaces.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), cursor.getString(5).substring(0, 11));
        cursor.close();
        HomeActivity after = restarted(home);
        assertEquals("Total Income: 150.5", text(after, R.id.textViewIncome));
        assertEquals("Available Balance: 150.5", text(after, R.id.textViewBalance));
        // Once any value is non-zero, the chart shows the real sums: 150.5 income against 0
        // expense.
        assertEquals(150.5f, pie(after)[0], 0f);
        assertEquals(0f, pie(after)[1], 0f);
    }

    @Test
    public void addExpenseStoresRowAndBalanceGoesNegative() {
        HomeActivity home = startHome();
        addThroughPopup(home, R.id.btnexpenseadd, "20", "Food", "Lunch");

        assertEquals("New Expense Details Are Added", ShadowToast.getTextOfLatestToast());
        Cursor cursor = new ExpenseInfoDB(home).viewExpenseData();
        assertTrue(cursor.moveToFirst());
        assertEquals("20", cursor.getString(1));
        assertEquals("Expense", cursor.getString(4));
        cursor.close();
        // An expense goes only to the expense table; the income table stays empty.
        assertEquals(0, rows(new IncomeInfoDB(home).viewIncomeData()));
        HomeActivity after = restarted(home);
        assertEquals("Total Income: 0.0", text(after, R.id.textViewIncome));
        assertEquals("Total Expense: 20.0", text(after, R.id.textViewExpense));
        // The balance is income minus expense: 0.0 - 20.0 = -20.0.
        assertEquals("Available Balance: -20.0", text(after, R.id.textViewBalance));
        assertEquals(20f, pie(after)[1], 0f);
    }

    @Test
    public void totalsAddUpBothTablesAndTextAmountsCountAsZero() {
        HomeActivity home = startHome();
        home = added(home, R.id.btnincomeadd, "150", "Salary", "Pay");
        // A non-numeric amount is still stored as a row but adds 0 to the total.
        home = added(home, R.id.btnincomeadd, "lots", "Gift", "Uncounted");
        home = added(home, R.id.btnexpenseadd, "200.5", "Rent", "Flat");

        // Two income rows, yet the income total is 150.0; the balance is 150.0 - 200.5 = -50.5.
        assertEquals(2, rows(new IncomeInfoDB(home).viewIncomeData()));
        assertEquals("Total Income: 150.0", text(home, R.id.textViewIncome));
        assertEquals("Total Expense: 200.5", text(home, R.id.textViewExpense));
        assertEquals("Available Balance: -50.5", text(home, R.id.textViewBalance));
    }

    @Test
    public void firstEmptyFieldIsReportedAndNothingStored() {
        HomeActivity home = startHome();
        // Each case fills one more field than the one before, and the toast names the first empty
        // field in the order amount, category, description.
        String[][] cases = {
                {"", "", "", "Type Amount"},
                {"5", "", "", "Type Category"},
                {"5", "Food", "", "Type A Short Discription"},
        };
        for (String[] fields : cases) {
            for (int button : new int[] {R.id.btnincomeadd, R.id.btnexpenseadd}) {
                // Each combination is run against both the income and the expense popup.
                AlertDialog popup = addThroughPopup(home, button, fields[0], fields[1], fields[2]);
                assertEquals(fields[3], ShadowToast.getTextOfLatestToast());
                // A failed check leaves the popup open, so it is dismissed here; otherwise the
                // next latest dialog could not be told apart from it.
                assertTrue(popup.isShowing());
                popup.dismiss();
            }
        }
        assertEquals(0, rows(new IncomeInfoDB(home).viewIncomeData()));
        assertEquals(0, rows(new ExpenseInfoDB(home).viewExpenseData()));
        // No add went through, so the screen neither finished nor started a replacement.
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cancelClosesPopupAndStoresNothing() {
        HomeActivity home = startHome();
        for (int button : new int[] {R.id.btnincomeadd, R.id.btnexpenseadd}) {
            // The popup is filled with valid values, so only Cancel keeps these rows out of the
            // tables.
            AlertDialog popup = filledPopup(home, button, "9", "Misc", "Kept out");
            popup.findViewById(R.id.cancelpopupbtn).performClick();
            assertTrue(shadowOf(popup).hasBeenDismissed());
        }
        assertEquals(0, rows(new IncomeInfoDB(home).viewIncomeData()));
        assertEquals(0, rows(new ExpenseInfoDB(home).viewExpenseData()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void resetEmptiesBothTablesAndShowsZeroTotals() {
        HomeActivity home = startHome();
        home = added(home, R.id.btnincomeadd, "70", "Salary", "Pay");
        home = added(home, R.id.btnexpenseadd, "30", "Food", "Dinner");
        // 70.0 - 30.0 = 40.0 before the reset.
        assertEquals("Available Balance: 40.0", text(home, R.id.textViewBalance));

        // clickMenuItem sends the item through the options-menu selection path, which opens the
        // confirm popup.
        assertTrue(shadowOf(home).clickMenuItem(R.id.reset));
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // The warning text is found as the first child of the Yes button's parent rather than by
        // an id.
        View warning = ((ViewGroup) popup.findViewById(R.id.yesbtn).getParent()).getChildAt(0);
        assertEquals(home.getString(R.string.tvwarning), ((TextView) warning).getText().toString());
        popup.findViewById(R.id.yesbtn).performClick();

        // The tables are empty as soon as Yes is clicked, before the replacement home screen is
        // built.
        assertEquals(0, rows(new IncomeInfoDB(home).viewIncomeData()));
        assertEquals(0, rows(new ExpenseInfoDB(home).viewExpenseData()));
        HomeActivity after = restarted(home);
        assertEquals("Total Income: 0.0", text(after, R.id.textViewIncome));
        assertEquals("Total Expense: 0.0", text(after, R.id.textViewExpense));
        assertEquals("Available Balance: 0.0", text(after, R.id.textViewBalance));
    }
}
