/*
 * Shows GK questions in question_list_item rows: the id, the question, four options, and the
 * answer prefixed with "Ans : ". Tapping a row's AnswerShow view opens an AlertDialog built from
 * dialog_answer, with the question and answer copied from that row's text views. The dialog's
 * content grows out of a circle centred below AnswerShow. Pressing the cancel icon, or releasing
 * the back key, runs the circle in reverse and dismisses the dialog when the animation ends.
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
import java.util.Objects;

public class EnglishPracticeAdapter extends RecyclerView.Adapter<EnglishPracticeAdapter.EnglishPracticeViewHolder> {


    private Context mCtx;
    private List<GK> gkList;

    public EnglishPracticeAdapter(Context mCtx, List<GK> gkList) {
        this.mCtx = mCtx;
        this.gkList = gkList;
    }

    @NonNull
    @Override
    public EnglishPracticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.question_list_item, parent, false);
        return new EnglishPracticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnglishPracticeViewHolder holder, int position) {

        GK gk = gkList.get(position);

        String gkIds = String.valueOf(gk.getId());

        holder.textViewID.setText(gkIds);
        holder.textViewQues.setText(gk.getQues());
        holder.textViewAnsA.setText(gk.getAnsA());
        holder.textViewAnsB.setText(gk.getAnsB());
        holder.textViewAnsC.setText(gk.getAnsC());
        holder.textViewAnsD.setText(gk.getAnsD());
        // The prefix is stored in the row's answer text, so the dialog shows "Ans : " plus the
        // answer as well.
        holder.textViewAns.setText("Ans : " + gk.getAns());

    }

    @Override
    public int getItemCount() {
        return gkList.size();
    }

    class EnglishPracticeViewHolder extends RecyclerView.ViewHolder {

        TextView textViewID,textViewQues, textViewAnsA, textViewAnsB, textViewAnsC, textViewAnsD,textViewAns,AnswerShow;

        EnglishPracticeViewHolder(View itemView) {
            super(itemView);

            textViewID = itemView.findViewById(R.id.textViewID);
            textViewQues = itemView.findViewById(R.id.Question);
            textViewAnsA = itemView.findViewById(R.id.AnsA);
            textViewAnsB = itemView.findViewById(R.id.AnsB);
            textViewAnsC = itemView.findViewById(R.id.AnsC);
            textViewAnsD = itemView.findViewById(R.id.AnsD);
            textViewAns = itemView.findViewById(R.id.Answer);
            AnswerShow = itemView.findViewById(R.id.AnswerShow);

            AnswerShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAnswer();
                }
            });


        }

        private void showAnswer() {

            // Both texts come from the row's views, not from the GK item, so the dialog shows
            // exactly what the row shows.
            String question = textViewQues.getText().toString();
            String ans = textViewAns.getText().toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") final View dialogLayout = inflater.inflate(R.layout.dialog_answer, null);
            builder.setView(dialogLayout);

            TextView questionText = dialogLayout.findViewById(R.id.Question);
            questionText.setText(question);
            TextView ansText = dialogLayout.findViewById(R.id.Ans);
            ansText.setText(ans);

            AlertDialog dialog = builder.create();
            // Must come before show(), because window features can't be requested once the
            // dialog's content is installed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // java.util.Objects is available only from API 19, hence the version check.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
            // The reveal starts from the show listener, after the dialog is on screen. The null
            // dialog is fine here because only the hide path uses it.
            dialog.setOnShowListener(dialogInterface -> revealShow(dialogLayout, true, null));

            // Back is consumed on both key down and key up, so the default dismiss never runs.
            // Only ACTION_UP starts the closing animation, so one press runs it once.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        revealShow(dialogLayout, false, dialog);
                    }
                    return true;
                }
                return false;
            });
            dialog.show();

            ImageView close = dialogLayout.findViewById(R.id.cancel);
            close.setOnClickListener(view -> revealShow(dialogLayout, false, dialog));

        }


        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        private void revealShow(View dialogView, boolean show, final AlertDialog dialog) {
            View view = dialogView.findViewById(R.id.dialog);

            int w = view.getWidth();
            int h = view.getHeight();

            // The diagonal covers the whole view from any centre inside it. For w = 300 and h =
            // 400, endRadius = 500.
            int endRadius = (int) Math.hypot(w, h);

            // The centre is AnswerShow's horizontal middle and a point 56 pixels below its bottom
            // edge. For x = 100, width = 80, y = 20 and height = 40, this gives cx = 140 and cy =
            // 116.
            int cx = (int) (AnswerShow.getX() + (AnswerShow.getWidth() / 2));
            int cy = (int) AnswerShow.getY() + AnswerShow.getHeight() + 56;


            if (show) {
                Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

                view.setVisibility(View.VISIBLE);
                revealAnimator.setDuration(100);
                revealAnimator.start();

            } else {

                Animator anim = null;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);
                }

                assert anim != null;
                // The dialog is dismissed only when the 100 ms reverse reveal ends, so the
                // shrinking circle stays visible until then.
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dialog.dismiss();
                        view.setVisibility(View.INVISIBLE);
                    }
                });
                anim.setDuration(100);
                anim.start();
            }
        }
    }
}
