/*
 * Runs PageContainer under Robolectric with a LoginPage fragment named in the launch intent. The
 * tests check the page setup hooks, the page stack, finishing, toasts of strings looked up by
 * name, and decryption. launch builds the activity to its setup state. top drains the main looper
 * so posted fragment transactions have run, then reads the fragment in android.R.id.content. The
 * tests read pages only through top, because the results of startFragment and finishFragment
 * appear only after the looper runs.
 */
package com.talnora.os.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.view.LoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageContainerTest {

    /** A page as a game writes one: the login form. */
    public static class LoginPage extends BaseFragment {
        /**
         * Records the order in which the container calls the page's setup hooks; the first test
         * expects content, views, datas, listeners.
         */
        final List<String> steps = new ArrayList<String>();

        protected View getContentView() {
            steps.add("content");
            return new LoginView(getActivity());
        }

        protected void initViews() {
            steps.add("views");
        }

        protected void initDatas() {
            steps.add("datas");
        }

        protected void initListeners() {
            steps.add("listeners");
        }
    }

    /**
     * The ic value is passed as EXTRA_IC; the decryption test launches once with each value.
     */
    private PageContainer launch(boolean ic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageContainer.class)
                .putExtra(PageContainer.EXTRA_PAGE, LoginPage.class.getName()).putExtra(PageContainer.EXTRA_IC, ic);
        return Robolectric.buildActivity(PageContainer.class, intent).setup().get();
    }

    private static LoginPage top(PageContainer container) {
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginPage) container.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void pagesAreBuiltStackedAndTakenOffUntilTheActivityFinishes() {
        // An empty anonymous listener, compared by identity to show that the container hands the
        // event it was given to the page.
        AdsEventListener event = new AdsEventListener() {
        };
        PageContainer.setEvent(event);
        PageContainer container = launch(false);
        LoginPage first = top(container);
        assertEquals(Arrays.asList("content", "views", "datas", "listeners"), first.steps);
        assertTrue(first.getView() instanceof LoginView);
        assertSame(event, first.mEvent);
        assertSame(container.getSdkManager(), first.mManager);

        first.startFragment(new LoginPage(), "second");
        LoginPage second = top(container);
        assertTrue(first.isHidden());
        // The third argument arrives in the new page's arguments under the key data.
        second.startFragment(new LoginPage(), "third", "gem_100");
        assertEquals("gem_100", top(container).getArguments().getString("data"));

        top(container).finishFragment();
        assertSame(second, top(container));
        second.finishFragment();
        assertSame(first, top(container));
        assertFalse(first.isHidden());
        // Going back to the first page keeps the activity open; only finishing the last page
        // finishes it.
        assertFalse(container.isFinishing());
        first.finishFragment();
        assertTrue("going back from the last page finishes", container.isFinishing());
    }

    @Test
    public void finishActivityFinishes() {
        PageContainer container = launch(false);
        top(container).finishActivity();
        assertTrue(container.isFinishing());
    }

    @Test
    public void toastsAStringByNameWithTheLanguageAsItsPrefix() {
        // The language is static state on Controls, so a test that changes it must restore the
        // empty value.
        Controls.instance().setAssignLanguage("");
        LoginPage page = top(launch(false));
        page.toast("title_login");
        assertEquals("Login", ShadowToast.getTextOfLatestToast());

        // "Hint" is lower-cased and put before the name: hint_account
        Controls.instance().setAssignLanguage("Hint");
        page = top(launch(false));
        page.toast("account");
        assertEquals("Account", ShadowToast.getTextOfLatestToast());
        // Reset so later tests start without a prefix.
        Controls.instance().setAssignLanguage("");
    }

    @Test
    public void decryptsThroughEitherCipherAndEmptyValuesGiveEmpty() {
        // With ic true, a null entry and an empty entry both give the empty string, and the
        // non-empty value comes back as A1B2.
        assertArrayEquals(new String[]{"A1B2", "", ""}, top(launch(true)).decryptEfunData(new String[]{"A1B2", null, ""}));
        assertEquals("A1B2", top(launch(false)).decryptEfunData("A1B2"));
    }
}
