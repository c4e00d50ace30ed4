/*
 * Builds column pages as the news list would and checks what each kind of column becomes.
 * RelatedColumnNewsMainFragment turns a JSON typeList into ViewPager tabs.
 * FragmentUtil.createFragment turns a single TypeBean.ListBean into a web page, a native module or
 * a related-column screen. ListsTesting helpers host fragments and open numbered columns, and
 * child searches the fragment tree, nested child managers included, until the wanted type appears.
 * The test server started before each test supplies articles, channels and pages.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.host;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.list;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnelix.ventures.base.TMWebFragment;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.util.FragmentUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.view.index.WebviewFragment;
import com.pelnelix.ventures.tm_news.view.newslist.relatedcolumn.RelatedColumnNewsMainFragment;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeStyle141Fragment;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeStyle142Fragment;
import com.tianma.tm_new_time.entrance.frag.TmNewJsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A column's related sub-columns, and an external-link or native-module column. */
@RunWith(RobolectricTestRunner.class)
public class ColumnPagesTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
    }

    private static ViewPager openRelated(String typeList) throws InterruptedException {
        Bundle args = new Bundle();
        // typeList holds the tabs as a JSON array string, and type is passed as "1".
        args.putString("typeList", typeList);
        args.putString("type", "1");
        RelatedColumnNewsMainFragment fragment = new RelatedColumnNewsMainFragment();
        fragment.setArguments(args);
        // host attaches the fragment to an activity; the pager's context is that activity, which
        // the tests use to find other views.
        FragmentActivity screen = host(fragment);
        return (ViewPager) screen.findViewById(R.id.related_column_view_pager);
    }

    @Test
    public void relatedColumnsBecomeTabsAndTheFirstListsItsArticles() throws Exception {
        // a native page whose class is not in the app gets neither a page nor a tab
        ViewPager pages = openRelated("[{\"type_id\":2,\"type_name\":\"科技\",\"data_type\":1},"
                + "{\"type_id\":9,\"type_name\":\"坏页面\",\"data_type\":2,\"small_style_one\":2,\"nativeInfo\":\"{\\\"android_info\\\":\\\"no.such.Page\\\"}\"},"
                + "{\"type_id\":3,\"type_name\":\"财经\",\"data_type\":1}]");
        // Three entries give two pages: the data_type 2 entry naming no.such.Page is dropped, and
        // the other two keep their order.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("科技", pages.getAdapter().getPageTitle(0));
        assertEquals("财经", pages.getAdapter().getPageTitle(1));

        // The first tab lists type 2's articles, so the test waits for its first row to be laid
        // out.
        RecyclerView rows = list((FragmentActivity) pages.getContext(), R.id.rv_news_list);
        TestServer.await(() -> text(rows, 0, R.id.news_title) != null);
        assertEquals("人工智能助手走进课堂", text(rows, 0, R.id.news_title));
    }

    @Test
    public void theEmptyViewsRetryAddsTheServersChannels() throws Exception {
        ViewPager pages = openRelated("[{\"type_id\":2,\"type_name\":\"科技\",\"data_type\":1}]");
        ((FragmentActivity) pages.getContext()).findViewById(R.id.related_column_no_show_iv).performClick();
        // The retry on the empty view (related_column_no_show_iv) asks the server for channels,
        // and the pager grows from one page to seven.
        TestServer.await(() -> pages.getAdapter().getCount() == 7);
        assertEquals("要闻", pages.getAdapter().getPageTitle(1));
    }

    /** The screen's fragment of that type, a page's own child pages included. */
    private static Fragment child(FragmentActivity screen, Class<?> type) throws InterruptedException {
        // A one-element array lets the lambda store the result, since a lambda can only capture
        // effectively final locals; each poll overwrites it with the latest search.
        Fragment[] found = {null};
        TestServer.await(() -> (found[0] = find(screen.getSupportFragmentManager().getFragments(), type)) != null);
        return found[0];
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // Depth first: a fragment of the wanted type is returned itself, otherwise its child
            // fragments are searched before the next sibling; the first match in list order wins,
            // or null if none.
            Fragment inner = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theDiscoveryChannelHoldsAListAPageAndBothSubscriptionStyles() throws Exception {
        FragmentActivity screen = ListsTesting.openColumn(11);
        ViewPager pages = screen.findViewById(R.id.related_column_view_pager);
        // Column 11 has four pages: an article list, a web page and the two subscription styles.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("科技", pages.getAdapter().getPageTitle(0));
        // a relative page is one of the app's own
        Fragment web = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1);
        assertEquals("file:///android_asset/pages/service/index.html", web.getArguments().getString("load_url"));

        // Each tab is selected before waiting for its fragment to appear anywhere in the tree.
        pages.setCurrentItem(2);
        assertEquals("订阅号", pages.getAdapter().getPageTitle(2));
        child(screen, SubscribeStyle141Fragment.class);
        pages.setCurrentItem(3);
        assertEquals("订阅文章", pages.getAdapter().getPageTitle(3));
        child(screen, SubscribeStyle142Fragment.class);
    }

    /**
     * Builds a column from JSON and adds the fragment createFragment returns straight into the
     * content view, committing now so it is attached before the test looks.
     */
    private static FragmentActivity openColumn(String json) {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TypeBean.ListBean column = GsonUtil.gson.fromJson(json, TypeBean.ListBean.class);
        Fragment page = FragmentUtil.createFragment(screen, column, "1");
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return screen;
    }

    @Test
    public void anExternalLinkColumnShowsItsPageFromTheServer() throws Exception {
        // With empty nativeInfo and a relative index_url, the page is a TMWebFragment whose
        // load_url is the server base URL plus that path.
        FragmentActivity screen = openColumn("{\"type_id\":9,\"type_name\":\"办事\",\"data_type\":2,\"nativeInfo\":\"\","
                + "\"nonativeInfo\":\"{\\\"index_url\\\":\\\"/application/h5/service.html\\\"}\"}");
        Fragment web = child(screen, TMWebFragment.class);
        assertEquals(TMServerConfig.BASE_URL + "/application/h5/service.html", web.getArguments().getString("load_url"));
    }

    @Test
    public void twoWebColumnsEachHoldTheirOwnPage() throws Exception {
        // Two columns sit in side-by-side frames with generated ids, so each fragment has its own
        // container and the test can check that each gets its own page.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout frames = new LinearLayout(screen);
        screen.setContentView(frames);
        Fragment[] columns = new Fragment[2];
        for (int i = 0; i < 2; i++) {
            FrameLayout frame = new FrameLayout(screen);
            frame.setId(View.generateViewId());
            frames.addView(frame);
            columns[i] = FragmentUtil.createFragment(screen, ListsTesting.column(12 + i), "1");
            screen.getSupportFragmentManager().beginTransaction().add(frame.getId(), columns[i]).commitNow();
        }
        ViewGroup special = columns[0].getView().findViewById(R.id.external_links_ll);
        ViewGroup events = columns[1].getView().findViewById(R.id.external_links_ll);
        // Waits until both columns have filled external_links_ll; each must hold exactly one
        // child, a TMWebFragment for column 12 and a TmNewJsFragment for column 13.
        TestServer.await(() -> special.getChildCount() > 0 && events.getChildCount() > 0);
        assertEquals(1, special.getChildCount());
        assertEquals(1, events.getChildCount());
        assertTrue(columns[0].getChildFragmentManager().getFragments().get(0) instanceof TMWebFragment);
        assertTrue(columns[1].getChildFragmentManager().getFragments().get(0) instanceof TmNewJsFragment);
    }

    @Test
    public void aNativeModuleColumnShowsThatPageWithTheColumnsParameters() throws Exception {
        // nativeInfo names WebviewFragment, and the param JSON's title becomes the title argument
        // and its id the paramStr argument, with the back button turned on.
        FragmentActivity screen = openColumn("{\"type_id\":9,\"type_name\":\"广播\",\"data_type\":2,\"nonativeInfo\":\"\","
                + "\"nativeInfo\":\"{\\\"android_info\\\":\\\"" + WebviewFragment.class.getName() + "\\\"}\","
                + "\"param\":\"{\\\"title\\\":\\\"电台\\\",\\\"id\\\":\\\"12\\\"}\"}");
        Fragment page = child(screen, WebviewFragment.class);
        assertEquals("电台", page.getArguments().getString("title"));
        assertEquals("12", page.getArguments().getString("paramStr"));
        assertTrue(page.getArguments().getBoolean("tm_show_back_button"));
    }
}
