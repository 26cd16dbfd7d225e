/*
 * serverName and country hold the current pick, which row taps change and the connect text
 * returns. Leaving by the back icon sets no result, so the caller receives no name or country.
 * Nothing is saved here: the store is only read once, for the starting pick.
 */
package com.beltato.browser.my.search.easy.vpn.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import base.BaseItemBinder;
import base.BaseViewHolder;

import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.bean.ServerBean;

import java.util.ArrayList;

import app.config.KvStore;
import app.config.ServerConfig;
import app.databinding.ActivitySelectServerBinding;
import app.databinding.ItemSelectServerBinding;

/**
 * Server list: "Faster server" first, then every server. A tap moves the tick; the connect text hands the
 * ticked name and country back with RESULT_OK.
 */
public final class SelectedServerActivity extends BaseActivity<ActivitySelectServerBinding> {
    /**
     * An inner class, so bind can read and change the activity's pick and use its resources.
     * onCreate attaches it to the list.
     */
    public final ServerAdapter adapter = new ServerAdapter();
    // The tick starts on the saved choice.
    public String serverName = KvStore.store.getString("serverName", "Faster server");
    /**
     * Read when the activity object is built, before onCreate. Both fall back to "Faster server"
     * when nothing is saved.
     */
    public String country = KvStore.store.getString("country", "Faster server");

    public SelectedServerActivity() {
        super(R.layout.activity_select_server);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectServerBinding binding = getBinding();
        // Back goes through the dispatcher, so registered back callbacks run, and this path sets
        // no result.
        binding.backIcon.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        ArrayList<Object> items = new ArrayList<>();
        // A plain String row, which bind tells apart from ServerBean rows by instanceof.
        items.add("Faster server");
        items.addAll(ServerConfig.loadServers());
        adapter.setData(items);
        binding.connectText.setOnClickListener(v -> {
            // Returns whatever is ticked when the text is tapped, which is the saved choice if the
            // user tapped no row.
            setResult(RESULT_OK, new Intent().putExtra("name", serverName).putExtra("country", country));
            finish();
        });
    }

    public final class ServerAdapter extends BaseItemBinder {
        public ServerAdapter() {
            super(R.layout.item_select_server);
        }

        @Override
        public void bind(Object item, BaseViewHolder holder) {
            // "Faster server" stands for itself as both name and country.
            String name = item instanceof ServerBean ? ((ServerBean) item).getName() : (String) item;
            String itemCountry = item instanceof ServerBean ? ((ServerBean) item).getSsb_country() : (String) item;
            ItemSelectServerBinding binding = (ItemSelectServerBinding) holder.binding;
            // Looks up the flag from the country name. For example, "United States" becomes
            // ic_circle_unitedstates, and getIdentifier returns 0 when no such drawable exists.
            int flag = getResources().getIdentifier("ic_circle_" + itemCountry.toLowerCase().replace(" ", ""),
                    "drawable", getPackageName());
            // A result of 0 or below falls back to the default drawable.
            binding.flagIcon.setImageResource(flag <= 0 ? R.drawable.ic_default_native : flag);
            binding.titleText.setText(name);
            // The tick is decided by name alone, so every row whose name equals serverName shows
            // it.
            binding.checkStatsIcon.setVisibility(name.equals(serverName) ? View.VISIBLE : View.INVISIBLE);
            binding.getRoot().setOnClickListener(v -> {
                serverName = name;
                country = itemCountry;
                // Redraws every row, so the old tick clears and the new one shows.
                notifyDataSetChanged();
            });
        }
    }
}
