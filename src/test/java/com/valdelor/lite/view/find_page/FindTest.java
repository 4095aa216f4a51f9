package com.valdelor.lite.view.find_page;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.module_base.shell.ShellH5BrowserA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** The discover tab: the operator's H5 apps open in the browser, the scan tile opens the scanner. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    private StandInServer server;

    /**
     * The server is started inside the test itself and stopped here, even when the test fails.
     */
    @After
    public void stopServer() {
        server.stop();
    }


    @Test
    public void discoverAppsOpenInTheBrowserAndScanOpensTheScanner() throws Exception {
        server = StandInServer.start(0, 0);
        // 游戏中心 is added with false and is asserted below to be row 0.
        server.find.addApp("游戏中心", "http://127.0.0.1/games", false);
        server.find.recommendLabel = "精选推荐";
        server.find.addApp("商城", "http://127.0.0.1/shop", true);
        FragmentActivity main = (FragmentActivity) StartApp.launch(server, "demo");
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(3));
        StartApp.settle();
        Fragment find = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) find = f;
        }
        RecyclerView list = find.getView().findViewById(R.id.recycler_view);
        // Waiting for position 2 also makes sure rows 0 and 1 are bound before they are read.
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        List<String> shown = texts(list);
        // The texts found are used as the failure message, so a mismatch shows what the list held.
        assertTrue(shown.toString(), shown.containsAll(List.of("游戏中心", "我的应用", "精选推荐")));

        // rows: the favourite app, the "my apps" title, the built-in tiles, the label, the recommendation
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellH5BrowserA.class.getName(), started.getComponent().getClassName());
        // The browser receives the app's URL in the content extra.
        assertEquals("http://127.0.0.1/games", started.getStringExtra("content"));

        // The built-in tiles are a nested RecyclerView, rcv, inside row 2; its first tile's logo
        // starts the scanner.
        RecyclerView tiles = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rcv);
        await(() -> tiles.findViewHolderForAdapterPosition(0) != null);
        click(tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.logo));
        assertEquals("com.valdelor.lite.shell.ShellScanA",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
