/*
 * Binds a list of GK quiz items to RecyclerView rows and shows one row's question and answer in a
 * popup dialog. onCreateViewHolder inflates each row and builds a QuestionViewHolder, which looks
 * up its text views once and wires the show-answer button. onBindViewHolder then fills those views
 * from the item at the row's position. The dialog takes its text from the row's views rather than
 * from the list, so it shows what was bound last. Opening and closing both go through revealShow,
 * which grows or shrinks the dialog content with a circular animation and dismisses the dialog
 * only after the shrink ends.
 */
package com.quavano.android.nilgiris.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.model.GK;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    /**
     * Used both to inflate rows and to build the answer dialog, so it has to be a context that can
     * show an AlertDialog.
     */
    private Context mCtx;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly, so the
     * adapter must be notified after the list changes.
     */
    private List<GK> gkList;

    public QuestionAdapter(Context mCtx, List<GK> gkList) {
        this.mCtx = mCtx;
        this.gkList = gkList;
    }

    @Override
    @NonNull
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching to it.
        View view = inflater.inflate(R.layout.question_list_item, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        GK gk = gkList.get(position);
        // Converted to a string because setText with an int would be taken as a string resource
        // id.
        String id = String.valueOf(gk.getId());
        holder.textViewID.setText(id);
        holder.textViewQues.setText(gk.getQues());
        holder.textViewAnsA.setText(gk.getAnsA());
        holder.textViewAnsB.setText(gk.getAnsB());
        holder.textViewAnsC.setText(gk.getAnsC());
        holder.textViewAnsD.setText(gk.getAnsD());
        // The "Ans : " prefix becomes part of the row text, and showAnswer copies this text, so
        // the dialog shows the prefix too.
        holder.textViewAns.setText("Ans : " +gk.getAns());
    }

    @Override
    public int getItemCount() {
        return gkList.size();
    }

    /**
     * Non-static inner class so its click handlers can reach mCtx of the enclosing adapter.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {

        TextView textViewID, textViewQues, textViewAnsA, textViewAnsB, textViewAnsC, textViewAnsD,textViewAns,AnswerShow;

        QuestionViewHolder(View itemView) {
            super(itemView);

            textViewID = itemView.findViewById(R.id.textViewID);
            textViewQues = itemView.findViewById(R.id.Question);
            textViewAnsA = itemView.findViewById(R.id.AnsA);
            textViewAnsB = itemView.findViewById(R.id.AnsB);
            textViewAnsC = itemView.findViewById(R.id.AnsC);
            textViewAnsD = itemView.findViewById(R.id.AnsD);
            textViewAns = itemView.findViewById(R.id.Answer);
            AnswerShow = itemView.findViewById(R.id.AnswerShow);

            // Attached once per holder, not per bind; showAnswer reads the row's text at click
            // time, so a recycled holder shows the data bound to it last.
            AnswerShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAnswer();
                }
            });



        }
        /**
         * Builds a new dialog on every click from the row's question and answer text, inflated
         * into dialog_answer, with a transparent window background so only the layout's own shape
         * shows.
         */
        private void showAnswer(){
            final String Ques = textViewQues.getText().toString();
            final String Ans = textViewAns.getText().toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);

            LayoutInflater layoutInflaterDetails = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The null root is fine here because the view is handed to the dialog through setView
            // rather than added to a parent.
            @SuppressLint("InflateParams") final View dialogView = layoutInflaterDetails.inflate(R.layout.dialog_answer, null);

            builder.setView(dialogView);

            TextView TvQues = dialogView.findViewById(R.id.Question);
            TvQues.setText(Ques);
            TextView TvAnswer = dialogView.findViewById(R.id.Ans);
            TvAnswer.setText(Ans);


            final AlertDialog dialog = builder.create();
            // Requested before show(), since window features must be requested before the dialog's
            // content is created.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // The opening reveal waits until the dialog is shown, so the animation runs on a view
            // that is already in a window.
            dialog.setOnShowListener(dialogInterface -> {
                revealShow(dialogView,true,null);
            });

            // Back is consumed on both down and up so the default cancel does not close the dialog
            // at once; only the up event starts the closing animation, which dismisses the dialog
            // when it ends.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if(keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if(event.getAction() == KeyEvent.ACTION_UP) {
                        revealShow(dialogView, false, dialog);
                    }
                    return true;
                }
                return false;
            });
            dialog.show();

            ImageView Close = dialogView.findViewById(R.id.cancel);

            Close.setOnClickListener(view -> revealShow(dialogView,false,dialog));
        }

        // Circular reveal around the "show answer" button; when show is false the view collapses and the dialog is dismissed
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        private void revealShow(View dialogView, boolean show, final AlertDialog dialog) {

            // The animated container inside the dialog layout; its width and height set the circle
            // size.
            final View view = dialogView.findViewById(R.id.dialog);

            int w = view.getWidth();
            int h = view.getHeight();

            // The diagonal is the farthest any point of the view can be from a center inside it,
            // so the circle covers it all; for 300 by 400 pixels endRadius is 500.
            @SuppressLint("RtlHardcoded") int endRadius = (int)Math.hypot(w,h);
            // The center uses the row button's position within its own parent. Example: a button
            // at x=100, width 40, y=20, height 30 gives cx = 100 + 20 = 120 and cy = 20 + 30 + 56
            // = 106.
            int cx = (int)(AnswerShow.getX() + AnswerShow.getWidth()/2);
            @SuppressLint("RtlHardcoded") int cy = (int)(AnswerShow.getY()) + AnswerShow.getHeight() + 56;

            if(show)
            {
                Animator revealAnimator;
                // The circle starts at radius 0, so making the view visible right after creating
                // the animator shows it growing from a point.
                revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
                view.setVisibility(View.VISIBLE);
                revealAnimator.setDuration(100);
                revealAnimator.start();
            }
            else
            {
                // Collapses from endRadius to 0. dialog must be non-null on this path; callers
                // pass null only when show is true.
                Animator revealAnimator = null;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);
                }
                revealAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dialog.dismiss();
                        view.setVisibility(View.INVISIBLE);
                    }
                });
                revealAnimator.setDuration(100);
                revealAnimator.start();

            }

        }
    }
}
