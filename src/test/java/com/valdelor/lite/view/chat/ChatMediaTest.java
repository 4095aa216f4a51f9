/*
 * Robolectric tests of sending and receiving pictures, photos, videos, voice notes and files in
 * demo's chat with alice. Each test opens the chat through openFriendChat and drives buttons and
 * child activities by hand: the test reads each activity started for a result and hands that
 * activity's result back with receiveResult. It then reads what reached alice's OtherMember
 * through next and bytes, and compares it with the bytes in the server store's files map. The
 * Microphone and CameraDevice shadows, enabled per test with @Config, replace the recorder and
 * camera with ones that write fixed output. tap, press and hold send touch events; press advances
 * the looper's clock, while hold sleeps in real time.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cjt2325.cameralibrary.CaptureLayout;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.adapter.ImageAndVideoAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellFileDetailA;
import com.valdelor.lite.shell.ShellImageAndVideoPreviewA;
import com.valdelor.lite.shell.ShellSelectorFileA;
import com.valdelor.module_base.shell.ShellVideoRecorderA;
import com.valdelor.module_base.utils.video_recorder.VideoRecorderActivity;

import me.kareluo.imaging.IMGEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** Media in a one-to-one chat opened from the Chats tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    private StandInServer server;
    /**
     * Set by openFriendChat; it stays null if a test fails before that call, which is why tearDown
     * checks it.
     */
    private OtherMember alice;
    /**
     * demo's user uid, read back from the server store by openFriendChat.
     */
    private String demo;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void tearDown() throws Exception {
        // alice is closed before the server she is connected to stops.
        if (alice != null) alice.close();
        server.stop();
    }

    /** A picture picked in the album reaches alice, its file in the file store. */
    @Test
    public void albumPictureReachesTheFriend() throws Exception {
        Activity chat = openFriendChat();
        // iv_pic starts the album picker for a result; the test takes that intent and answers it
        // itself with the file drawn by picture.
        Screens.click(chat.findViewById(R.id.iv_pic));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File picture = picture();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked(picture.getPath(), "image/png"));
        StartApp.settle();

        // next skips read receipts and any other types until an image message arrives.
        Message.IMChatMessage got = next(Message.IMChatMessage.MessageType.ImageMessage);
        Message.ImageMessage image = Message.ImageMessage.parseFrom(bytes(got));
        // 240 is the width of the bitmap that picture draws; getWith is the generated getter for
        // that field.
        assertEquals(240, image.getWith());
        assertEquals(demo, got.getFrom());
        // The size in the message equals the bytes stored under its name, so the upload finished
        // before the message was sent.
        assertEquals(image.getSize(), server.store.files.get(image.getName()).length);
    }

    /** The chat's camera takes a photo with the back camera; confirmed, it reaches alice. */
    @Test
    @Config(shadows = CameraDevice.class)
    public void cameraPhotoReachesTheFriend() throws Exception {
        Activity chat = openFriendChat();
        VideoRecorderActivity recorder = openCamera(chat);
        CaptureLayout capture = recorder.findViewById(com.valdelor.module_base.R.id.capture_layout);
        // Child 1 of the capture layout is the shutter; a tap, with no hold, takes a photo instead
        // of recording.
        tap(capture.getChildAt(1));
        // image_photo shows once CameraDevice.takePicture has handed back its JPEG.
        assertEquals(View.VISIBLE, recorder.findViewById(com.valdelor.module_base.R.id.image_photo).getVisibility());
        confirm(chat, recorder);

        Message.ImageMessage photo = Message.ImageMessage.parseFrom(bytes(next(Message.IMChatMessage.MessageType.ImageMessage)));
        assertEquals(photo.getSize(), server.store.files.get(photo.getName()).length);
    }

    /** The photo's edit step turns it a quarter; confirmed, alice gets the turned picture. */
    @Test
    @Config(shadows = CameraDevice.class)
    public void editedCameraPhotoReachesTheFriend() throws Exception {
        Activity chat = openFriendChat();
        VideoRecorderActivity recorder = openCamera(chat);
        CaptureLayout capture = recorder.findViewById(com.valdelor.module_base.R.id.capture_layout);
        tap(capture.getChildAt(1)); // a 640x480 photo (the back camera is turned 90°)
        // button searches only the capture layout's direct children for a visible TextView with
        // this exact text.
        Screens.click(button(capture, "编辑"));
        Intent edit = shadowOf(recorder).getNextStartedActivityForResult().intent;
        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class, edit).setup().get();
        // The bar is the second child of the first child of the content root, so a change in the
        // editor's layout order breaks this lookup.
        ViewGroup tools = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) tools.getChildAt(1);
        Screens.click(button(bar, "旋转"));
        Screens.click(button(bar, "完成"));
        // The editor's result code and intent are passed to the recorder by hand, since no real
        // activity stack delivers them.
        shadowOf(recorder).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        confirm(chat, recorder);

        Message.ImageMessage photo = Message.ImageMessage.parseFrom(bytes(next(Message.IMChatMessage.MessageType.ImageMessage)));
        // CameraDevice draws 480 by 640 and the 90° back camera turns it to 640 wide by 480 high;
        // one quarter turn in the editor swaps these back to 480 by 640.
        assertEquals(480, photo.getWith());
        assertEquals(640, photo.getHeight());
    }

    /** The chat's camera records while the shutter is held; under a second it says so; a longer video, confirmed, reaches alice with its cover. */
    @Test
    @Config(shadows = {CameraDevice.class, Microphone.class})
    public void cameraVideoReachesTheFriend() throws Exception {
        Activity chat = openFriendChat();
        VideoRecorderActivity recorder = openCamera(chat);
        CaptureLayout capture = recorder.findViewById(com.valdelor.module_base.R.id.capture_layout);
        View shutter = capture.getChildAt(1);
        // 800 ms of looper time is under a second, so the recorder refuses the clip and shows its
        // too-short notice in the capture layout.
        press(shutter, 800);
        assertTrue(Screens.texts(capture).contains("录制时间过短"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the clip is dropped, the shutter back

        // 2500 ms is long enough; Microphone.stop then reports the clip as 2000 ms long.
        press(shutter, 2500);
        assertEquals(View.VISIBLE, recorder.findViewById(com.valdelor.module_base.R.id.video_preview).getVisibility());
        confirm(chat, recorder);

        Message.VideoMessage video = Message.VideoMessage.parseFrom(bytes(next(Message.IMChatMessage.MessageType.VideoMessage)));
        // The uploaded video is exactly the RECORDED zero bytes that Microphone.stop wrote.
        assertEquals(Microphone.RECORDED, server.store.files.get(video.getName()).length);
        // getCImg names the cover image, which must also be in the file store.
        assertTrue(server.store.files.containsKey(video.getCImg()));
    }

    /** The chat's camera item opens the recorder on the back camera, its preview on the display's surface. */
    private VideoRecorderActivity openCamera(Activity chat) {
        // Registers a single back camera at id 0 with orientation 90, so the recorder finds a back
        // camera and turns its pictures a quarter.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Screens.click(chat.findViewById(R.id.iv_camera));
        VideoRecorderActivity recorder = Robolectric.buildActivity(ShellVideoRecorderA.class,
                shadowOf(chat).peekNextStartedActivityForResult().intent).setup().get();
        ((TextureView) recorder.findViewById(com.valdelor.module_base.R.id.mTexture)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    /** Taps the recorder's confirm button and hands its result back to the chat. */
    private static void confirm(Activity chat, VideoRecorderActivity recorder) throws InterruptedException {
        Screens.click(button(recorder.findViewById(com.valdelor.module_base.R.id.capture_layout), "确定"));
        // Finishing shows that the recorder has set its result before the chat receives it.
        assertTrue(recorder.isFinishing());
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        StartApp.settle();
    }

    /** Taps the view: the finger lifted at once. */
    private static void tap(View view) {
        // Down and up at (10,10) with no pause, so nothing that waits for a hold can fire in
        // between.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Presses the view and keeps the finger on it for millis of the phone's clock, then lifts it. */
    private static void press(View view, long millis) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // idleFor moves the looper's clock forward, so timers posted at the press fire and
        // SystemClock reads the later time when the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs whatever the lift posted, such as the too-short notice or the preview.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Held under a second, the voice button says the recording is too short; held longer, the voice note reaches alice. */
    @Test
    @Config(shadows = Microphone.class)
    public void heldVoiceReachesTheFriend() throws Exception {
        Activity chat = openFriendChat();
        View voice = chat.findViewById(R.id.iv_voice);
        // 200 ms is under a second, so the expected result is the too-short toast rather than a
        // voice message.
        hold(voice, 200);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());

        // 1200 ms passes the one-second floor, so a voice note is recorded and sent.
        hold(voice, 1200);
        StartApp.settle();
        Message.VoiceMessage note = Message.VoiceMessage.parseFrom(bytes(next(Message.IMChatMessage.MessageType.VoiceMessage)));
        assertEquals(Microphone.RECORDED, server.store.files.get(note.getName()).length);
    }

    /** The "more" panel's file item picks a file on the phone; an empty one is refused, a real one reaches alice with its name. */
    @Test
    public void phoneFileReachesTheFriend() throws Exception {
        Activity chat = openFriendChat();
        Screens.click(chat.findViewById(R.id.more));
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the more panel's grid is the file item.
        Screens.click(((RecyclerView) chat.findViewById(R.id.rcv)).getChildAt(0)); // 文件
        ShadowActivity.IntentForResult select = shadowOf(chat).getNextStartedActivityForResult();
        Activity selector = Robolectric.buildActivity(ShellSelectorFileA.class, select.intent).setup().get();
        Screens.click(selector.findViewById(R.id.selector));
        // The selector's source menu is a popup window, found through the application's latest
        // popup.
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_phone_file));
        Intent pick = shadowOf(selector).getNextStartedActivityForResult().intent;

        // An empty temp file: the send dialog refuses it with a toast, and the same pick intent is
        // answered again below with a real file.
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("empty", ".txt"))));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_file_send));
        assertEquals("不支持发送空文件", ShadowToast.getTextOfLatestToast());
        // Lets the toast and dialog work finish before the second pick.
        shadowOf(Looper.getMainLooper()).idle();

        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "周报.txt");
        Files.write(report.toPath(), "本周完成了三件事".getBytes(StandardCharsets.UTF_8));
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_file_send));
        assertTrue(selector.isFinishing());
        // The selector's result goes back to the chat on the intent the chat started it with.
        shadowOf(chat).receiveResult(select.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        StartApp.settle();

        Message.FileMessage file = Message.FileMessage.parseFrom(bytes(next(Message.IMChatMessage.MessageType.FileMessage)));
        // The display name travels in the ext field, while getName holds the key under which the
        // bytes are stored.
        assertEquals("周报.txt", file.getExt());
        assertArrayEquals(Files.readAllBytes(report.toPath()), server.store.files.get(file.getName()));
    }

    /** Alice's file shows as a file row; its details download it from the file store, then open it in the phone's viewer. */
    @Test
    public void receivedFileDownloadsAndOpens() throws Exception {
        Activity chat = openFriendChat();
        byte[] pdf = "%PDF-1.4 合同".getBytes(StandardCharsets.UTF_8);
        // The file message names key c0ffee, which the store does not hold yet, so the first
        // download must fail.
        alice.send(demo, Message.IMChatMessage.MessageType.FileMessage,
                Message.FileMessage.newBuilder().setName("c0ffee").setSize(pdf.length).setExt("合同.pdf").build().toByteArray());
        RecyclerView list = chat.findViewById(R.id.rv_content);
        View[] row = new View[1];
        // Polls the visible rows until one shows the file name; a one-element array lets the
        // lambda record that row.
        Screens.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (ChatFlowTest.shows(list.getChildAt(i), "合同.pdf")) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        Screens.click(row[0].findViewById(R.id.cl_layout));
        Activity detail = Robolectric.buildActivity(ShellFileDetailA.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        TextView action = detail.findViewById(R.id.b_open_file);
        assertEquals("下载", action.getText().toString());
        Screens.click(action); // before alice's app uploaded it: the file store has none
        StartApp.settle();
        assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("下载", action.getText().toString());

        server.store.files.put("c0ffee", pdf); // uploaded by alice's app
        Screens.click(action);
        // The button's text switches to the open label only after the download has finished.
        Screens.await(() -> "用其他应用打开".equals(action.getText().toString()));
        // The test expects the download in getFileDir, named after the key and the extension
        // joined by an underscore.
        assertArrayEquals(pdf, Files.readAllBytes(new File(LiteApplication.getInstance().getFileDir(), "c0ffee_pdf").toPath()));
        // the phone has a PDF viewer
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.PdfActivity");
        // Registers an activity that answers ACTION_VIEW for application/pdf, so the open intent
        // has a target.
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        Screens.click(action);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    /** Alice's picture shows in the chat; tapped, it opens full screen, and its save button keeps it in the phone's pictures. */
    @Test
    public void receivedPictureOpensAndSaves() throws Exception {
        Activity chat = openFriendChat();
        byte[] png = Files.readAllBytes(picture().toPath());
        // The bytes are stored before the message arrives, so the preview can load them by the
        // name in the message.
        server.store.files.put("f00d.png", png); // uploaded by alice's app
        alice.send(demo, Message.IMChatMessage.MessageType.ImageMessage,
                Message.ImageMessage.newBuilder().setName("f00d.png").setSize(png.length).setWith(240).setHeight(320).build().toByteArray());
        StartApp.settle();
        RecyclerView list = chat.findViewById(R.id.rv_content);
        // The last child row is the newest message, alice's picture.
        Screens.click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.cl_layout));
        Activity preview = Robolectric.buildActivity(ShellImageAndVideoPreviewA.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        StartApp.settle();
        ViewPager2 pages = preview.findViewById(R.id.vp_content);
        assertEquals("f00d.png", ((ImageAndVideoAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getFileName());

        Screens.click(preview.findViewById(R.id.iv_save_image));
        StartApp.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved file's name is not known, so any file in the pictures folder with identical
        // bytes counts, and |= keeps the result once it is true.
        boolean saved = false;
        for (File file : LiteApplication.getInstance().getImageFileDir().listFiles()) {
            saved |= Arrays.equals(png, Files.readAllBytes(file.toPath()));
        }
        assertTrue(saved);
    }

    /** Presses the view, keeps the finger on it for millis, lifts it. */
    private static void hold(View view, long millis) throws InterruptedException {
        // Unlike press, the wait happens in real time on the test thread, and the main looper is
        // idled only after the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's microphone and video encoder (devices): a stopped recording leaves this many bytes in its file, a 2 s clip to the phone's media reader. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The byte count every stopped recording leaves in its output file.
         */
        static final int RECORDED = 2048;

        @Implementation
        protected void stop() {
            super.stop();
            // Writes to the output path the app set on the MediaRecorder.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[RECORDED]);
            } catch (Exception e) {
                // stop cannot declare checked exceptions, so a failed write is rethrown unchecked
                // and fails the test.
                throw new RuntimeException(e);
            }
            // Registers a 2000 ms duration for the path, so readers of the file see a 2 s clip.
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            // A 360 by 640 frame at time 1 gives the app something to use as the video's cover.
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), 1, Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        }
    }

    /** The phone's camera (a device): a picture taken is a drawn 480x640 frame. */
    @Implements(Camera.class)
    public static class CameraDevice extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A portrait 480 by 640 frame in one solid color, compressed to JPEG at quality 90.
            Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(30, 120, 200));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Only the jpeg callback is called, with a null camera; the shutter and raw callbacks
            // are ignored.
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /**
     * Returns the first visible direct child TextView whose text matches exactly; a missing button
     * fails the test with its label through AssertionError.
     */
    private static View button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Demo (who granted the app its permissions) and alice are friends; her text opens her chat from demo's Chats tab. */
    private Activity openFriendChat() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the app's manifest requests, so no permission prompt interrupts
        // the flows.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        alice = new OtherMember(server, "alice");
        // alice sends the friend request and demo agrees, both over HTTP, and each call must
        // return 200.
        post("api/addFriend", "{\"userUid\":\"" + alice.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
        post("api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + alice.uid + "\"}");
        // Her text creates the Chats row that openRow uses to open the chat.
        alice.sendText(demo, "发张照片看看");
        Intent open = ChatFlowTest.openRow(main, "发张照片看看");
        Activity chat = Robolectric.buildActivity(ShellChatA.class, open).setup().get();
        StartApp.settle();
        return chat;
    }

    /** The next message of this type alice's app gets (read receipts come too). */
    private Message.IMChatMessage next(Message.IMChatMessage.MessageType type) throws Exception {
        Message.IMChatMessage got;
        // Loops on alice.receive and discards every message of another type until one of the
        // requested type comes.
        do {
            got = alice.receive();
        } while (got.getMType() != type);
        return got;
    }

    /** A media message's protobuf, as the app puts it in a chat message: its bytes as ISO-8859-1 text, sent as UTF-8. */
    private static byte[] bytes(Message.IMChatMessage message) {
        // ISO-8859-1 maps each char from 0 to 255 back to one byte, so decoding the UTF-8 text
        // this way restores the original protobuf bytes.
        return message.getContent().toStringUtf8().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static File picture() throws Exception {
        // A 240 by 320 bitmap in one color, written as PNG, which is lossless, so the stored bytes
        // can be compared exactly.
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picker's result: these media picked. */
    private static Intent picked(String path, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType(mimeType);
        // The picker's selection extra holds a list with one LocalMedia that carries the path and
        // MIME type.
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media)));
    }

    private void post(String path, String json) throws Exception {
        // Posts JSON to the server's base URL plus path; try-with-resources closes the response
        // after the status check.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            assertEquals(200, response.code());
        }
    }
}
