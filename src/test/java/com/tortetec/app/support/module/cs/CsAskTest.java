/*
 * Drives the customer-service question page (CsAskFragment) under Robolectric and then checks what
 * the test server received. It covers loading the game, server and role, the role dialog, the
 * issue-type radio group, one toast per invalid field, and the cover ("door") shown while a
 * request runs. It also covers screenshots, which pass through CameraActivity and back. Every
 * helper looks up views under `page`, so open must run before any of them.
 */
package com.tortetec.app.support.module.cs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortetec.app.PlatformTestBase;
import com.tortetec.app.R;
import com.tortetec.app.entrance.PlatformManager;
import com.tortetec.app.support.FragmentContainerManager;
import com.tortetec.app.support.module.cs.camera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import librarys.entity.member.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CsAskTest extends PlatformTestBase {

    private FragmentContainerManager activity;
    /**
     * Root view of the fragment in android.R.id.content; the helpers search under it, so it must
     * be fetched again if that fragment or its view is replaced.
     */
    private View page;

    private void open(String uid) {
        signIn(uid);
        activity = launch(CsAskFragment.class, "tw");
        page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        // The game name appears only once the game info reply has been handled, so the later
        // asserts on server, role and dialog see loaded data.
        waitFor(() -> text(R.id.game_name).equals("Dragon Saga"));
    }

    private String text(int id) {
        // The cast accepts any TextView subclass, so it also reads labels on buttons such as
        // R.id.add.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    /** The door over the page's container: its cover, the container's last child. */
    private boolean doorClosed() {
        ViewGroup container = (ViewGroup) page.findViewById(R.id.container);
        // This relies on the cover being the container's last child; a view added after it would
        // make this read the wrong view's visibility.
        return container.getChildAt(container.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    private static void pick(Dialog dialog, int position) {
        // The dialog's content view must hold the ListView as its first child. The click passes
        // null as the row view and the position as the id, so the page's item listener must not
        // use the row view.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, position, position);
    }

    private static String repeat(int n) {
        // A new char array holds n NUL characters, each replaced by 'a': repeat(3) gives "aaa" and
        // repeat(0) gives "".
        return new String(new char[n]).replace('\0', 'a');
    }

    @Test
    public void aQuestionIsSentWithTheGameInfoAndThePageGoesBack() {
        open("10001");
        // Member 10001 has at least two roles on S1, so a role dialog opens; position 1 is
        // "Borin", which is later sent as roleId R2.
        assertEquals("Sunrise", text(R.id.game_server));
        pick(ShadowDialog.getLatestDialog(), 1);
        assertEquals("Borin", text(R.id.game_role));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(R.id.chose);
        // The issue-type radio group appears only after the chose button is clicked.
        assertEquals(View.VISIBLE, page.findViewById(R.id.radio_group).getVisibility());
        ((RadioGroup) page.findViewById(R.id.radio_group)).check(R.id.radio_button_3);
        // Checking the third radio button fills the exception label and hides the group again;
        // that choice reaches the server as questionType "101".
        assertEquals("Top-up", text(R.id.exception));
        assertEquals(View.GONE, page.findViewById(R.id.radio_group).getVisibility());

        type(R.id.question_title, "Lost gems");
        type(R.id.question_description, "My gems vanished after the top-up.");
        type(R.id.cs_ask_email, "hero@example.com");
        click(R.id.submit_question);
        // A successful send finishes the activity, so waiting on isFinishing covers the network
        // round trip without a fixed delay.
        waitFor(() -> activity.isFinishing());

        assertEquals("Your question has been sent", ShadowToast.getTextOfLatestToast());
        Map<String, String> question = server.getQuestions().get(0);
        assertEquals("101", question.get("questionType"));
        assertEquals("Lost gems", question.get("title"));
        assertEquals("My gems vanished after the top-up.", question.get("content"));
        assertEquals("hero@example.com", question.get("email"));
        assertEquals("S1", question.get("serverCode"));
        assertEquals("the role picked", "R2", question.get("roleId"));
        // Neither platform nor vipLevel is typed on the page; platform matches the area "tw"
        // passed to launch.
        assertEquals("tw", question.get("platform"));
        assertEquals("3", question.get("vipLevel"));
    }

    @Test
    public void eachInvalidFieldIsRefusedWithItsToastAndAnEmptyEmailIsSent() {
        open("10001");
        // Each row is {role choice, title, description, expected toast, optional email}, and a
        // four-entry row sends an empty email. The first row runs before any role is picked, so it
        // gets the missing-information toast. Lengths sit one past each limit: 101 title
        // characters, 1501 description characters, and 95 + 6 = 101 email characters.
        String[][] cases = {
                {"", "", "", "The game's information is missing: try again later"},
                {"role", "", "", "Enter a title"},
                {"", repeat(101), "", "The title is 100 characters at most"},
                {"", "Title", "", "Describe the question"},
                {"", "Title", repeat(1501), "The description is 1500 characters at most"},
                {"", "Title", "Text", "Enter a valid email", "not-an-email"},
                {"", "Title", "Text", "The email is 100 characters at most", repeat(95) + "@x.com"},
        };
        for (String[] c : cases) {
            if (c[0].equals("role")) {
                // Only the "role" row picks a role, and that choice stays for every later row.
                pick(ShadowDialog.getLatestDialog(), 0);
            }
            type(R.id.question_title, c[1]);
            type(R.id.question_description, c[2]);
            type(R.id.cs_ask_email, c.length > 4 ? c[4] : "");
            click(R.id.submit_question);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // No refused field ever shows the cover, so validation ends before any request is
            // sent.
            assertFalse(doorClosed());
        }
        // With valid title, description and role, an empty email passes validation and is sent as
        // an empty string.
        type(R.id.cs_ask_email, "");
        click(R.id.submit_question);
        waitFor(() -> activity.isFinishing());
        assertEquals("", server.getQuestions().get(0).get("email"));
    }

    @Test
    public void oneRoleIsTakenWithoutADialog() {
        open("10002");
        assertEquals("Kesh", text(R.id.game_role));
        // With a single role the page fills it in directly and never creates a dialog, so the
        // latest dialog is null, not merely hidden.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDoorIsClosedWhileTheQuestionIsSentAndOpensOnAFailureOrAnotherCode() {
        open("10002");
        type(R.id.question_title, "Title");
        type(R.id.question_description, "Text");
        Member member = PlatformManager.getInstance().getMember();
        // The replacement member keeps the loaded role but uses uid 77777, which the test server
        // does not recognise. Its reply therefore carries a code other than 1000.
        PlatformManager.getInstance().setMember(new Member("77777", "S", "T", "G100", "x", "1", 0, false, member.getMemberRole()));
        click(R.id.submit_question);
        // The cover shows at once on click, before any reply arrives.
        assertTrue(doorClosed());
        idleFor(1000);
        assertFalse("a code other than 1000 opens it", doorClosed());
        assertFalse(activity.isFinishing());

        server.stop();
        click(R.id.submit_question);
        assertTrue(doorClosed());
        idleFor(1000);
        assertFalse("a failure opens it", doorClosed());
        // Neither attempt was accepted: one got a refusing code and the other a connection
        // failure.
        assertTrue(server.getQuestions().isEmpty());
    }

    /** The camera app's picture goes through CameraActivity back to the page. */
    private void takePicture() {
        click(R.id.add);
        // Position 0 of the picture dialog is the camera choice, as the "Camera" extra below
        // confirms.
        pick(ShadowDialog.getLatestDialog(), 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("Camera", started.intent.getStringExtra("CAMERA_TYPE"));
        assertEquals(723, started.requestCode);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        Intent cameraApp = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraApp.getAction());
        // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the "data" extra,
        // which this 8x8 bitmap mimics.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(cameraApp, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(camera.isFinishing());
        // CameraActivity returns result code 724, not RESULT_OK, and the page must accept that
        // code.
        assertEquals(724, shadowOf(camera).getResultCode());
        // Robolectric finds request code 723 from the started intent, so the page receives
        // onActivityResult(723, 724, data).
        shadowOf(activity).receiveResult(started.intent, 724, shadowOf(camera).getResultIntent());
    }

    @Test
    public void aScreenshotIsUploadedShownAndDeleted() {
        open("10002");
        takePicture();
        // A successful upload turns the add button into a delete button, so this label shows the
        // upload finished.
        waitFor(() -> text(R.id.add).equals("Delete screenshot"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.screen_shot).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.screen_shot_notify).getVisibility());
        assertEquals("Screenshot uploaded", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(doorClosed());

        // When a screenshot is present, clicking add deletes it at once, with no dialog, and
        // restores the add label and notice.
        click(R.id.add);
        assertEquals("Add screenshot", text(R.id.add));
        assertEquals(View.GONE, page.findViewById(R.id.screen_shot).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.screen_shot_notify).getVisibility());
    }

    @Test
    public void aFailedUploadCodeOpensTheDoorAndKeepsTheAddLabel() {
        open("10002");
        Member member = PlatformManager.getInstance().getMember();
        PlatformManager.getInstance().setMember(new Member("77777", "S", "T", "G100", "x", "1", 0, false, member.getMemberRole()));
        takePicture();
        // The upload shows the cover; the refusing code from the unknown uid then removes it
        // without switching the label.
        assertTrue(doorClosed());
        idleFor(1000);
        assertFalse(doorClosed());
        assertEquals("Add screenshot", text(R.id.add));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theGalleryHandsItsImageBackAndACancelHandsNothing() {
        // This tests CameraActivity alone: the "Gallery" type starts ACTION_PICK in place of the
        // camera.
        Intent gallery = new Intent(app, CameraActivity.class).putExtra("CAMERA_TYPE", "Gallery");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, gallery).setup().get();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes are registered for the content URI, so the activity can open and decode
        // the picked image through its ContentResolver.
        shadowOf(camera.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(724, shadowOf(camera).getResultCode());
        // A gallery pick is returned as a Bitmap under "dataBitMap", with the same result code 724
        // as the camera.
        assertTrue(shadowOf(camera).getResultIntent().getParcelableExtra("dataBitMap") instanceof Bitmap);

        CameraActivity cancelled = Robolectric.buildActivity(CameraActivity.class, gallery).setup().get();
        // A cancel with null data must not crash; it finishes with RESULT_CANCELED, so no 724
        // result reaches the page.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
