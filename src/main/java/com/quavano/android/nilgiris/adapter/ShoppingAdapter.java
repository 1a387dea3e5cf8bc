/*
 * Lists ShoppingZone products with image, price and description, and gives each row two popups:
 * one with the full description and a contact form that posts an enquiry about the product.
 * onBindViewHolder fills the row and loads the image with Glide. The holder wires its View and
 * Contact buttons once, and both popups read row data back from the row's views at click time. The
 * contact form checks its fields in order, then runs an AsyncTask that posts the form values and
 * product id through RequestHandler and handles the JSON reply on the UI thread. Both popups open
 * and close through revealShow, anchored on the row's Contact button.
 */
package com.quavano.android.nilgiris.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavano.android.nilgiris.R;
import com.quavano.android.nilgiris.RequestHandler;
import com.quavano.android.nilgiris.model.ShoppingZone;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ShoppingViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so changes to the list need an adapter notification before
     * rows reflect them.
     */
    private ArrayList<ShoppingZone> mShopping;

    public ShoppingAdapter(Context mContext, ArrayList<ShoppingZone> mShopping) {
        this.mContext = mContext;
        this.mShopping = mShopping;
    }

    @Override
    @NonNull
    public ShoppingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.product_list_item,parent,false);
        return new ShoppingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingViewHolder holder, int position) {

        ShoppingZone shoppingZone = mShopping.get(position);
        // Put into TxtId so contactUser can read the product id back from the row when sending an
        // enquiry.
        String Id = String.valueOf(shoppingZone.getId());
        String Name = shoppingZone.getTitle();
        String Price = shoppingZone.getPrice();
        String Product = shoppingZone.getProduct();
        String Description = shoppingZone.getDescription();
        String ImageUrl = shoppingZone.getImage();
        holder.TxtId.setText(Id);
        holder.TvName.setText(Name);
        // Price is a string with " /-" appended, so "250" shows as "250 /-", and a null price
        // shows as "null /-".
        holder.TvPrice.setText(Price + " /-");
        holder.TvProduct.setText(Product);
        holder.TvDescription.setText(Description);

        // Glide loads the image off the UI thread and, because it targets the row's view, a new
        // load on a recycled row replaces the request made for the previous item.
        Glide.with(mContext).load(ImageUrl).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mShopping.size();
    }

    class  ShoppingViewHolder extends RecyclerView.ViewHolder{
        TextView TxtId,TvName,TvPrice,TvProduct,TvDescription;
        RoundedImageView imageView;
        Button TxtView,Contact;

        /**
         * Both button listeners are attached once here; they act on whatever item is bound to this
         * holder when clicked.
         */
        ShoppingViewHolder(View itemView) {
            super(itemView);

            TxtId = itemView.findViewById(R.id.TxtId);
            TvName = itemView.findViewById(R.id.Name);
            TvPrice = itemView.findViewById(R.id.Price);
            TvProduct = itemView.findViewById(R.id.Product);
            TvDescription = itemView.findViewById(R.id.Description);
            imageView =  itemView.findViewById(R.id.Rounded);
            TxtView = itemView.findViewById(R.id.View);
            imageView =  itemView.findViewById(R.id.Rounded);
            Contact = itemView.findViewById(R.id.Contact);

            Contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactUser();
                }
            });

            TxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textReadMore();
                }
            });
        }

        /**
         * Opens dialog_textview with the row's current description, using the same transparent
         * window, back-key and close handling as the contact form.
         */
        private void textReadMore(){
            final String Description = TvDescription.getText().toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            LayoutInflater layoutInflaterDetails = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") final View dialogView = layoutInflaterDetails.inflate(R.layout.dialog_textview, null);

            builder.setView(dialogView);

            // This local shadows the field of the same name, so from here TvDescription means the
            // dialog's text view, not the row's.
            TextView TvDescription = dialogView.findViewById(R.id.ReadMore);
            TvDescription.setText(Description);

            final AlertDialog dialog = builder.create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.setOnShowListener(dialogInterface -> {
                revealShow(dialogView,true,null);
            });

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

        /**
         * Builds the enquiry form; the submit image is found by R.id.ForgotPassword in
         * dialog_contact. The dialog stays open until the server reports success or the user
         * closes it.
         */
        private void contactUser() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            LayoutInflater layoutInflaterDetails = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") final View dialogView = layoutInflaterDetails.inflate(R.layout.dialog_contact, null);
            builder.setView(dialogView);

            final EditText txtName = dialogView.findViewById(R.id.edt_name);
            final EditText txtEmail = dialogView.findViewById(R.id.edt_email);
            final EditText txtMobile = dialogView.findViewById(R.id.edt_mobile);
            ImageView Contact = dialogView.findViewById(R.id.ForgotPassword);

            final AlertDialog dialog = builder.create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setOnShowListener(dialogInterface -> revealShow(dialogView,true,null));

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


            Contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read when submit is clicked and kept final so the local SendEnquiry class
                    // can use them; the product id comes from the row's hidden TxtId text.
                    final String name = txtName.getText().toString();
                    final String email = txtEmail.getText().toString();
                    final String mobile = txtMobile.getText().toString();
                    final String ProductId = TxtId.getText().toString();

                    // The checks run in the order name, email, mobile, mobile length, and the
                    // first failure sets an error, focuses that field and ends the click without
                    // sending. With an empty email and a nine-digit mobile, only the email error
                    // shows.
                    if(TextUtils.isEmpty(name))
                    {
                        txtName.setError("Enter your Name");
                        txtName.requestFocus();
                        return;
                    }

                    if(TextUtils.isEmpty(email))
                    {
                        txtEmail.setError("Enter your Email");
                        txtEmail.requestFocus();
                        return;
                    }

                    if(TextUtils.isEmpty(mobile))
                    {
                        txtMobile.setError("Enter your Mobile no");
                        txtMobile.requestFocus();
                        return;
                    }

                    // Exactly ten characters are required, so an eleven-character entry such as a
                    // leading 0 followed by ten digits is rejected.
                    if(mobile.length()!= 10)
                    {
                        txtMobile.setError("Enter valid Mobile Number");
                        txtMobile.requestFocus();
                        return;
                    }

                    // Declared inside the click handler so its methods can use the final values
                    // read above and the dialog built for this call.
                    @SuppressLint("StaticFieldLeak")
                    class SendEnquiry extends AsyncTask<Void,Void,String>{

                        ProgressDialog Prodialog = new ProgressDialog(mContext);
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // ProgressDialog.show creates and shows a new indeterminate dialog
                            // that the user can cancel, and the field then holds it so
                            // onPostExecute can dismiss it.
                            Prodialog = ProgressDialog.show(mContext,"Mobile no Verifying.....",null,true,true);
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            super.onPostExecute(s);
                            // Dismissed before parsing, so the progress dialog closes whatever the
                            // reply is.
                            Prodialog.dismiss();
                            try {
                                // The response must be JSON with a boolean "status" and a string
                                // "message". The message is toasted either way, but the form
                                // closes only when status is true. A parse error or a missing key
                                // (as on a failed request) is toasted and leaves the form open.
                                JSONObject obj = new JSONObject(s);
                                if(obj.getBoolean("status")){
                                    dialog.dismiss();
                                    Toast.makeText(mContext,obj.getString("message"),Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(mContext,obj.getString("message"),Toast.LENGTH_SHORT).show();
                                }
                            }catch(JSONException e){
                                e.printStackTrace();
                                Toast.makeText(mContext,"Not sent, please try again",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected String doInBackground(Void... voids) {
                            // Runs off the UI thread; the map keys name, email, mobile and id are
                            // the names posted, and the returned string goes to onPostExecute on
                            // the UI thread.
                            RequestHandler request = new RequestHandler();
                            HashMap<String,String> params = new HashMap<>();
                            params.put("name",name);
                            params.put("email",email);
                            params.put("mobile",mobile);
                            params.put("id",ProductId);

                            return request.sendPostRequest("https://shop.example/master/api/makeshopping/",params);
                        }
                    }

                    // A new task is created on each valid click because an AsyncTask instance can
                    // be executed only once.
                    new SendEnquiry().execute();

                }
            });

            // Shown after the submit listener is attached; the opening reveal starts from the show
            // listener set above.
            dialog.show();

            ImageView Close = dialogView.findViewById(R.id.cancel);
            // Closing animates the form away and dismisses it without sending anything.
            Close.setOnClickListener(view -> revealShow(dialogView,false,dialog));


        }

        // Circular reveal around the contact button; when show is false the view collapses and the dialog is dismissed
        private void revealShow(View dialogView, boolean show, final AlertDialog dialog) {

            // Sizes the circle from this container; the diagonal as endRadius lets the circle
            // cover the whole view from any center inside it, so 300 by 400 pixels gives 500.
            final View view = dialogView.findViewById(R.id.dialog);

            int w = view.getWidth();
            int h = view.getHeight();

            int endRadius = (int)Math.hypot(w,h);
            // The center comes from the row's Contact button even for the description popup.
            // Example: x=40, width 100, y=10, height 48 gives cx = 40 + 50 = 90 and cy = 10 + 48 +
            // 56 = 114.
            int cx = (int)(Contact.getX() + Contact.getWidth()/2);
            int cy = (int)(Contact.getY()) + Contact.getHeight() + 56;

            if(show)
            {
                Animator revealAnimator;
                revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
                view.setVisibility(View.VISIBLE);
                // Both directions use 500 milliseconds, so a closing dialog stays on screen for
                // that long before it is dismissed.
                revealAnimator.setDuration(500);
                revealAnimator.start();
            }
            else
            {
                Animator revealAnimator = null;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);
                }
                // Dismissal waits for the collapse to finish. dialog is non-null on this path
                // because callers pass null only when show is true.
                revealAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dialog.dismiss();
                        view.setVisibility(View.INVISIBLE);
                    }
                });
                revealAnimator.setDuration(500);
                revealAnimator.start();

            }

        }
    }
}
