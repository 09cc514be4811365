/*
 * Drives the course screen through Robolectric. A fresh MainActivity is built before each test,
 * while one HTTP server from CourseServer, on the port of Constant.PS_URL, serves the whole class.
 * Requests finish on real background threads, so the helpers alternate advancing the main looper's
 * fake clock with short real sleeps until the expected row shows. The tests read the tabs, the
 * course list and the refresh layout, click views and check which activities start. A test that
 * swaps the server's handler restarts the server before it returns, so later tests get normal
 * answers again.
 */
package com.dalvitor.app.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.R;
import com.dalvitor.app.activity.MainActivity;
import com.dalvitor.app.activity.PsVideoDetailsActivity2;
import com.dalvitor.app.activity.ResourceDetailActivity;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.net.Constant;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import courseserver.CourseServer;

import java.net.URI;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the course screen from MainActivity against the course server from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragment_03Test {

    private static HttpServer server;
    private MainActivity activity;
    private TabLayout tabs;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    @BeforeClass
    public static void startServer() throws Exception {
        // As on a device, so that Retrofit answers on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        // getPort takes the port from the URL, so the app and the server meet on the same port.
        server = CourseServer.start(URI.create(Constant.PS_URL).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void start() throws Exception {
        // setup runs create, start, resume and visible, so the fragment has been added and its
        // views can be found once this returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = activity.findViewById(R.id.tablayout);
        list = activity.findViewById(R.id.mRecyclerView_right);
        refresh = activity.findViewById(R.id.mRefreshLayout);
    }

    private void idle(long millis) {
        // Runs the main-looper tasks that fall due within that much fake time; no real time
        // passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the server's answer until the row at position shows that episode, and returns it. */
    private View row(int position, int episode) throws InterruptedException {
        // tv_page gives the course's number out of 1051. Tab t at row p shows episode t*100+p+1,
        // so tab 1 at row 0 is 101.
        String page = "天天足球教学第（" + episode + "/1051）集";
        // At most 1000 rounds of 10 ms fake time and about 5 ms real time, so a row that never
        // shows fails after roughly 5 s, with the expected text as the message.
        for (int i = 0; i < 1000; i++) {
            // The holder is null while the row is not laid out, either before the answer arrives
            // or while the row is off screen.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && page.equals(text(holder.itemView, R.id.tv_page))) {
                return holder.itemView;
            }
            idle(10);
            // The real sleep gives the background call time to finish and post its result to the
            // main looper, which idle alone can't do.
            Thread.sleep(5);
        }
        throw new AssertionError(page);
    }

    private Intent nextStarted(Class<?> activityClass) {
        // Takes the next started intent; if nothing was started it is null, and getComponent
        // throws and fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensWithElevenTabsAndTheFirstHundredCourses() throws Exception {
        // 1051 courses in blocks of 100 make 10 full tabs and one of 51, so the last of the 11
        // tabs covers 1001-1051.
        assertEquals(11, tabs.getTabCount());
        assertEquals("天天足球教学001-100", tabs.getTabAt(0).getText());
        assertEquals("天天足球教学1001-1051", tabs.getTabAt(10).getText());
        assertEquals("足球课程1", text(row(0, 1), R.id.tv_title));
        assertEquals(100, list.getAdapter().getItemCount());
    }

    @Test
    public void selectingATabListsItsCoursesFromItsOffset() throws Exception {
        // Waits for the first tab's answer before switching tabs, so the rows checked next come
        // from the later request.
        row(0, 1);
        tabs.getTabAt(1).select();
        // Tab 1 starts after 100 courses, giving ids 101 to 200.
        assertEquals("足球课程101", text(row(0, 101), R.id.tv_title));
        assertEquals(100, list.getAdapter().getItemCount());
        tabs.getTabAt(10).select();
        row(0, 1001);
        // Tab 10 starts at 1000, and only 51 of the 1051 courses remain.
        assertEquals(51, list.getAdapter().getItemCount());
        // Position 50 is off screen at first and has no holder until the list scrolls to it.
        list.scrollToPosition(50);
        assertEquals("足球课程1051", text(row(50, 1051), R.id.tv_title));
    }

    @Test
    public void anErrorStatusKeepsTheList() throws Exception {
        row(0, 1);
        // Swaps in a handler that answers 500 with no body, which is what the length -1 means.
        server.removeContext("/course/list");
        server.createContext("/course/list", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            tabs.getTabAt(1).select();
            // No row change is expected here, so this just gives the request about a second of
            // fake time and half a second of real time.
            for (int i = 0; i < 100; i++) {
                idle(10);
                Thread.sleep(5);
            }
            assertEquals(100, list.getAdapter().getItemCount());
        } finally {
            // Restarting brings back CourseServer's own handler, because the following tests share
            // this server.
            stopServer();
            startServer();
        }
    }

    @Test
    public void searchBarOpensSearch() {
        activity.findViewById(R.id.ll_sousuo).performClick();
        nextStarted(SearchActivity.class);
    }

    @Test
    public void courseRowOpensItsDetails() throws Exception {
        // Row 1 is course id 2, whose id is sent as the string "2".
        row(1, 2).findViewById(R.id.ll_item).performClick();
        assertEquals("2", nextStarted(PsVideoDetailsActivity2.class).getStringExtra("id"));
    }

    @Test
    public void pullingDownClosesAfterHalfASecondAndKeepsTheList() throws Exception {
        row(0, 1);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertTrue(refresh.autoRefresh());
        // The refresh is still open at 400 ms and closed by 1400 ms, which brackets the
        // half-second close named in the test.
        idle(400);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        idle(1000);
        assertEquals(RefreshState.None, refresh.getState());
        // The same adapter and the same first row show that the refresh leaves the list as it was.
        assertSame(adapter, list.getAdapter());
        row(0, 1);
    }

    @Test
    public void pullingUpClosesAtOnce() throws Exception {
        row(0, 1);
        // This checks only that loading more ends within a second of fake time; the list itself is
        // not checked.
        assertTrue(refresh.autoLoadMore());
        idle(1000);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void startActHandsTheJsonToResourceDetail() {
        // Index 0 is the CourseFragment_03 that MainActivity adds as its only fragment.
        CourseFragment_03 fragment = (CourseFragment_03) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.startAct("{\"courseid\":7}");
        assertEquals("{\"courseid\":7}", nextStarted(ResourceDetailActivity.class).getStringExtra("json"));
    }
}
