/*
 * Runs the sticker screens under Robolectric against a StandInServer for each test, reaching them
 * the way a user does. storeFromAChat has alice send demo a text, opens that chat, opens its
 * sticker panel and then the store. The tests seed sticker packs and favourites straight into the
 * server's chat maps, act on the screens, and assert both the lists shown and the server's
 * userSets and likeEmojis. open builds each screen from the started intent and settles it, so its
 * loads have finished before it is read.
 */
package com.valdelor.lite.view.emoji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

import java.util.Arrays;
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
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setup takes the screen through create, start and resume; settling afterwards lets its
     * network loads fill the lists.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    /** The sticker store as a user opens it: alice's chat, its smiley, the panel's add button. */
    private Activity storeFromAChat(Activity main) throws Exception {
        // The member is closed once the text is sent, since only demo's chat row is needed
        // afterwards.
        try (OtherMember alice = new OtherMember(server, "alice")) {
            // getCurrentUserUid reads the logged-in user, so this works only after
            // StartApp.launch.
            alice.sendText(StringUtils3.getCurrentUserUid(), "看看表情");
        }
        Activity chat = open(ShellChatA.class, ChatFlowTest.openRow(main, "看看表情"));
        // The expression button opens the panel, and the panel's iv_add_emoji starts the store.
        Screens.click(chat.findViewById(R.id.expression));
        StartApp.settle();
        Screens.click(chat.findViewById(R.id.iv_add_emoji));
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
        // addStickerSet returns the new pack's int id, which is also what userSets holds; this
        // pack has two sticker images.
        int cats = server.chat.addStickerSet("小猫", "可爱的猫", "cat1.png", "cat2.png");
        Activity main = StartApp.launch(server, "demo");
        String uid = StringUtils3.getCurrentUserUid();

        Activity store = storeFromAChat(main);
        RecyclerView stores = list(store, R.id.recycler_view);
        assertEquals(1, stores.getAdapter().getItemCount());
        TextView add = stores.getChildAt(0).findViewById(R.id.tv_add);
        assertEquals("添加", add.getText().toString());
        Screens.click(add);
        StartApp.settle();
        // After 添加, demo's set list on the server holds only the new pack's id.
        assertEquals(Arrays.asList(cats), server.chat.userSets.get(uid));
        // The list is read again after settling, and its first row's button now shows 已添加.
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
        // The set is given to demo after login but before the panel is first opened, which is when
        // the panel loads the user's packs.
        server.chat.userSets.put(StringUtils3.getCurrentUserUid(), new java.util.ArrayList<>(Arrays.asList(cats)));
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(StringUtils3.getCurrentUserUid(), "发个表情");
        }
        FragmentActivity chat = open(ShellChatA.class, ChatFlowTest.openRow(main, "发个表情"));
        Screens.click(chat.findViewById(R.id.expression));
        StartApp.settle();
        ViewPager2 pages = chat.findViewById(R.id.vp);
        assertEquals(3, pages.getAdapter().getItemCount()); // the emojis, the favourites, 小猫
        // The page changes without a smooth scroll, then settles so that the pack's fragment is
        // created before the fragments are scanned.
        pages.setCurrentItem(2, false);
        StartApp.settle();
        // Each BigEmojiFragment found must show a grid holding the pack's two stickers.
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
        // demo owns both packs, cats first, in that order.
        server.chat.userSets.put(uid, new java.util.ArrayList<>(Arrays.asList(cats, dogs)));

        Activity store = storeFromAChat(main);
        Screens.click(store.findViewById(R.id.base_right_icon));
        Activity manage = open(ShellBigEmojiPackageManageA.class, shadowOf(store).getNextStartedActivity());
        RecyclerView packs = list(manage, R.id.recycler_view);
        assertEquals(2, packs.getAdapter().getItemCount());
        // Deleting the first row removes cats on the server and in the list, leaving only dogs.
        Screens.click(packs.getChildAt(0).findViewById(R.id.iv_del));
        StartApp.settle();
        assertEquals(Arrays.asList(dogs), server.chat.userSets.get(uid));
        assertEquals(1, packs.getAdapter().getItemCount());

        // computeIfAbsent returns the server's live list, so the server's later removal shows in
        // likes. The ids come from likes.size() + 1: a.png gets 1 and b.png gets 2.
        List<Map<String, Object>> likes = server.chat.likeEmojis.computeIfAbsent(uid, k -> new java.util.ArrayList<>());
        for (String file : new String[]{"a.png", "b.png"}) {
            Map<String, Object> like = new java.util.LinkedHashMap<>();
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
        // Child 1 is the first favourite, a.png, after the add cell; selecting it and pressing
        // tv_del removes it on the server, leaving b.png.
        Screens.click(grid.getChildAt(1));
        Screens.click(delete);
        StartApp.settle();
        assertEquals(1, likes.size());
        assertEquals("b.png", likes.get(0).get("fileName"));
    }
}
