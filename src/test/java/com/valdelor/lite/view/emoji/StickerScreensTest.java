/*
 * Exercises the sticker screens under Robolectric against a StandInServer that each test starts
 * fresh and stops afterwards. Each test checks both what the screens show and what the server's
 * chat state records in userSets, likeEmojis and store.files. Tests seed that state directly
 * through the server's maps, launch the app as "demo", and reach the store through storeFromAChat.
 * Each hop between screens reads the intent the previous activity started, asserts its target
 * class, and opens it with open, which settles pending work before any assertion runs.
 */
package com.valdelor.lite.view.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellBigEmojiPackageManageA;
import com.valdelor.lite.shell.ShellBigEmojiStoreA;
import com.valdelor.lite.shell.ShellBigEmojiStoreDetailA;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellMyLikeEmojiA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.net.StringUtils3;
import standin.StandInServer;

/**
 * The sticker store (add a pack, its detail) and my packs and favourite stickers, from a
 * chat's sticker panel, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerScreensTest {
    /**
     * Replaced before every test, so stickers, user sets and favourites never carry over from one
     * test to the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() drives create, start and resume, and settle then lets the screen's pending work
        // finish, so callers can read its views straight away.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    /** The sticker store as a user opens it: alice's chat, its smiley, the panel's add button. */
    private Activity storeFromAChat(Activity main) throws Exception {
        // Try-with-resources closes alice's connection once the text is sent; the message only has
        // to reach the server for the chat row to exist.
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(StringUtils3.getCurrentUserUid(), "看看表情");
        }
        // openRow finds the conversation by the text alice just sent, so the two strings must stay
        // identical.
        Activity chat = open(ShellChatA.class, ChatFlowTest.openRow(main, "看看表情"));
        Screens.click(chat.findViewById(R.id.expression));
        // Settling after the smiley tap lets the sticker panel come up, so the add button can be
        // found and clicked.
        StartApp.settle();
        Screens.click(chat.findViewById(R.id.iv_add_emoji));
        // Clicking only records the start under Robolectric; the intent is checked here and then
        // opened by hand.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShellBigEmojiStoreA.class.getName(), next.getComponent().getClassName());
        return open(ShellBigEmojiStoreA.class, next);
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list;
    }

    @Test
    public void storeAddsAPackAndShowsItsStickers() throws Exception {
        // addStickerSet returns the new set's id, which is what userSets lists for the user once
        // the pack is added.
        int cats = server.chat.addStickerSet("小猫", "可爱的猫", "cat1.png", "cat2.png");
        Activity main = StartApp.launch(server, "demo");
        String uid = StringUtils3.getCurrentUserUid();

        Activity store = storeFromAChat(main);
        RecyclerView stores = list(store, R.id.recycler_view);
        // With a single set seeded, the store's only row sits at child index 0.
        assertEquals(1, stores.getAdapter().getItemCount());
        TextView add = stores.getChildAt(0).findViewById(R.id.tv_add);
        assertEquals("添加", add.getText().toString());
        Screens.click(add);
        StartApp.settle();
        assertEquals(Arrays.asList(cats), server.chat.userSets.get(uid));
        // The list is looked up again after the add, so the assertion reads the row as it is bound
        // now.
        stores = list(store, R.id.recycler_view);
        assertEquals("已添加", ((TextView) stores.getChildAt(0).findViewById(R.id.tv_add)).getText().toString());

        Screens.click(stores.getChildAt(0));
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(ShellBigEmojiStoreDetailA.class.getName(), next.getComponent().getClassName());
        Activity detail = open(ShellBigEmojiStoreDetailA.class, next);
        // the header and the two stickers
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("小猫", ((TextView) detail.findViewById(R.id.tv_tilte)).getText().toString());
    }

    /** A pack demo has shows on the chat panel's first opening, with its stickers. */
    @Test
    public void ownPackOnTheChatPanel() throws Exception {
        int cats = server.chat.addStickerSet("小猫", "", "cat1.png", "cat2.png");
        Activity main = StartApp.launch(server, "demo");
        // Set only after launch and before the chat opens, so the panel loads the user's packs on
        // its first opening and finds 小猫 there.
        server.chat.userSets.put(StringUtils3.getCurrentUserUid(), new java.util.ArrayList<>(Arrays.asList(cats)));
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(StringUtils3.getCurrentUserUid(), "发个表情");
        }
        FragmentActivity chat = open(ShellChatA.class, ChatFlowTest.openRow(main, "发个表情"));
        Screens.click(chat.findViewById(R.id.expression));
        StartApp.settle();
        ViewPager2 pages = chat.findViewById(R.id.vp);
        assertEquals(3, pages.getAdapter().getItemCount()); // the emojis, the favourites, 小猫
        // Page 2 is 小猫's; false skips the smooth scroll, so one settle is enough to bring its
        // fragment up.
        pages.setCurrentItem(2, false);
        StartApp.settle();
        // Each BigEmojiFragment the manager holds after the switch is expected to list 小猫's two
        // stickers.
        for (Fragment page : chat.getSupportFragmentManager().getFragments()) {
            if (page instanceof BigEmojiFragment) {
                assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount()); // its two stickers
            }
        }
    }

    @Test
    public void myPacksAndFavouritesAreRemovedOnTheServer() throws Exception {
        int cats = server.chat.addStickerSet("小猫", "", "cat1.png");
        int dogs = server.chat.addStickerSet("小狗", "", "dog1.png");
        Activity main = StartApp.launch(server, "demo");
        String uid = StringUtils3.getCurrentUserUid();
        // The order cats then dogs makes cats the manage list's first row, which the delete below
        // removes.
        server.chat.userSets.put(uid, new java.util.ArrayList<>(Arrays.asList(cats, dogs)));

        Activity store = storeFromAChat(main);
        Screens.click(store.findViewById(R.id.base_right_icon));
        Activity manage = open(ShellBigEmojiPackageManageA.class, shadowOf(store).getNextStartedActivity());
        RecyclerView packs = list(manage, R.id.recycler_view);
        assertEquals(2, packs.getAdapter().getItemCount());
        // Deleting row 0 removes cats, so the server keeps [dogs] and the adapter drops to one
        // row.
        Screens.click(packs.getChildAt(0).findViewById(R.id.iv_del));
        StartApp.settle();
        assertEquals(Arrays.asList(dogs), server.chat.userSets.get(uid));
        assertEquals(1, packs.getAdapter().getItemCount());

        // likes is the server's own list, so deletions made from the favourites screen show up in
        // it without fetching again.
        List<Map<String, Object>> likes = server.chat.likeEmojis.computeIfAbsent(uid, k -> new java.util.ArrayList<>());
        for (String file : new String[]{"a.png", "b.png"}) {
            Map<String, Object> like = new java.util.LinkedHashMap<>();
            // Ids start at 1: the list's size is 0 and then 1 as each map is built, giving a.png
            // id 1 and b.png id 2.
            like.put("id", likes.size() + 1);
            like.put("fileName", file);
            likes.add(like);
        }
        Screens.click(manage.findViewById(R.id.add_view));
        Intent next = shadowOf(manage).getNextStartedActivity();
        Activity favourites = open(ShellMyLikeEmojiA.class, next);
        RecyclerView grid = list(favourites, R.id.rv_content);
        // the "add" cell and the two favourites
        assertEquals(3, grid.getAdapter().getItemCount());
        TextView delete = favourites.findViewById(R.id.tv_del);
        // Child 0 is the add cell, so child 1 is a.png; selecting it and tapping delete should
        // leave only b.png on the server.
        Screens.click(grid.getChildAt(1));
        Screens.click(delete);
        StartApp.settle();
        assertEquals(1, likes.size());
        assertEquals("b.png", likes.get(0).get("fileName"));
    }

    /** A picture picked from the phone becomes a favourite sticker under its own name (here with &, #, + and %): the file store holds it, and the favourites show it. */
    @Test
    public void pickedPictureBecomesAFavourite() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String uid = StringUtils3.getCurrentUserUid();
        Activity store = storeFromAChat(main);
        Screens.click(store.findViewById(R.id.base_right_icon));
        Activity manage = open(ShellBigEmojiPackageManageA.class, shadowOf(store).getNextStartedActivity());
        Screens.click(manage.findViewById(R.id.add_view));
        Activity favourites = open(ShellMyLikeEmojiA.class, shadowOf(manage).getNextStartedActivity());
        Screens.click(list(favourites, R.id.rv_content).getChildAt(0)); // the "add" cell
        // The picker never runs; its request intent is kept so that receiveResult can answer it as
        // if a picture had been chosen.
        Intent pick = shadowOf(favourites).getNextStartedActivityForResult().intent;

        // The name carries &, space, #, + and %, characters with special meaning in URLs and form
        // data, so the upload must carry the name through unchanged.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a&b #1+2%.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writing a real 120×120 PNG gives the upload actual bytes, which the file store is
            // compared against byte for byte below.
            Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 80, 40));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        shadowOf(favourites).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        StartApp.settle();

        List<Map<String, Object>> likes = server.chat.likeEmojis.get(uid);
        assertEquals(1, likes.size());
        String name = (String) likes.get(0).get("fileName");
        // The stored name is a prefix, then '_' and the original name; the picture's own name
        // holds no '_', so cutting at the first '_' leaves "_a&b #1+2%.png" whatever the prefix
        // is.
        assertEquals("_a&b #1+2%.png", name.substring(name.indexOf('_')));
        // The file store is keyed by the full stored name and must hold exactly the bytes that
        // were written to disk.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.store.files.get(name));
        RecyclerView grid = list(favourites, R.id.rv_content);
        // Polls until the grid holds the add cell plus the new favourite and that favourite's
        // image has a drawable, which may arrive only after settle returns.
        Screens.await(() -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(1).findViewById(R.id.iv_emoji)).getDrawable() != null);
    }
}
