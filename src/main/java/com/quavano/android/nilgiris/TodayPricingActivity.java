/*
 * Shows today's prices as plain text rows in a ListView rather than the shared RecyclerView. Each
 * fetched element is read into a TodayPrice and formatted into one string. An ArrayAdapter with
 * the platform's one-line layout shows those strings.
 */
package com.quavano.android.nilgiris;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavano.android.nilgiris.model.TodayPrice;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists today's prices, a product and its price a row.
 */
public class TodayPricingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        loadList("https://app-backend.example/master/api/rate/", jsonArray -> {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TodayPrice todayPrice = new TodayPrice();
                todayPrice.setId(jsonObject.getInt("id"));
                todayPrice.setProduct(jsonObject.getString("product"));
                todayPrice.setPrice(jsonObject.getString("price"));
                // For example, product Tea with price 120 gives the row "Tea : 120 /-"; the price
                // is read as a string, so it is shown as sent.
                rows.add(todayPrice.getProduct() + " : " + todayPrice.getPrice() + " /-");
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        });
    }
}
