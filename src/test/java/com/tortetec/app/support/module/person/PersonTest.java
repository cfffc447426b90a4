/*
 * Drives the member's personal page (PersonFragment) and its notices panel under Robolectric
 * against the test server. It covers the member's figures, the web links with their query strings,
 * the gift center and collection pages, and the promoted-game notices. For the notices it checks
 * order, icons, cycling, hiding, closing for today, claiming gold and opening a store with a
 * referrer. Each test first installs a package so the installed-game filter has something to find.
 * `page` and `panel` must be fetched again whenever the view is rebuilt.
 */
package com.tortetec.app.support.module.person;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortetec.app.PlatformTestBase;
import com.tortetec.app.R;
import com.tortetec.app.entrance.PlatformManager;
import com.tortetec.app.support.FragmentContainerManager;
import com.tortetec.app.support.module.person.gift.GiftCenterContainerFragment;
import com.tortetec.app.support.module.person.info.CollectionFragment;
import com.tortetec.app.support.module.web.SimpleWebFragment;
import com.tortetec.app.support.widget.NoticesContainer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonTest extends PlatformTestBase {

    private FragmentContainerManager activity;
    private View page;
    private NoticesContainer panel;

    @Before
    public void installTowerHero() {
        // Installing a PackageInfo through the shadow package manager is what lets the page see
        // this package as installed.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.towerhero";
        shadowOf(app.getPackageManager()).installPackage(installed);
    }

    private void open(String area) {
        signIn("10001");
        // A null fragment class opens the default page, which the back navigation below confirms
        // is PersonFragment.
        activity = launch(null, area);
        page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        panel = (NoticesContainer) page.findViewById(R.id.person_notice);
    }

    private void openWithNotices() {
        open("tw");
        // The notice card turns visible only after the notices reply is handled, so this wait
        // stands in for the network round trip.
        waitFor(() -> page.findViewById(R.id.notice_cardview).getVisibility() == View.VISIBLE);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Opens a link, runs the main looper so the web fragment takes the top, and reads the URL its
     * WebView last loaded. It then goes back so the person page is on top for the next link.
     */
    private String webPage(View link) {
        link.performClick();
        idleFor(0);
        String url = shadowOf((WebView) top().getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        activity.getCurrentStackFragment().goBack();
        idleFor(0);
        return url;
    }

    @Test
    public void theMembersFiguresShowAndEachLinkOpensItsPage() {
        openWithNotices();
        assertEquals("Member ID: 10001", text(page, R.id.vid));
        assertEquals("Level: 5", text(page, R.id.level));
        assertEquals("Gold: 120", text(page, R.id.medal));
        assertEquals("V 2.6.5", text(page, R.id.persion_version_des));
        assertEquals("Personal data: gift collected", text(page, R.id.collect_data_des));

        String web = app.getString(R.string.epd_url_web);
        // Both links add language=en and packageVersion=2.6.5, the same version shown on the page
        // as "V 2.6.5".
        assertEquals(web + "member_level?size=small&language=en&packageVersion=2.6.5", webPage(page.findViewById(R.id.level_info)));
        assertEquals(web + "member_point?size=small&language=en&packageVersion=2.6.5", webPage(page.findViewById(R.id.medal_info)));
        // The knock-egg link also carries the member's account name, uid, sign and a timestamp;
        // SIGN10001 is the sign the server returned at sign-in.
        assertEquals(web + "knock_egg?accountName=hero10001&uid=10001&fromType=app&language=en&sign=SIGN10001&timestamp=1700000000&packageVersion=2.6.5",
                webPage(page.findViewById(R.id.knock_egg)));

        page.findViewById(R.id.gift_center).performClick();
        idleFor(0);
        assertTrue(top() instanceof GiftCenterContainerFragment);
        activity.getCurrentStackFragment().goBack();
        idleFor(0);
        page.findViewById(R.id.collect_data).performClick();
        idleFor(0);
        assertTrue(top() instanceof CollectionFragment);

        activity.getCurrentStackFragment().goBack();
        idleFor(0);
        // Going back from collection restores PersonFragment, and the panel still shows its first
        // game and stays visible.
        assertTrue(top() instanceof PersonFragment);
        assertEquals("Farm Days", panel.getGameName().getText().toString());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void theIndonesiaKnockEggPageHasItsOwnPath() {
        open("id");
        // The "id" area puts knock_egg under /web/id/, unlike the "tw" path asserted above.
        assertTrue(webPage(page.findViewById(R.id.knock_egg)).contains("/web/id/knock_egg?accountName=hero10001&"));
    }

    @Test
    public void noticesAreFilteredOrderedShownAndCycled() {
        openWithNotices();
        assertEquals("the panel opens by itself", View.VISIBLE, panel.getVisibility());
        // Unchecked means the notices are not closed for today.
        assertFalse(panel.getChangeIcon().isChecked());
        // claimable first in their order, then the one to install; claimed, installed and task-less ones are gone
        String[] order = {"Farm Days", "Pixel Golf", "Sky Racer", "Farm Days"};
        // each game's served icon (stubs/icons), told by its colour
        int[] icons = {0xFF43A047, 0xFFFB8C00, 0xFF1E88E5, 0xFF43A047};
        // The order holds three notices and then the first again, so the last pass shows that next
        // wraps from the last notice to the first.
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], panel.getGameName().getText().toString());
            // The colour is copied into an effectively final local so the lambda can capture it.
            int icon = icons[i];
            // Icons load after the name changes, so the test waits for a BitmapDrawable and
            // samples its pixel (24, 24).
            waitFor(() -> panel.getGameIcon().getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) panel.getGameIcon().getDrawable()).getBitmap().getPixel(24, 24) == icon);
            panel.getChangeTV().performClick();
        }
        // Trace: the panel starts at Farm Days. Four clicks go to Pixel Golf, Sky Racer, Farm Days
        // and Pixel Golf, so the second notice's task and end time are shown now.
        assertEquals("Play 3 rounds of Pixel Golf", panel.getGameContent().getText().toString());
        assertEquals("Reward until: 2027-04-30", text(panel, R.id.notice_reward_time));

        // The back icon only hides the panel, and notice_layout shows it again without reloading.
        panel.getBackIV().performClick();
        assertEquals(View.GONE, panel.getVisibility());
        page.findViewById(R.id.notice_layout).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // the page's view made anew loads the notices a second time, filtered and ordered as before
        Fragment person = top();
        // Detaching and attaching destroys and rebuilds the fragment's view while keeping the
        // fragment. executePendingTransactions applies each step at once, and the old page and
        // panel references point at the discarded view.
        activity.getSupportFragmentManager().beginTransaction().detach(person).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().beginTransaction().attach(person).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        page = person.getView();
        panel = (NoticesContainer) page.findViewById(R.id.person_notice);
        waitFor(() -> page.findViewById(R.id.notice_cardview).getVisibility() == View.VISIBLE);
        for (String name : order) {
            assertEquals(name, panel.getGameName().getText().toString());
            panel.getChangeTV().performClick();
        }
    }

    @Test
    public void closingForTodayKeepsThePanelShutOnTheNextVisit() {
        openWithNotices();
        // Checking the change icon closes the notices for today, and the next visit must honour
        // that.
        panel.getChangeIcon().performClick();
        assertEquals("The notices stay closed for today", ShadowToast.getTextOfLatestToast());

        // A fresh launch builds a new activity and page, so the closed state must be stored
        // outside the page.
        activity = launch(null, "tw");
        page = top().getView();
        waitFor(() -> page.findViewById(R.id.notice_cardview).getVisibility() == View.VISIBLE);
        panel = (NoticesContainer) page.findViewById(R.id.person_notice);
        // The notices still load, since the card is visible, but the panel stays hidden and the
        // box stays checked.
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(panel.getChangeIcon().isChecked());

        // Unchecking clears the stored state, so the next launch shows the panel again.
        panel.getChangeIcon().performClick();
        activity = launch(null, "tw");
        page = top().getView();
        waitFor(() -> page.findViewById(R.id.notice_cardview).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.person_notice).getVisibility());
    }

    @Test
    public void aClaimAddsTheGoldAndAGameToInstallToasts() {
        openWithNotices();
        // The first notice, Farm Days, is claimable: 120 + 50 gives 170, and the toast begins with
        // a space.
        panel.getGiftIcon().performClick();
        waitFor(() -> "Gold: 170".equals(text(page, R.id.medal)));
        assertEquals(" + 50 gold", ShadowToast.getTextOfLatestToast());
        assertEquals(170, PlatformManager.getInstance().getMember().getGoldValue());

        // Two nexts move to Sky Racer, the game still to install, and claiming it gives a toast in
        // place of gold.
        panel.getChangeTV().performClick();
        panel.getChangeTV().performClick();
        panel.getGiftIcon().performClick();
        assertEquals("Install the game and finish its tasks first", ShadowToast.getTextOfLatestToast());

        // the member reply now shows the gold too
        told.clear();
        // After told is cleared, a second sign-in shows the server kept the claimed gold: 170.
        signIn("10001");
        assertEquals(170, told.get(0).getGoldValue());
    }

    @Test
    public void aDownloadOpensTheStoreWithTheReferrerRuleOrToastsWithoutAStore() {
        openWithNotices();
        // The percent-encoded utm_campaign and utm_content parameters that end each expected
        // referrer.
        String params = "%26utm_campaign%3DG100%26utm_content%3D10001";
        panel.getHaveALookTV().performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No store app is installed", ShadowToast.getTextOfLatestToast());
        // Without a store app, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit startActivity only resolves activities whose filter has CATEGORY_DEFAULT, so
        // the filter needs it next to the market scheme.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);

        // Farm Days' referrer begins with utm_source%3Dplatform, and params follows it.
        panel.getGameName().performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.example.farmdays&referrer=utm_source%3Dplatform" + params,
                shadowOf(activity).getNextStartedActivity().getDataString());

        panel.getChangeTV().performClick();
        panel.getChangeTV().performClick();
        // Tapping the icon also opens the store. Sky Racer's referrer carries its own utm_source
        // and utm_medium values before the same params.
        panel.getGameIcon().performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.example.skyracer&referrer=utm_source%3D%2520%26utm_medium%3D%2520" + params,
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Three taps were counted across P1 and P2, the first one too, even though it found no
        // store and only toasted.
        assertEquals(3, server.getDownloads("P2") + server.getDownloads("P1"));
    }
}
