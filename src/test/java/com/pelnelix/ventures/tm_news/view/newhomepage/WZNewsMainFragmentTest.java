/*
 * Runs the home screen, BottomNavigationActivity, against the test server with app_style set to 2,
 * the style whose home holds a banner list and a hot list. openBannerHome waits until the banner
 * list has seven rows and the hot list has an adapter. openHotList then opens the hot list and
 * waits for it to slide in. Tests tap banners, the TOP dialog and the more-plates sheet, reading
 * results from started intents, the latest dialog, MMKV and the downloaded logo file. The @After
 * step sets app_style back to 1 and top_logo back to its png, so later tests see those values.
 */
package com.pelnelix.ventures.tm_news.view.newhomepage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.BottomNavigationActivity;
import com.pelnelix.ventures.standin.server.StandinServer;
import com.pelnelix.ventures.testing.TestServer;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.FileUtils;
import com.pelnelix.ventures.tm_news.widget.DialogTopList;
import com.pelnelix.ventures.tm_news.widget.MorePlateViewDialog;
import com.pelnelix.ventures.tm_subscribe.view.AllSubscribeActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WZNewsMainFragmentTest {

    private StandinServer server;
    private Activity home;

    @Before
    public void bannerStyle() throws Exception {
        // start returns the server, which is kept so tests can change its config.
        server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setConfig("app_style", "2");
    }

    @After
    public void tabHome() {
        server.setConfig("app_style", "1");
        server.setConfig("top_logo", "{base}/img/1e88e5.png");
    }

    private void openBannerHome() throws Exception {
        home = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // The conditions short-circuit in order: the list view exists, it holds all 7 banners, and
        // rvhbb has an adapter; each fills from its own reply, so either may come last.
        TestServer.await(() -> home.findViewById(R.id.news_wenzhou_recycleview) != null
                && ((RecyclerView) home.findViewById(R.id.news_wenzhou_recycleview)).getAdapter().getItemCount() == 7
                // the hot list's adapter comes with the fragment's own config reply
                && ((RecyclerView) home.findViewById(R.id.rvhbb)).getAdapter() != null);
    }

    /** The text of a view in a laid-out row, or null while the row is not laid out. */
    static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers can poll
        // with this until a row appears.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** 更多推荐 opens the hot list; with top_switch 1 that is the server's TOP list. */
    private RecyclerView openHotList() throws Exception {
        openBannerHome();
        // The first wait is for the reply's rows, and the second is for the list to be shown with
        // row 0 laid out.
        home.findViewById(R.id.ll_more_recommend).performClick();
        RecyclerView hot = home.findViewById(R.id.rvhbb);
        TestServer.await(() -> hot.getAdapter().getItemCount() > 0);
        // the list slides in over the banners 500 ms after its answer, which may come later
        TestServer.await(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so the delayed slide-in runs
            // after a few polls; a plain idle would not run a task scheduled in the future.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return home.findViewById(R.id.rl_hbb_list).getVisibility() == View.VISIBLE
                    && hot.findViewHolderForAdapterPosition(0) != null;
        });
        return hot;
    }

    @Test
    public void showsTheServersBannersThenTheHotListAndBackReturnsToTheBanners() throws Exception {
        RecyclerView hot = openHotList();
        RecyclerView banners = home.findViewById(R.id.news_wenzhou_recycleview);
        assertEquals("三条公交新线路开通", text(banners, 0, R.id.news_title));
        assertEquals("火箭发射全过程", text(banners, 1, R.id.news_title));
        // The hot list holds the three TOP rows, and the first is tagged "TOP1 " with the trailing
        // space as shown.
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("城市新开通三条公交线路 覆盖东部新区", text(hot, 0, R.id.title));
        assertEquals("TOP1 ", text(hot, 0, R.id.tv_top_how_tag));

        // Back must hide the list and the back button and leave the banners visible; the test
        // waits because the list is not hidden in the same step as the click.
        home.findViewById(R.id.hbb_iv_back).performClick();
        TestServer.await(() -> home.findViewById(R.id.rl_hbb_list).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.hbb_iv_back).getVisibility());
        assertEquals(View.VISIBLE, banners.getVisibility());
    }

    @Test
    public void linkBannersOpenAServerPageOrANativeScreenInTheWebContainer() throws Exception {
        openBannerHome();
        RecyclerView banners = home.findViewById(R.id.news_wenzhou_recycleview);
        // Common prefix of the server's H5 pages: banners 4 and 6 link to its article and special
        // pages, and banner 5 links to a native screen.
        String h5 = server.getBaseUrl() + "/application/tenma01zx_eqlil/view/h5/index.html#/pages/";
        assertEquals(h5 + "artical/detail?type=app&id=101", container(banners, 4).getStringExtra("url"));
        Intent module = container(banners, 5);
        assertEquals(1, module.getIntExtra("type", 0));
        // A native target is sent as type 1 with the screen's class name in the url extra.
        assertEquals(AllSubscribeActivity.class.getName(), module.getStringExtra("url"));
        assertEquals(h5 + "special/index?id=601", container(banners, 6).getStringExtra("url"));
    }

    /** Taps the banner at position; the web-container intent it starts. */
    private Intent container(RecyclerView banners, int position) throws InterruptedException {
        // Scrolls first, because a banner off screen has no view holder to click, then waits for
        // it to be laid out.
        banners.scrollToPosition(position);
        TestServer.await(() -> banners.findViewHolderForAdapterPosition(position) != null);
        banners.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_hbb_banner).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Every banner starts the same action, the package name plus .web.container, and the
        // extras decide what it shows.
        assertEquals(home.getPackageName() + ".web.container", intent.getAction());
        return intent;
    }

    @Test
    public void tappingATopEntryScrollsTheHotListToIt() throws Exception {
        RecyclerView hot = openHotList();
        // The logo on a TOP row opens DialogTopList over the hot list.
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_top_logo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogTopList);
        RecyclerView top = dialog.findViewById(R.id.recycler_view_top_list);
        TestServer.await(() -> top.findViewHolderForAdapterPosition(2) != null);
        assertEquals("高铁新线试运行 两城一小时", text(top, 2, R.id.tv_news_title));

        // Picking row 2 closes the dialog and scrolls the hot list until row 2 is first visible,
        // showing the same title.
        top.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_news_title).performClick();
        assertFalse(dialog.isShowing());
        TestServer.await(() -> ((LinearLayoutManager) hot.getLayoutManager()).findFirstVisibleItemPosition() == 2);
        assertEquals("高铁新线试运行 两城一小时", text(hot, 2, R.id.title));
    }

    @Test
    public void aPlateFromTheMorePlatesSheetLoadsThatPlateIntoTheHotList() throws Exception {
        RecyclerView hot = openHotList();
        // The plate button on a row opens MorePlateViewDialog.
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_related_plate_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MorePlateViewDialog);
        RecyclerView all = dialog.findViewById(R.id.rv_related_plate_all);
        // 要闻 is the row's own plate, so the sheet offers the other ten
        assertEquals(10, all.getAdapter().getItemCount());
        TestServer.await(() -> all.findViewHolderForAdapterPosition(0) != null);
        assertEquals("科技", text(all, 0, R.id.tv_plate_name));

        // Choosing the first plate loads its articles into the hot list: three rows, the TOP tag
        // hidden, and currentTypeId stored in MMKV as 2.
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_plate_name).performClick();
        assertFalse(dialog.isShowing());
        TestServer.await(() -> hot.getAdapter().getItemCount() == 3 && "人工智能助手走进课堂".equals(text(hot, 0, R.id.title)));
        assertEquals(2, MMKV.defaultMMKV().decodeInt("currentTypeId"));
        assertEquals(View.GONE, hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_top_how_tag).getVisibility());
    }

    @Test
    public void anMp4TopLogoIsDownloadedForTheNextStart() throws Exception {
        // A fixed seed gives the same 4096 bytes each run, so the downloaded copy can be compared
        // byte for byte.
        byte[] video = new byte[4096];
        new Random(7).nextBytes(video);
        String url;
        // Uploads the bytes as logo.mp4 and takes the served URL from data.url in the JSON reply.
        try (Response response = TestServer.send(server.getBaseUrl() + "/api/standin/upload?name=logo.mp4",
                RequestBody.create(MediaType.parse("video/mp4"), video), null)) {
            url = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        }
        // top_logo now points to the mp4, which the home screen saves to a local file.
        server.setConfig("top_logo", url);

        openBannerHome();
        // FileUtils.getFilePath gives the path the screen stores this URL under, and the test
        // waits until that file exists.
        File logo = new File(FileUtils.getFilePath(home, home.getPackageName(), url, 4));
        TestServer.await(logo::isFile);
        assertArrayEquals(video, Files.readAllBytes(logo.toPath()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.news_logo_iv).getVisibility());
    }
}
