/*
 * Shows news and event items in news_and_events_list rows with an id, title, date, venue,
 * description and an image loaded through Glide. Each row's View button opens a dialog_textview
 * popup holding that row's full description. The popup grows in and shrinks out with a circular
 * reveal centred just under the button. The holder runs the whole popup flow: textReadMore builds
 * and shows the dialog, and revealShow plays both the opening and the closing animations. The
 * dialog is dismissed only when the closing animation ends.
 */
package com.quavano.android.nilgiris.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.model.News;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private Context mContext;
    private ArrayList<News> mNews;

    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView
                TxtId,
                TvName,
                TvDate,
                TvVenue,
                TvDescription;

        Button TxtView;
        ImageView imageView;

        NewsViewHolder(View itemView) {
            super(itemView);

            TxtId = itemView.findViewById(R.id.TxtId);
            TvName = itemView.findViewById(R.id.Name);
            TvDate = itemView.findViewById(R.id.Date);
            TvVenue = itemView.findViewById(R.id.Venue);
            TvDescription = itemView.findViewById(R.id.Description);
            // Despite its name, TxtView is a Button; it both opens the popup and sets the centre
            // of the reveal.
            TxtView = itemView.findViewById(R.id.View);
            imageView = itemView.findViewById(R.id.Image);

            // Set once per holder; the popup uses whatever description is bound at the moment of
            // the click.
            TxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textReadMore();
                }
            });
        }

        private void textReadMore() {
            // The text is read back from the view, not from the list, so the popup shows exactly
            // what the row currently displays.
            final String description = TvDescription.getText().toString();

            // inflate the layout of the popup window
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater layoutInflater
                    = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the dialog supplies its own window as the
            // container.
            final View view = layoutInflater.inflate(R.layout.dialog_textview, null);
            builder.setView(view);

            TextView ReadMore = view.findViewById(R.id.ReadMore);
            ReadMore.setText(description);

            final AlertDialog dialog = builder.create();
            // This must be requested before the dialog is shown, which happens further down in
            // this method.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // A transparent window background leaves only the inflated layout drawn, so the reveal
            // is not framed by the default dialog box.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
            }

            // The opening reveal waits for onShow because the view has no size before layout; a
            // width and height of 0 would give an end radius of 0.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    revealShow(view, true, null);
                }
            });

            // Back is consumed on both key down and key up, but the close runs only on up, so one
            // press starts one closing reveal. Returning true also stops the dialog from
            // dismissing itself before the animation plays.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            revealShow(view, false, dialog);
                        }
                        return true;
                    }

                    return false;
                }
            });

            dialog.show();

            // The cancel icon lives in the inflated view and closes the dialog the same way Back
            // does, with the shrinking reveal followed by dismiss.
            final ImageView cancel = view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    revealShow(view, false, dialog);
                }
            });
        }

        /**
         * With show true, this plays the opening reveal and never touches dialog, which may be null.
         * With show false, it plays the closing reveal and dismisses dialog at the end, so dialog
         * must be non-null then.
         */
        private void revealShow(View dialogView, boolean show, final AlertDialog dialog) {

            // The animation targets the R.id.dialog view inside the inflated layout, not the whole
            // dialog window.
            final View view = dialogView.findViewById(R.id.dialog);

            int w = view.getWidth();
            int h = view.getHeight();

            // The radius is the view's diagonal, so the circle covers the whole view from any
            // centre inside it; a 300 by 400 view gives 500.
            int endRadius = (int) Math.hypot(w, h);

            // The centre is the horizontal middle of the button, in the coordinates of its parent:
            // a button at x 100 that is 200 wide gives a cx of 200.
            int cx = (int) (TxtView.getX() + (TxtView.getWidth() / 2));
            // cy is a fixed 56 pixels below the button's bottom edge; for a y of 40 and a height
            // of 48 it comes to 144.
            int cy = (int) TxtView.getY() + TxtView.getHeight() + 56;


            if (show) {
                Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
                // The view is made visible as the reveal starts, so it grows from a radius of 0
                // rather than appearing at full size first.
                view.setVisibility(View.VISIBLE);
                revealAnimator.setDuration(500);
                revealAnimator.start();

            } else {
                Animator anim = null;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // The closing reveal runs the radius from endRadius back down to 0 around the
                    // same centre as the opening one.
                    anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);
                }

                assert anim != null;
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Dismissal waits until the shrink has finished, so the closing animation
                        // is seen before the dialog goes away.
                        dialog.dismiss();
                        view.setVisibility(View.INVISIBLE);
                    }
                });
                anim.setDuration(500);
                anim.start();
            }
        }
    }

    /**
     * The list is held by reference, and its size is the row count.
     */
    public NewsAdapter(Context context, ArrayList<News> News) {
        mContext = context;
        mNews = News;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.news_and_events_list, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        News currentItem = mNews.get(position);

        //ID Viewing In TextView
        String TxtId = String.valueOf(currentItem.getId());
        String Name = currentItem.getTitle();
        String Date = currentItem.getDate();
        String Venue = currentItem.getVenue();
        String Description = currentItem.getDescription();
        String image = currentItem.getImage();
        holder.TxtId.setText(TxtId);
        holder.TvName.setText(Name);
        holder.TvDate.setText(Date);
        holder.TvVenue.setText(Venue);
        holder.TvDescription.setText(Description);
        // Glide loads the image string into this holder's ImageView, taking the place of any load
        // still pending from the holder's previous item.
        Glide.with(mContext).load(image).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }
}
