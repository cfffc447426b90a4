/*
 * Builds each login-screen view in a plain Robolectric activity and checks it through its getters:
 * inputs, hints, masking, button titles, portrait and landscape layout, click reporting and title
 * bar colour. setUp clears three Controls settings first. These are shared static state that some
 * tests change and that views read when they are built. show sets the view as the activity's
 * content and runs the main looper, so layout and posted work finish before any assertion. The
 * expected strings are the English resources with no language prefix.
 */
package com.talnora.os.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.os.control.Controls;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseTitleView;
import com.talnora.os.ui.view.logo.NormalLogoView;
import com.tortetec.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        Controls.instance().setAssignLanguage("");
        // A null title colour and a null hidden list are the defaults that the colour and
        // third-party login tests compare against.
        Controls.instance().setTitleColor(null);
        Controls.instance().setThirdLoginBtnGone(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends View> T show(T view) {
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Each input's hint, "*" marking a masked one. */
    private static String inputs(BaseInputView view) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Assumes every child of the input layout is an EditText; any other child makes the
            // cast throw.
            EditText input = (EditText) view.getChildAt(i);
            // A field counts as masked when its input type has the password variation bit set. For
            // example, TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD gives Password*.
            boolean masked = (input.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            // Hints are joined with commas and no spaces, so Account,Password* means two fields
            // with only the second one masked.
            text.append(i > 0 ? "," : "").append(input.getHint()).append(masked ? "*" : "");
        }
        return text.toString();
    }

    private static String text(BaseButtonView button) {
        return button.getButtonTitleView().getText().toString();
    }

    @Test
    public void loginFormInPortrait() {
        LoginView view = show(new LoginView(activity));
        assertEquals("Account,Password*", inputs(view.getInputLayoutView()));
        // The last field of the login form ends input with the Done action.
        assertEquals(EditorInfo.IME_ACTION_DONE, ((EditText) view.getInputLayoutView().getChildAt(1)).getImeOptions());
        assertEquals("Login", text(view.getLoginBtn()));
        assertTrue("the arrow", view.getLoginBtn().getChildAt(1) instanceof ImageView);
        Spanned register = (Spanned) view.getRegisterIV().getText();
        assertEquals("No account? Register", register.toString());
        // Only the first underline span is read; the check is that it covers just the word
        // Register, not the whole sentence.
        UnderlineSpan underline = register.getSpans(0, register.length(), UnderlineSpan.class)[0];
        assertEquals("Register", register.subSequence(register.getSpanStart(underline), register.getSpanEnd(underline)).toString());
        // The three secondary buttons share one LinearLayout, which is vertical in portrait and
        // horizontal under the land qualifier in the next test.
        LinearLayout buttons = (LinearLayout) view.getResetPwdBtn().getParent();
        assertEquals(LinearLayout.VERTICAL, buttons.getOrientation());
        assertEquals(Arrays.asList("Reset password", "Retrieve password", "Bind account"),
                Arrays.asList(text(view.getResetPwdBtn()), text(view.getRetrievePwdBtn()), text(view.getBindAccountBtn())));
        // Bind account is the third child of that row.
        assertEquals(buttons.getChildAt(2), view.getBindAccountBtn());
    }

    @Test
    @Config(qualifiers = "land")
    public void loginFormInLandscapePutsTheButtonsInARow() {
        LoginView view = show(new LoginView(activity));
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) view.getResetPwdBtn().getParent()).getOrientation());
        assertEquals("Account,Password*", inputs(view.getInputLayoutView()));
    }

    @Test
    public void registerForm() {
        RegisterView view = show(new RegisterView(activity));
        assertEquals("Account,Password*,Confirm password*,Email", inputs(view.getInputLayoutView()));
        assertEquals("Register", text(view.getRegisterBtn()));
    }

    @Test
    public void resetPasswordForm() {
        ResetPasswordView view = show(new ResetPasswordView(activity));
        assertEquals("Account,Old password*,New password*,Confirm new password*", inputs(view.getInputLayoutView()));
        assertEquals("Reset password", text(view.getResetPasswordBtn()));
    }

    @Test
    public void retrievePasswordForm() {
        RetrievePasswordView view = show(new RetrievePasswordView(activity));
        assertEquals("Account,Email of the account", inputs(view.getInputLayoutView()));
        assertEquals("Retrieve password", text(view.getRetrieveBtn()));
    }

    @Test
    public void bindAccountForm() {
        BindAccountView view = show(new BindAccountView(activity));
        assertEquals("Account,Password*,Confirm password*,Email address", inputs(view.getInputLayoutView()));
        assertEquals("Bind Facebook", text(view.getBindFacebookBtn()));
        assertEquals("Bind this device", text(view.getBindMacBtn()));
    }

    @Test
    public void thirdPartyLoginChoiceHidesTheListedButtons() {
        // Built with no hidden list, every third-party button shows. The first child of the first
        // button's parent holds its icon drawable.
        NormalLogoView all = show(new NormalLogoView(activity));
        assertNotNull(((ImageView) ((ViewGroup) all.getFacebookButton().getParent()).getChildAt(0)).getDrawable());
        assertEquals("Facebook", text(all.getFacebookButton()));
        assertEquals("More accounts", text(all.getForMoreButton()));
        assertEquals(View.VISIBLE, all.getMacButton().getVisibility());

        // An empty array hides nothing. Each change is checked on a newly built view, which is
        // never attached to the activity.
        Controls.instance().setThirdLoginBtnGone(new String[0]);
        assertEquals(View.VISIBLE, new NormalLogoView(activity).getFacebookButton().getVisibility());
        // The entry mac hides only the device button. fb and mac together hide both, while the
        // more-accounts button stays visible.
        Controls.instance().setThirdLoginBtnGone(new String[]{"mac"});
        NormalLogoView noMac = new NormalLogoView(activity);
        assertEquals(View.GONE, noMac.getMacButton().getVisibility());
        assertEquals(View.VISIBLE, noMac.getFacebookButton().getVisibility());
        Controls.instance().setThirdLoginBtnGone(new String[]{"fb", "mac"});
        NormalLogoView none = new NormalLogoView(activity);
        assertEquals(View.GONE, none.getFacebookButton().getVisibility());
        assertEquals(View.GONE, none.getMacButton().getVisibility());
        assertEquals(View.VISIBLE, none.getForMoreButton().getVisibility());
    }

    @Test
    public void billingListReportsTheClickedSku() {
        BillingView view = show(new BillingView(activity, Arrays.asList("gem_100", "gem_500", "vip_month")));
        ((View) view.getItemTextView(1).getParent()).performClick();
        final List<String> clicked = new ArrayList<String>();
        view.setOnSkuItemClickListener(clicked::add);
        ((View) view.getItemTextView(1).getParent()).performClick();
        ((View) view.getItemTextView(2).getParent()).performClick();
        assertEquals(Arrays.asList("gem_500", "vip_month"), clicked);
        assertEquals("gem_100", view.getItemTextView(0).getText().toString());
        // Each item text sits in its own row view, and the rows are children of one list in SKU
        // order, so row index 2 is vip_month.
        ViewGroup list = (ViewGroup) view.getItemTextView(0).getParent().getParent();
        assertEquals(view.getItemTextView(2).getParent(), list.getChildAt(2));
        // Asking past the last SKU gives null rather than throwing.
        assertNull(view.getItemTextView(3));
    }

    @Test
    public void inviteFriendsInPortraitReportsGiftsFromOneAndBackFinishes() {
        InviteView view = show(new InviteView(activity));
        final List<Integer> clicked = new ArrayList<Integer>();
        view.setOnGiftItemClickListener(clicked::add);
        // Clicking every item returned by getItems after initGifViews(4) must report exactly 1, 2
        // and 3.
        view.initGifViews(4);
        assertTrue(view.isHasAddGifts());
        for (ImageView gift : view.getItems()) {
            gift.performClick();
        }
        assertEquals(Arrays.asList(1, 2, 3), clicked);
        // In portrait there is no reward grid and the friend grid has three columns; in landscape
        // there is a reward grid and four columns.
        assertNull(view.getRewardGV());
        assertEquals(3, view.getFriendGV().getNumColumns());
        assertEquals("0", view.getNumTV().getText().toString());
        assertEquals("Send invitation", text(view.getSendButton()));
        // The title bar's back image finishes the hosting activity.
        view.getmTitleView().backIV.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void inviteFriendsInLandscapeReportsRewardPositionPlusOne() {
        InviteView view = show(new InviteView(activity));
        final List<Integer> clicked = new ArrayList<Integer>();
        view.setOnGiftItemClickListener(clicked::add);
        // The test gives the reward grid its own adapter, so a click at position 1 is reported as
        // 2, the position plus one.
        view.getRewardGV().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        view.getRewardGV().performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(2), clicked);
        assertEquals(4, view.getFriendGV().getNumColumns());
        assertEquals("Invite your friends: a gift for every friend who joins.", view.getIntroduceTV().getText().toString());
    }

    @Test
    public void webPageRunsJavaScriptAndKeepsLinksInside() {
        BaseWebView view = show(new BaseWebView(activity));
        WebView web = view.getWebView();
        // The test checks that JavaScript is enabled and a WebViewClient is installed. The title
        // text is the second child of the view's first child.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getWebViewClient());
        assertNotNull(view.getBackIV());
        assertEquals("Web", ((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    /**
     * An anonymous title bar whose string name, back size and set-button flag are chosen per call.
     * The name is a string resource name such as title_invite.
     */
    private static BaseTitleView title(Activity activity, final String name, final boolean withButton) {
        return new BaseTitleView(activity) {
            public String titleName() {
                return name;
            }

            public int[] getBackSize() {
                return new int[]{40, 40};
            }

            public boolean hasSetButton() {
                return withButton;
            }
        };
    }

    @Test
    public void titleBarTakesItsColourFromControlsOrTheDefaultAndItsIconFromTheChannel() {
        BaseTitleView bar = show(title(activity, "title_invite", true));
        TextView titleText = (TextView) bar.getChildAt(1);
        assertEquals("Invite friends", titleText.getText().toString());
        assertEquals(Color.parseColor("#2F6FD6"), titleText.getCurrentTextColor());
        // With the button, child 2 exists and its background comes from efun_more_selecter.
        assertEquals(R.drawable.efun_more_selecter, shadowOf(bar.getChildAt(2).getBackground()).getCreatedFromResId());

        // The colour set on Controls replaces the default #2F6FD6 for bars built afterwards.
        // Without the set button the bar has only two children.
        Controls.instance().setTitleColor("#FF0000");
        assertEquals(Color.RED, ((TextView) title(activity, "title_login", false).getChildAt(1)).getCurrentTextColor());
        assertEquals(2, title(activity, "title_login", false).getChildCount());
    }
}
