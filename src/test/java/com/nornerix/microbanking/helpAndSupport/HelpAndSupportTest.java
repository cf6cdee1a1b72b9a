/*
 * Drives the help-and-support flow under Robolectric, starting from a logged-in home. Each test
 * opens the hub from the home's menu and follows taps through the hub's two pager pages, the
 * ticket form, the ticket status tabs, a ticket's thread and its image viewer. Helpers find a menu
 * entry by its shown title and check that an intent targets the expected activity before building
 * it. They also wait for a RecyclerView to reach an exact row count or bind a given row, since
 * lists fill after their screens are set up. Assertions read both the screens and the shared
 * server state, which these tests only touch while holding its monitor.
 */
package com.nornerix.microbanking.helpAndSupport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.adapter.ViewPagerAdapter;
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.AddTicketActivity;
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType;
import com.nornerix.microbanking.helpAndSupport.fragments.helpAndSupport.HelpAndSupportFragment;
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.ImageViewActivity;
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.TicketStatusActivity;
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.TicketStatusDetailsActivity;
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.TicketStatusFragment;
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.TicketListDetails;
import com.nornerix.microbanking.login.faq.FAQFragment;
import com.nornerix.microbanking.main.MainActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Iterator;

/**
 * Every test reaches its screens through the same menu taps a user makes; the hub is always built
 * from the intent the home's menu started.
 */
public class HelpAndSupportTest extends BankTest {

    /** Taps the home's menu entry with that title and returns the intent it starts. */
    static Intent openMenu(MainActivity home, int title) {
        RecyclerView menu = home.findViewById(R.id.menuRV);
        // Only rows the RecyclerView has laid out are children, so an entry scrolled out of view
        // is not found and ends in the error below.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View entry = menu.getChildAt(i);
            // The label is compared with the resource string, so the match follows the locale the
            // test runs in.
            if (((TextView) entry.findViewById(R.id.titleName)).getText().toString().equals(home.getString(title))) {
                // performClick returns false when the row has no click listener, so an entry that
                // does nothing fails here instead of waiting for an intent.
                assertTrue(entry.performClick());
                return awaitStarted(home);
            }
        }
        throw new AssertionError("no menu entry " + home.getString(title));
    }

    static <T extends Activity> T show(Class<T> screen, Intent intent) {
        // Checking the component first makes a tap that opened some other screen fail with both
        // class names, before the wrong activity is built; an intent with no explicit component
        // has a null component and throws here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views and
        // pager fragments exist when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static HelpAndSupportActivity openHub() {
        return show(HelpAndSupportActivity.class, openMenu(login(MOBILE, MPIN), R.string.help_and_support));
    }

    private static Fragment page(Activity activity, int id, int position) {
        // Callers use getView() on the result, so they rely on getItem handing back the fragment
        // the pager already attached.
        return ((ViewPagerAdapter) ((ViewPager) activity.findViewById(id)).getAdapter()).getItem(position);
    }

    /** The list, once it shows that many rows. */
    private static RecyclerView rows(View parent, int id, int count) {
        RecyclerView list = parent.findViewById(id);
        // The count must match exactly; this is how the tests tell the four collapsed support
        // types from all six.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only after a layout pass binds that position, so the scroll is
        // followed by a wait; position 5 of the six types, for instance, may be off screen until
        // scrolled to.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** How many of the dialogs shown so far say that. */
    private static int shownWith(String message) {
        int count = 0;
        // getShownDialogs keeps every dialog shown in the test, dismissed or not, so the count
        // only grows; two failed loads with the same error give 2.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            // Dialogs without the framework message view are skipped by the null check.
            if (text != null && text.getText().toString().equals(message)) count++;
        }
        return count;
    }

    private static TicketStatusActivity openTicketStatus() {
        HelpAndSupportActivity hub = openHub();
        // Page 0 is the support page; its my-ticket entry starts the status screen rather than
        // switching the hub to its own ticket page.
        assertTrue(page(hub, R.id.viewPager, 0).getView().findViewById(R.id.myTicketLayout).performClick());
        TicketStatusActivity status = show(TicketStatusActivity.class, started(hub));
        // The status pager's adapter may still be unset right after setup, so this waits for it
        // before callers use page().
        waitUntil(() -> ((ViewPager) status.findViewById(R.id.viewPager)).getAdapter() != null);
        return status;
    }

    @Test
    public void hubShowsTheSupportPageAndTheTicketList() {
        HelpAndSupportActivity hub = openHub();

        assertEquals("Help and support", text(hub, R.id.titleName));
        assertEquals("Ticket", text(hub, R.id.ticketTV));
        assertEquals("Live chat", text(hub, R.id.liveChatTV));
        ViewPager pager = hub.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(page(hub, R.id.viewPager, 0) instanceof HelpAndSupportFragment);
        assertTrue(page(hub, R.id.viewPager, 1) instanceof TicketStatusFragment);
        // The Live chat tab selects page 1, the ticket list fragment, and the Ticket tab returns
        // to page 0, the support page.
        click(hub, R.id.liveChatTV);
        assertEquals(1, pager.getCurrentItem());
        click(hub, R.id.ticketTV);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void supportTypesOpenTheTicketFormTheFaqAndMyTickets() {
        HelpAndSupportActivity hub = openHub();
        View support = page(hub, R.id.viewPager, 0).getView();
        RecyclerView grid = rows(support, R.id.supportTypeRecyclerView, 4);
        assertEquals("Transaction Dispute", text(row(grid, 0), R.id.titleTV));

        // The toggle grows the grid to six and relabels itself; tapping again restores four and
        // the first label.
        assertTrue(support.findViewById(R.id.viewAllSupportItemTV).performClick());
        rows(support, R.id.supportTypeRecyclerView, 6);
        assertEquals("View less", text(support, R.id.viewAllSupportItemTV));
        assertTrue(support.findViewById(R.id.viewAllSupportItemTV).performClick());
        rows(support, R.id.supportTypeRecyclerView, 4);
        assertEquals("View all", text(support, R.id.viewAllSupportItemTV));

        assertTrue(row(grid, 2).performClick());
        Intent forType = started(hub);
        // The extra holds the SupportType itself, unlike the type picker's result further down,
        // which Parceler wraps.
        assertEquals("Mobile Banking", ((SupportType) forType.getParcelableExtra("supportType")).getSupportTypeName());
        AddTicketActivity locked = show(AddTicketActivity.class, forType);
        Spinner spinner = locked.findViewById(R.id.problemsSpinner);
        // The form preselects the index the grid row had, 2, and disables the spinner, fixing the
        // type.
        waitUntil(() -> spinner.getAdapter() != null && spinner.getSelectedItemPosition() == 2);
        assertFalse(spinner.isEnabled());

        assertTrue(support.findViewById(R.id.createTicketView).performClick());
        // Opened from the create-ticket entry, no type is passed, so the spinner lists all six
        // types and stays enabled.
        Spinner open = show(AddTicketActivity.class, started(hub)).findViewById(R.id.problemsSpinner);
        waitUntil(() -> open.getAdapter() != null && open.getAdapter().getCount() == 6);
        assertTrue(open.isEnabled());

        assertTrue(support.findViewById(R.id.faqLayout).performClick());
        // The FAQ opens as a child fragment of the support page tagged FAQ, not as a new activity.
        waitUntil(() -> page(hub, R.id.viewPager, 0).getChildFragmentManager().findFragmentByTag("FAQ") instanceof FAQFragment);
        assertEquals(hub.getString(R.string.faq_answers), dialogText(android.R.id.message));

        assertTrue(support.findViewById(R.id.myTicketLayout).performClick());
        assertEquals(TicketStatusActivity.class.getName(), started(hub).getComponent().getClassName());
    }

    @Test
    public void createsATicketWithItsScreenshots() throws Exception {
        HelpAndSupportActivity hub = openHub();
        assertTrue(page(hub, R.id.viewPager, 0).getView().findViewById(R.id.createTicketView).performClick());
        AddTicketActivity form = show(AddTicketActivity.class, started(hub));
        Spinner spinner = form.findViewById(R.id.problemsSpinner);
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 6);
        // Spinner position 3 is submitted as support type id 4, as the stored ticket checked below
        // shows.
        spinner.setSelection(3);
        type(form, R.id.titleET, "ATM kept my card");
        type(form, R.id.descriptionTV, "The ATM at New Road did not return my card.");
        // Choosing No makes the stored ticket's transactional flag false.
        form.findViewById(R.id.radioNoBtn).performClick();

        // Two files are written into the form's cache directory and returned as the picker's
        // result; their bytes differ so the server's copy can be matched to one of them.
        File first = new File(form.getCacheDir(), "first.png");
        File second = new File(form.getCacheDir(), "second.png");
        Files.write(first.toPath(), new byte[] {1, 2, 3});
        Files.write(second.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xFF, 10, 13});
        click(form, R.id.uploadImgBtn);
        Intent pick = started(form);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A ClipData with two items is how a multi-select picker returns several files, so the
        // form has to read the clip items.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(first));
        picked.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent result = new Intent();
        result.setClipData(picked);
        // receiveResult delivers this to the form's onActivityResult for the pick intent, as if
        // both files had been chosen.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, result);
        RecyclerView shots = rows(form.findViewById(R.id.imageViewId), R.id.screensImgRV, 2);
        assertEquals(View.GONE, form.findViewById(R.id.uploadView).getVisibility());
        // Deleting row 0 drops the first file, leaving only the second to upload; hence the server
        // later holds one screenshot equal to the second file.
        assertTrue(row(shots, 0).findViewById(R.id.deleteScreenBtn).performClick());
        rows(form.findViewById(R.id.imageViewId), R.id.screensImgRV, 1);

        // A screenshot gone before the submit: the ticket fails with a message.
        byte[] shot = Files.readAllBytes(second.toPath());
        // Its bytes were read first so the file can be restored after the failure; the wait
        // expects exactly one error dialog, the first in this test.
        assertTrue(second.delete());
        click(form, R.id.submitBtn);
        waitUntil(() -> shownWith(form.getString(R.string.error_encountered)) == 1);
        // Writing back the same content keeps the later comparison with the server's copy valid.
        Files.write(second.toPath(), shot);

        click(form, R.id.submitBtn);
        // The confirmation dialog is a child of the fragment tagged with the add-ticket string,
        // under the tag _default, so the wait looks in that fragment's manager.
        Fragment fragment = form.getSupportFragmentManager().findFragmentByTag(form.getString(R.string.add_ticket));
        waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("_default") != null);
        // The server holds five tickets before this submit, as the validation test shows, so this
        // one is numbered 6.
        assertEquals("Your ticket #6 \"ATM kept my card\" has been submitted. We will get back to you soon.",
                dialogText(android.R.id.message));

        JsonObject ticket;
        synchronized (server.state()) {
            ticket = server.state().find("tickets", "id", 6);
        }
        assertEquals("The ATM at New Road did not return my card.", ticket.get("description").getAsString());
        assertEquals(4, ticket.get("supportTypeId").getAsInt());
        assertFalse(ticket.get("transactional").getAsBoolean());
        JsonArray screenshots = ticket.getAsJsonArray("screenshots");
        assertEquals(1, screenshots.size());
        // The stored screenshot is a path on the server, so it is appended to server.url() and the
        // fetched bytes are compared with the second file.
        try (InputStream in = new URL(server.url() + screenshots.get(0).getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(second.toPath()), in.readAllBytes());
        }

        ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("_default")).getDialog()
                .findViewById(android.R.id.button1).performClick();
        // Pressing the dialog's positive button, android.R.id.button1, is what finishes the form.
        waitUntil(form::isFinishing);
    }

    @Test
    public void ticketFormAsksForATitleAndADescription() {
        HelpAndSupportActivity hub = openHub();
        assertTrue(page(hub, R.id.viewPager, 0).getView().findViewById(R.id.createTicketView).performClick());
        // The controller is kept so the activity can be recreated as a configuration change would.
        ActivityController<AddTicketActivity> screen = Robolectric.buildActivity(AddTicketActivity.class, started(hub)).setup();
        type(screen.get(), R.id.descriptionTV, "My card");
        // Rotated, the form keeps what was typed.
        AddTicketActivity form = screen.recreate().get();
        // Views are read from the recreated instance; the one typed into first has been destroyed.
        assertEquals("My card", text(form, R.id.descriptionTV));
        type(form, R.id.descriptionTV, "");
        Spinner spinner = form.findViewById(R.id.problemsSpinner);
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 6);

        click(form, R.id.submitBtn);
        TextInputLayout title = form.findViewById(R.id.titleTIL);
        // Each empty required field gets its own error on its TextInputLayout.
        assertEquals("Please add a title.", title.getError().toString());
        assertEquals("Please describe the problem.", ((TextInputLayout) form.findViewById(R.id.descriptionTIL)).getError().toString());
        type(form, R.id.titleET, "Card");
        // Typing clears the title's error at once, without another submit.
        assertNull(title.getError());
        // With the description still empty the submit sends nothing: the server keeps five tickets
        // and the form stays open.
        click(form, R.id.submitBtn);
        synchronized (server.state()) {
            assertEquals(5, server.state().list("tickets").size());
        }
        assertFalse(form.isFinishing());
    }

    @Test
    public void offlineTheSupportTypesAndTheTicketListShowAnError() {
        MainActivity home = login(MOBILE, MPIN);
        // Going offline after login lets the login succeed, so only the hub's own requests fail.
        goOffline();
        show(HelpAndSupportActivity.class, openMenu(home, R.string.help_and_support));
        // Two errors are expected, one from the support page's type list and one from the ticket
        // list page, since the pager creates both pages when the hub opens.
        waitUntil(() -> shownWith(home.getString(R.string.error_encountered)) == 2);
    }

    @Test
    public void supportTypeListHandsBackThePickedTypeAndTheHomeOpensItsTicketForm() {
        MainActivity home = login(MOBILE, MPIN);
        Intent forList = openMenu(home, R.string.nature_of_problem);
        SupportTypeListActivity list = show(SupportTypeListActivity.class, forList);
        RecyclerView types = rows(list.getWindow().getDecorView(), R.id.supportyTypeRV, 6);
        assertEquals("Other", text(row(types, 5), R.id.titleTV));

        // Tapping a row sets RESULT_OK with the type wrapped by Parceler under supportType and
        // finishes the picker.
        assertTrue(row(types, 1).performClick());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        SupportType picked = Parcels.unwrap(shadowOf(list).getResultIntent().getParcelableExtra("supportType"));
        assertEquals("Account and Balance", picked.getSupportTypeName());
        assertTrue(list.isFinishing());

        // Handing the picker's result back under the original intent makes the home start the
        // ticket form, whose spinner lands on index 1, the row picked.
        shadowOf(home).receiveResult(forList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Spinner spinner = show(AddTicketActivity.class, started(home)).findViewById(R.id.problemsSpinner);
        waitUntil(() -> spinner.getAdapter() != null && spinner.getSelectedItemPosition() == 1);
    }

    @Test
    public void ticketStatusSortsTheTicketsIntoTabs() {
        TicketStatusActivity status = openTicketStatus();
        assertEquals(3, ((ViewPager) status.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView all = rows(page(status, R.id.viewPager, 0).getView(), R.id.listOfTicketRV, 4);
        assertEquals("Card blocked", text(row(all, 0), R.id.titleTV));

        click(status, R.id.openTV);
        // Of the four tickets, one is open and one resolved; the other two fall in neither tab.
        RecyclerView open = rows(page(status, R.id.viewPager, 1).getView(), R.id.listOfTicketRV, 1);
        assertEquals("Statement for May", text(row(open, 0), R.id.titleTV));

        click(status, R.id.resolvedTV);
        // ViewPager by default keeps one page on each side of the current one, so the third tab
        // has no view until the pager moves toward it.
        waitUntil(() -> page(status, R.id.viewPager, 2).getView() != null);
        RecyclerView resolved = rows(page(status, R.id.viewPager, 2).getView(), R.id.listOfTicketRV, 1);
        // Status labels carry a leading colon and space before the status text.
        assertEquals(": solved", text(row(resolved, 0), R.id.supportStatusTypeTV));
        assertTrue(row(resolved, 0).performClick());
        TicketListDetails opened = Parcels.unwrap(started(status).getParcelableExtra("ticketDetails"));
        assertEquals("Cannot log in on my new phone", opened.getTitle());
    }

    @Test
    public void ticketListFetchesTheTicketsOrShowsItsEmptyView() {
        HelpAndSupportActivity hub = openHub();
        View list = page(hub, R.id.viewPager, 1).getView();
        RecyclerView tickets = rows(list, R.id.listOfTicketRV, 4);
        assertEquals(": IN_PROGRESS", text(row(tickets, 3), R.id.supportStatusTypeTV));
        assertEquals(View.GONE, list.findViewById(R.id.noDataLayout).getVisibility());

        synchronized (server.state()) {
            // An explicit iterator is used because removing from the array inside a for-each loop
            // would throw ConcurrentModificationException.
            for (Iterator<JsonElement> it = server.state().list("tickets").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("customerId").getAsInt() == 1) it.remove();
            }
        }
        // A new hub is opened because the first one has already loaded its list.
        View empty = page(openHub(), R.id.viewPager, 1).getView();
        waitUntil(() -> empty.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.listOfTicketRV).getVisibility());
    }

    @Test
    public void ticketThreadShowsScreenshotsAndReplies() {
        TicketStatusActivity status = openTicketStatus();
        RecyclerView all = rows(page(status, R.id.viewPager, 0).getView(), R.id.listOfTicketRV, 4);
        assertTrue(row(all, 3).performClick());
        TicketStatusDetailsActivity thread = show(TicketStatusDetailsActivity.class, started(status));

        // The thread has three rows: the ticket itself, then the replies, the last read at row 2.
        RecyclerView rows = rows(thread.getWindow().getDecorView(), R.id.detailRecyclerView, 3);
        assertEquals("Transfer not received", text(row(rows, 0), R.id.titleTV));
        assertEquals("Transaction Dispute", text(row(rows, 0), R.id.supportTypeTV));
        assertEquals("The receiving bank has confirmed the transfer is on hold. It will be released today.",
                text(row(rows, 2), R.id.descriptionTV));
        // Only three of the five screenshots get thumbnails; the third carries the count of the
        // rest, 5 − 3 = 2, shown as +2, and the others hide it.
        RecyclerView shots = rows(row(rows, 0), R.id.screensRV, 3);
        assertEquals("+2", text(row(shots, 2), R.id.imgCountTV));
        assertEquals(View.GONE, row(shots, 1).findViewById(R.id.imgCountTV).getVisibility());

        assertTrue(row(shots, 1).findViewById(R.id.screensImgId).performClick());
        // The viewer pages through all five images and opens on the tapped one, index 1.
        ImageViewActivity viewer = show(ImageViewActivity.class, started(thread));
        ViewPager images = viewer.findViewById(R.id.imagesVP);
        assertEquals(5, images.getAdapter().getCount());
        assertEquals(1, images.getCurrentItem());
    }
}
