/*
 * Runs the feedback screens against the test backend server: log in, fill the form, pick images
 * through a registered content stream, submit, then open the history list. Each sent feedback is
 * read back from the server's detail endpoint with the stored token. The tests check the problem
 * type and the first uploaded image, and one test has the server post a reply for the result
 * screen. Each test logs in under its own address, and the history list is awaited until it holds
 * one row.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallavia.normalsrc.R;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.ui.adapter.HistoricalFeedbackAdapter;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** Feedback as MineFragment.feedback opens it: send one with an image, read the reply; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreensTest {
    private static final BackendServer BACKEND = Backend.get();
    /**
     * The image bytes are plain text so the downloaded file can be compared as a string.
     */
    private static final byte[] PHOTO = "a photo of the fault".getBytes(StandardCharsets.UTF_8);

    @Test
    public void feedbackWithAnImageIsSentAndItsReplyRead() throws IOException {
        Session.logIn("feedback@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        screen.tap("我要反馈");
        Activity form = screen.front();
        screen.tap(form.getString(R.string.feedback_17));
        screen.tap(form.getString(R.string.problem_type_5));
        ((EditText) form.findViewById(com.zallavia.seaonlie.R.id.et_feedback)).setText("海图上的灯塔位置不对");
        pick(screen, form, Uri.parse("content://media/external/images/media/7"), PHOTO);
        assertEquals(1, ((RecyclerView) form.findViewById(com.zallavia.seaonlie.R.id.rv_feedback)).getAdapter().getItemCount());
        screen.tap("提交");
        // Submitting finishes the form once the server has answered, and the success toast is read
        // right after.
        screen.await(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals(form.getString(R.string.other_2), ShadowToast.getTextOfLatestToast());

        // A second Screen opens the feedback page again, as a fresh start would.
        Screen history = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        history.tap("历史反馈");
        RecyclerView list = history.front().findViewById(com.zallavia.seaonlie.R.id.recyclerView_historical_feedback);
        history.await(() -> list.getChildCount() == 1);
        String id = ((HistoricalFeedbackAdapter) list.getAdapter()).getData().get(0).getId();
        JsonObject sent = detail(id);
        // Choosing the problem_type_5 option is sent as problemType 4.
        assertEquals(4, sent.get("problemType").getAsInt());
        // imgUrls is a comma-separated list, and its first URL must return the picked photo's
        // bytes.
        try (InputStream image = new URL(sent.get("imgUrls").getAsString().split(",")[0]).openStream()) {
            assertEquals(new String(PHOTO, StandardCharsets.UTF_8), new String(image.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The backend adds the reply for this feedback id; true means it found the feedback.
        assertTrue(BACKEND.replyFeedback(id, "已核实，下一版海图更正。"));

        history.tap("海图上的灯塔位置不对");
        assertTrue(history.front() instanceof ProblemFeedbackResultActivity);
        TextView reply = history.front().findViewById(com.zallavia.seaonlie.R.id.tv_content2);
        // The reply arrives from the network, so the screen runs until its text is filled in.
        history.await(() -> reply.length() > 0);
        assertTrue(history.texts().contains("已核实，下一版海图更正。"));
        assertTrue(history.texts().contains(history.front().getString(R.string.problem_type_5)));
    }

    @Test
    public void emptyFeedbackTextIsRefusedWithTheAppsMessage() {
        Session.logIn("silent@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ProblemFeedbackActivity.class));
        screen.tap(screen.front().getString(R.string.feedback_17));
        screen.tap(screen.front().getString(R.string.problem_type_2));
        screen.tap("提交");

        // With no text the form shows the feedback_16 toast and does not finish.
        assertEquals(screen.front().getString(R.string.feedback_16), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.front().isFinishing());
    }

    @Test
    public void deletingAnImageWhoseUploadFailedSendsTheOtherOne() throws IOException {
        Session.logIn("pictures@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ProblemFeedbackActivity.class));
        Activity form = screen.front();
        screen.tap(form.getString(R.string.feedback_17));
        screen.tap(form.getString(R.string.problem_type_5));
        ((EditText) form.findViewById(com.zallavia.seaonlie.R.id.et_feedback)).setText("第一张图是空的");
        // The server refuses the empty first file and keeps the photo.
        pick(screen, form, Uri.parse("content://media/external/images/media/8"), new byte[0]);
        pick(screen, form, Uri.parse("content://media/external/images/media/9"), PHOTO);
        RecyclerView images = form.findViewById(com.zallavia.seaonlie.R.id.rv_feedback);
        assertEquals(2, images.getAdapter().getItemCount());
        // Deleting item 0, the failed upload, must leave the photo as the only image sent.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(com.zallavia.seaonlie.R.id.image_view_delete).performClick();
        screen.tap("提交");
        screen.await(form::isFinishing);

        Screen history = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        history.tap("历史反馈");
        RecyclerView list = history.front().findViewById(com.zallavia.seaonlie.R.id.recyclerView_historical_feedback);
        history.await(() -> list.getChildCount() == 1);
        JsonObject sent = detail(((HistoricalFeedbackAdapter) list.getAdapter()).getData().get(0).getId());
        try (InputStream image = new URL(sent.get("imgUrls").getAsString().split(",")[0]).openStream()) {
            assertEquals(new String(PHOTO, StandardCharsets.UTF_8), new String(image.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The user picks the image (these bytes) for the form; its upload runs under the loading dialog. */
    private static void pick(Screen screen, Activity form, Uri image, byte[] bytes) {
        // The content resolver will return these bytes for the Uri once the form reads the picked
        // image.
        shadowOf(form.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes));
        screen.tap("添加图片");
        // The tap on the add-image text started a picker for a result; its intent is taken to
        // answer it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picked image comes back as the result's data Uri, as a gallery picker would return
        // it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The upload runs under a loading dialog, so the image is only handled once that dialog is
        // gone.
        screen.await(() -> screen.dialog() == null);
    }

    private static JsonObject detail(String id) throws IOException {
        // The server address comes from the basepath.baseUrl system property, and the request
        // carries the token the app stored at login.
        URLConnection connection = new URL(System.getProperty("basepath.baseUrl") + "app/prod/fk/v1/get_detail?id=" + id).openConnection();
        connection.setRequestProperty("token", new LocalSource().getToken());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
