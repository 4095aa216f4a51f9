/*
 * Activity that shows proxy nodes in a three-column grid and writes the chosen node's address to
 * ProxySettings.selectedProxy. launch records the calling context in static fields and starts it.
 * onCreate fills the static proxyNodes list with two fixed entries, then reads more nodes as a
 * JSON array from nodeListUrl on a worker thread and appends them on the main thread. The adapter
 * reads the static list on each call, so replacing the list changes what is shown. Tapping a node
 * asks for confirmation, stores its address, may re-run the caller's initView, and finishes.
 */
package com.valdelor.module_base.base_view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.module_base.R;
import com.valdelor.module_base.databinding.FloatButtonServiceBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import app.net.ProxySettings;
import app.net.StringUtils3;
import app.net.UrlSelector;

public class FloatButtonServiceActivity extends AppCompatActivity {

    public FloatButtonServiceBinding binding;
    private boolean loaded = false;
    /**
     * Static, so nodes fetched during one launch are still here at the next; addDefaultNodes
     * replaces it with a new list instead of clearing it.
     */
    public static List<ProxyNode> proxyNodes = new ArrayList<>();
    public FloatButtonServiceAdapter adapter;

    /**
     * Set by launch and read when a node is confirmed; they keep the most recent caller until the
     * next launch.
     */
    public static String callerClassName = "";
    public static Context callerContext;

    public RecyclerView recyclerView;
    public static String nodeListUrl = "";

    /**
     * Called by the refresh entry; flag true forces a new fetch even when the list already holds
     * fetched nodes.
     */
    public static void refreshNodes(FloatButtonServiceActivity activity, boolean flag) {

          activity.fetchNodes(flag);//刷新代理节点


    }

    private void fetchNodes(boolean flag) {
        // Only the two fixed entries means no fetch has added nodes; e.g. 2 fixed plus 4 fetched
        // gives 6, so a call with flag false keeps that list untouched.
        if (!flag && proxyNodes.size() > 2) {
            return;
        }

        addDefaultNodes();
        final List<ProxyNode> list = proxyNodes;

        try {
            // The node list is fetched on a worker thread; the nodes read join this list (a later
            // refresh makes a new one) on the main thread, and the grid is told.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<ProxyNode> nodes = new ArrayList<>();
                    try {
                        // execute blocks until the response arrives, which is why the request runs
                        // on this worker thread; TLS uses UrlSelector's socket factory.
                        OkHttpClient client = new OkHttpClient.Builder().sslSocketFactory(UrlSelector.getSslSocketFactory()).build();
                        Request request = new Request.Builder().url(nodeListUrl).get().build();

                        Response response = null;
                        response = client.newCall(request).execute();

                        String str = response.body().string();

                        Gson gson = new Gson();
                        // Each array item must be an object whose name, protocol, host, port, user
                        // and pass fields read as strings; a missing field or a non-object item
                        // throws, and the catch below ends the loop, keeping the nodes read before
                        // it.
                        JsonArray jsonArray = gson.fromJson(str, JsonArray.class);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject obj = (JsonObject) jsonArray.get(i);
                            String name = obj.get("name").getAsString();
                            String protocol = obj.get("protocol").getAsString();
                            String host = obj.get("host").getAsString();
                            String port = obj.get("port").getAsString();
                            String user = obj.get("user").getAsString();
                            String pass = obj.get("pass").getAsString();

                            ProxyNode proxyNode = new ProxyNode();
                            proxyNode.name = name;
                            // Example: protocol http, host example.com and port 8080 give the
                            // address http:example.com:8080.
                            proxyNode.address = String.format("%s:%s:%s", protocol, host, port);
                            nodes.add(proxyNode);


                        }

                    } catch (Exception e) {
                        // A failed request or bad JSON is only printed; the UI update below still
                        // runs with whatever was read, possibly nothing.
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            list.addAll(nodes);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            t.start();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void addDefaultNodes() {

        // Assigning a new list lets a refresh show only the two fixed entries at once, before
        // fetched nodes arrive.
        proxyNodes = new ArrayList<>();


        ProxyNode pNode1 = new ProxyNode();
        pNode1.name = "刷新节点";
        pNode1.address = "";
        proxyNodes.add(pNode1);


        ProxyNode pNode2 = new ProxyNode();
        pNode2.name = "关闭加速";
        pNode2.address = "";
        proxyNodes.add(pNode2);


    }


    public static void launch(Context context) {


        // The caller's class name decides later whether initView is called on the stored context.
        callerClassName = context.getClass().getName();
        callerContext = context;

        Intent intent = new Intent(context, FloatButtonServiceActivity.class);

        context.startActivity(intent);
    }

    public int getLayoutResId() {
        return R.layout.float_button_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        binding = DataBindingUtil.setContentView(this, getLayoutResId());

        // This runs before the adapter is attached; the first layout has the two fixed entries, and
        // the fetched nodes follow when they arrive.
        fetchNodes(false);

        recyclerView = binding.rvContent;
        adapter = new FloatButtonServiceAdapter();
        recyclerView.setAdapter(adapter);
        // Three columns, and every position spans one, so items fill rows of three: 2 fixed
        // entries plus 4 nodes make two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);


    }


    /**
     * Reads the static proxyNodes on every call instead of holding its own reference, so it always
     * follows the current list.
     */
    public class FloatButtonServiceAdapter extends RecyclerView.Adapter<FloatButtonServiceViewHolder> {

        @Override
        public int getItemCount() {
            return proxyNodes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull FloatButtonServiceViewHolder holder, int position) {
            final ProxyNode node = proxyNodes.get(position);

            holder.nameView.setText(node.name);
            // The two fixed entries are recognised by their names and drawn in red.
            if(node.name.equals("关闭加速")||node.name.equals("刷新节点")) holder.nameView.setTextColor(Color.rgb(247, 49, 49));

            // Only the refresh entry reloads; every other entry, including the second fixed one,
            // goes through the confirm dialog.
            if (node.name.equals("刷新节点")) {
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is refilled and the grid told, so it shows the new nodes.
                        refreshNodes(FloatButtonServiceActivity.this, true);
                        notifyDataSetChanged();
                    }
                });

            } else {
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new AlertDialog.Builder(FloatButtonServiceActivity.this)
                                .setTitle(StringUtils3.newBuilder("是否切换到加速节点：").append(node.name).toString())
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        // The node's address is written as it is into the shared
                                        // ProxySettings field.
                                        ProxySettings.selectedProxy = node.address;

                                        // initView is called only when the caller was that class,
                                        // and then callerContext is cast to BaseActivity.
                                        if (callerClassName.equals("com.valdelor.lite.shell.ShellSplashA")) {
                                            ((BaseActivity) callerContext).initView();
                                        }


                                        // Finishing returns to the caller after the switch, while
                                        // the cancel button leaves this activity open.
                                        FloatButtonServiceActivity.this.finish();

                                    }
                                })
                                .setNegativeButton("取消", null).show();


                    }
                });
            }

        }

        @NonNull
        @NotNull
        @Override
        public FloatButtonServiceViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            // Items are inflated with the activity as context, and the holder finds its text view
            // and item layout by id once.
            View view = LayoutInflater.from(FloatButtonServiceActivity.this).inflate(R.layout.float_button_service_item, parent, false);
            return new FloatButtonServiceViewHolder(view);
        }


    }

    public class FloatButtonServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ConstraintLayout itemLayout;

        public FloatButtonServiceViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.float_button_service_item_textView);
            itemLayout = view.findViewById(R.id.float_button_service_item);
        }
    }


    /**
     * Inner rather than static, so each node carries a reference to the activity that made it;
     * address is the protocol:host:port text built in fetchNodes.
     */
    public class ProxyNode {
        public String name;

        public ProxyNode() {

        }

        public String address;

    }

}
