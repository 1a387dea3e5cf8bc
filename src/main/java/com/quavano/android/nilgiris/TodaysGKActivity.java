/*
 * Shows a screen with a list of quiz questions and an image slider that advances on its own, with
 * one dot per slide. onCreate wires the back button and the RecyclerView, then starts two
 * asynchronous GET requests. loadQuestions turns the reply into GK objects for a GkAdapter.
 * sendRequest builds the slider pages and the dot row. A Handler posts the runnable while the
 * screen is resumed. The runnable and onPageSelected both write page, so automatic steps and
 * manual swipes stay in step.
 */
package com.quavano.android.nilgiris;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.quavano.android.nilgiris.adapter.GkAdapter;
import com.quavano.android.nilgiris.adapter.ViewPagerAdapter;
import com.quavano.android.nilgiris.model.GK;
import com.quavano.android.nilgiris.model.SliderUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodaysGKActivity extends BaseActivity {

    RequestQueue rq;
    ViewPager viewPager;
    LinearLayout sliderDotspanel;

    /**
     * Stays 0, and dots stays null, until the slider response has been handled.
     */
    private int dotscount;
    private ImageView[] dots;



    ArrayList<GK> gkList = new ArrayList<>();
    GkAdapter adapter;



    RecyclerView recyclerView;

    ViewPagerAdapter viewPagerAdapter;

    ImageView back;

    private Handler handler;
    private int delay = 5000; //milliseconds

    /**
     * Index of the slide on screen. It is written by the timer runnable and by onPageSelected, so
     * after a manual swipe the next automatic step continues from the swiped slide.
     */
    private int page = 0;

    List<SliderUtils> sliderImg;

    /**
     * Moves the slider one page per tick. page climbs to the last slide before it resets to 0,
     * so with 3 slides it runs 1, 2, 0. It always reschedules itself, so only removeCallbacks
     * stops it.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            // the slider adapter only exists once the slider request has returned
            if (viewPagerAdapter != null) {
                if (page >= viewPagerAdapter.getCount() - 1) {
                    page = 0;
                } else {
                    page++;
                }
                viewPager.setCurrentItem(page, true);
            }
            handler.postDelayed(this, delay);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts a single tick and onPause removes all pending ones, so ticks don't
        // pile up over repeated pause and resume cycles.
        handler.postDelayed(runnable, delay);
    }


    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }



    String request_url = "https://app-backend.example/master/api/gkads";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_gk);

        back = findViewById(R.id.imageView3);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The fall-down animation plays when the rows are first laid out, which happens once the
        // questions adapter is attached.
        LayoutAnimationController layoutAnim=AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(layoutAnim);

        // The list must exist before loadQuestions, because its response appends to it.
        gkList = new ArrayList<>();

        loadQuestions();

        rq = CustomVolleyRequest.getInstance(this).getRequestQueue();
        sliderImg = new ArrayList<>();

        // onResume posts to this handler, and onCreate always runs before onResume, so creating it
        // here is early enough.
        handler = new Handler();
        viewPager = findViewById(R.id.viewPager);
        sliderDotspanel = findViewById(R.id.SliderDots);

        // Both requests are asynchronous, and Volley runs their listeners later on the main
        // thread, so the list and the slider fill in whichever order the replies arrive.
        sendRequest();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                page = position;

                // Clear every dot, then mark only the selected one. With 4 slides and position 2,
                // dots 0, 1 and 3 are inactive and dot 2 is active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }
        });


    }


    /**
     * Fetches the slider entries, makes one SliderUtils per array element, then sets up the pager
     * adapter and the dot row.
     */
    private void sendRequest() {


        JsonArrayRequest getRequest = new JsonArrayRequest(Request.Method.GET, request_url, null,

                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {


                        for (int i = 0; i < response.length(); i++) {
                            SliderUtils sliderUtils = new SliderUtils();

                            try {

                                // If an element has no "a_image" key, the exception is printed and
                                // the entry is still added with no URL, so the slide list has one
                                // entry per array element.
                                sliderUtils.setSliderImageUrl(response.getJSONObject(i).getString("a_image"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            sliderImg.add(sliderUtils);

                        }
                        viewPagerAdapter = new ViewPagerAdapter(sliderImg, TodaysGKActivity.this);
                        viewPager.setAdapter(viewPagerAdapter);
                        // One dot per page the adapter reports, each added to the panel with
                        // 8-pixel margins on the left and right.
                        dotscount = viewPagerAdapter.getCount();
                        dots = new ImageView[dotscount];

                        for (int i = 0; i < dotscount; i++) {
                            dots[i] = new ImageView(TodaysGKActivity.this);
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(8, 0, 8, 0);
                            sliderDotspanel.addView(dots[i], params);

                        }

                        // With an empty reply, dots has length 0 and dots[0] would throw.
                        if (dotscount > 0) {
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
                        }


                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        CustomVolleyRequest.getInstance(this).addToRequestQueue(getRequest);

    }


    /**
     * Shows the progress dialog, fetches the question array, maps each object to a GK and attaches
     * one GkAdapter over gkList after the loop ends.
     */
    private void loadQuestions() {

        showpDialog();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://app-backend.example/master/api/gk/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //hiding the progressbar after completion
                        hidepDialog();

                        // If any element lacks one of the keys, getInt or getString throws and the
                        // loop stops. The adapter is then never attached, even though the earlier
                        // items were added to gkList.
                        try {
                            //getting the whole json array from the response
                            JSONArray jsonArray = new JSONArray(response);

                            //now looping through all the elements of the json array
                            for (int i = 0; i < jsonArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                GK gk = new GK();

                                gk.setId(jsonObject.getInt("id"));
                                gk.setQues(jsonObject.getString("quest"));
                                gk.setAnsA(jsonObject.getString("ansa"));
                                gk.setAnsB(jsonObject.getString("ansb"));
                                gk.setAnsC(jsonObject.getString("ansc"));
                                gk.setAnsD(jsonObject.getString("ansd"));
                                gk.setAns(jsonObject.getString("ans"));

                                //adding the gk to gkList
                                gkList.add(gk);
                            }

                            adapter = new GkAdapter(TodaysGKActivity.this,gkList);

                            //adding our adapter to recyclerview
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            hidepDialog();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only hides the progress dialog, so the list stays
                        // empty.
                        hidepDialog();
                    }
                });

        //adding the string request to the app's one request queue, which every opening of the
        //screen shares
        CustomVolleyRequest.getInstance(this).addToRequestQueue(stringRequest);

    }

}
