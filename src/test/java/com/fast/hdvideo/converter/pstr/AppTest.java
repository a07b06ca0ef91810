/*
 * Robolectric tests that drive the screens end to end. Before each test a local HTTP server serves
 * files from stubs/moreapps and the more-apps URL is pointed at it. The tests cover the storage
 * permission request and the more-apps grids, logging of a reply that is not JSON, picking,
 * converting with the machine's ffmpeg, listing and opening a video, the failure message for a
 * source that is no video, and the range of CC.randInt. waitFor and enterName pump the main looper
 * until results from other threads arrive.
 */
package com.fast.hdvideo.converter.pstr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.*;

import com.fast.hdvideo.converter.pstr.constant.Constants;
import com.fast.hdvideo.converter.pstr.ui.*;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void serveMoreApps() throws Exception {
        // Port 0 lets the system pick a free port, read back below; a backlog of 0 means the
        // system default.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path maps onto stubs/moreapps relative to the working directory, so
            // /ApplockMoreapps/x is read from stubs/moreapps/ApplockMoreapps/x; any query string
            // is ignored.
            var body = Files.readAllBytes(Path.of("stubs/moreapps" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The list is static, so it is reset here or a list loaded in one test would carry into
        // the next.
        Constants.liveMoreAppDatas = null;
        Constants.moreAppsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ApplockMoreapps/";
    }

    /**
     * Polls up to 300 times, each running 100 ms of queued main-looper work and then sleeping 50
     * ms so other threads can post results; after about 15 s of sleeping it fails.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail();
    }

    /**
     * Types the name into the newest alert's EditText, presses OK, waits until the latest dialog
     * is no ProgressDialog, and returns the newest alert's message; for a blank name that alert is
     * the reopened prompt with no message, so "null" comes back.
     */
    static String enterName(String name) throws Exception {
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void homeScreenAsksForStorageAndShowsHalfTheFetchedApps() throws Exception {
        var activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.getActionBar());
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        waitFor(() -> Constants.liveMoreAppDatas != null);
        // Once the list has loaded, the main grid must hold exactly 2 entries.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.main_app_recycler)).getChildCount());
        var step = Robolectric.setupActivity(TabClassicSample.class);
        ((ViewGroup) step.findViewById(R.id.more_app_recycler)).getChildAt(0).performClick();
        assertEquals("market://details?id=app3", shadowOf(step).getNextStartedActivity().getDataString());
    }

    @Test
    public void replyThatIsNotJsonIsLogged() throws Exception {
        // Appending app1.png? makes the server return a PNG, because whatever the app adds after
        // it becomes a query string, so the reply cannot parse as JSON.
        Constants.moreAppsUrl += "app1.png?";
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> !ShadowLog.getLogsForTag("Exception").isEmpty());
        assertNull(Constants.liveMoreAppDatas);
    }

    @Test
    public void pickedVideoIsConvertedUnderTheGivenNameAndListed() throws Exception {
        // A fake MediaStore provider lets the insert below return a content Uri to hand back as
        // the picked video.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        var values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "in.mp4");
        var activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.start_convert).performClick();
        var pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Action and type are joined so one assert checks both.
        assertEquals(Intent.ACTION_GET_CONTENT + "video/*", pick.getAction() + pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)));
        // The path the app stored from the pick result; the file does not exist yet, so its folder
        // and content are made here.
        var video = new File(FastVideoConverterApp.getSourceFilePath());
        video.getParentFile().mkdirs();
        // lavfi's testsrc makes a synthetic one-second clip, so no sample video is needed; waitFor
        // blocks until ffmpeg exits.
        new ProcessBuilder("ffmpeg", "-f", "lavfi", "-i", "testsrc=duration=1", video.getPath()).start().waitFor();
        Robolectric.buildActivity(TabClassicSample.class, shadowOf(activity).getNextStartedActivity()).setup();
        // A single space trims to empty, so a toast appears and the prompt reopens without
        // converting.
        enterName(" ");
        assertEquals("Enter a file name", ShadowToast.getTextOfLatestToast());
        assertEquals("Video converted", enterName("out"));
        activity.findViewById(R.id.my_video).performClick();
        var videos = Robolectric.buildActivity(MyVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The ListView was set directly as the content view, so it is the only child of the
        // content frame.
        var list = (ListView) ((ViewGroup) videos.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("out.mp4", list.getItemAtPosition(0));
        shadowOf(list).performItemClick(0);
        var open = shadowOf(videos).getNextStartedActivity();
        // Path and MIME type are joined so one assert checks both.
        assertEquals(new File(Constants.getOutputFolder(), "out.mp4").getPath() + "video/*", open.getData().getPath() + open.getType());
    }

    @Test
    public void sourceThatIsNoVideoFailsNamingTheDestination() throws Exception {
        // A text file as source makes ffmpeg exit nonzero, so the failure message, which ends with
        // the destination path, is expected.
        FastVideoConverterApp.setSourceFilePath(File.createTempFile("source", ".txt").getPath());
        Robolectric.setupActivity(TabClassicSample.class);
        assertTrue(enterName("bad").endsWith(new File(Constants.getOutputFolder(), "bad.mp4").getPath()));
    }

    @Test
    public void randIntIsInclusiveAtBothEnds() {
        // Collects the results of 100 calls to CC.randInt(1, 2); the test passes only if both 1
        // and 2 appear and nothing else.
        var seen = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            seen.add(CC.randInt(1, 2));
        }
        assertEquals(Set.of(1, 2), seen);
    }
}
