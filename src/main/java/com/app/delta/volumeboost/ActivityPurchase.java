/*
 * Offers a one-time in-app purchase that removes ads, then sends the user on to BoosterHomeDialog.
 * onCreate creates the BillingProcessor, then reads the stored "isads" preference and skips ahead
 * at once when it is "no". The main button and the dialog's "Buy Now" both buy through the shared
 * bp field. Its handler sets readyToPurchase once billing is initialized and, after a completed
 * purchase, stores "isads" as "no" and leaves. onActivityResult passes the purchase flow's result
 * back to bp so that this handler can fire.
 */
package com.app.delta.volumeboost;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.app.delta.volumeboost.Home.BoosterHomeDialog;
import com.app.delta.volumeboost.Util.ImUtils;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class ActivityPurchase extends AppCompatActivity {

    private static final String PRODUCT_ID="com.app.delta.volume_booster";
    private static final String LICENSE_KEY="";
    private static final String MERCHANT_ID = "";
    /**
     * Created in laucnhpurchase during onCreate. onActivityResult and both purchase paths
     * dereference it, so it must exist before any click or result arrives.
     */
    private BillingProcessor bp;
    /**
     * Only onBillingInitialized sets this to true. The main button checks it before buying.
     */
    private boolean readyToPurchase = false;
    TextView trysomelatetext,ortext,skipnow;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        initbilling();
        laucnhpurchase();
        // A stored "no" means ads were already removed by a purchase, so this screen is skipped.
        // finish keeps it off the back stack.
        if (ImUtils.getPreferences("isads",ActivityPurchase.this).equals("no")){
            startActivity(new Intent(ActivityPurchase.this , BoosterHomeDialog.class));
            finish();
        }
        trysomelatetext = findViewById(R.id.trysomelate);
        ortext = findViewById(R.id.ortext);
        skipnow = findViewById(R.id.Skipcontinue);
        skipnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showmydialogue();
            }
        });

        Button withoutads = findViewById(R.id.withoutads);
        withoutads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked first, so with no network the user gets that toast even
                // when billing is ready.
                if (IsInternetConnected()){
                    if (!readyToPurchase)
                        showToast("Billing not initialized.");
                    else
                        bp.purchase(ActivityPurchase.this,PRODUCT_ID);
                }else {
                    showToast("No Internet Connection");
                }
            }
        });
    }

    /**
     * Tries Wi-Fi, then mobile, then the active network, and returns true at the first one that is
     * connected. It returns false only when all three are null or disconnected.
     */
    private boolean IsInternetConnected(){
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo!=null && networkInfo.isConnected())
            return true;
        networkInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo!=null && networkInfo.isConnected())
            return true;
        networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnected();
    }

    private void initbilling(){
        // This only warns. laucnhpurchase still runs, and purchases stay blocked on the main
        // button until onBillingInitialized fires.
        if (!BillingProcessor.isIabServiceAvailable(this))
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");

    }

    private void laucnhpurchase(){
        bp =new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased( String productId,  TransactionDetails details) {
                showToast("onProductPurchased: " + productId);
                // Stores the choice through the application context before leaving, so the next
                // onCreate reads "no" and goes straight to the home dialog.
                ImUtils.savePreferences("isads","no",getApplicationContext());
                startActivity(new Intent(ActivityPurchase.this , BoosterHomeDialog.class));
                finish();
            }

            @Override
            public void onBillingError( int errorCode, Throwable error) {

            }

            @Override
            public void onBillingInitialized() {
                // From here on the main button calls bp.purchase instead of showing the "not
                // initialized" toast.
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {

            }
        });

    }

    /**
     * Shown by the skip text. It gives the user a last choice between continuing with ads and
     * buying.
     */
    public void showmydialogue(){
        new MaterialStyledDialog.Builder(ActivityPurchase.this)
                .setTitle("Skip Really!")
                .setStyle(Style.HEADER_WITH_TITLE)
                .setDescription("By skiping You May miss Some Features?\n " +
                        "\n " +
                        "No Ads \n" +
                        " Quickly Recover Audios")
                .setPositiveText("Skip")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,@NonNull DialogAction which) {
                        // "yes" records that the user kept ads. Only "no" bypasses this screen at
                        // startup, so the offer appears again on the next launch.
                        ImUtils.savePreferences("isads","yes",getApplicationContext());
                        startActivity(new Intent(ActivityPurchase.this , BoosterHomeDialog.class));


                    }
                }).setNegativeText("Buy Now")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,@NonNull DialogAction which) {
                                    // Uses the same product as the main button and reaches the
                                    // same onProductPurchased handler.
                                    bp.purchase(ActivityPurchase.this,PRODUCT_ID);
                                }
                            }
                ).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // bp sees the result first. The activity's default handling runs only when bp does not
        // recognize the request.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses a long toast so billing and network messages stay visible long enough to read.
     */
    private void showToast(String message){
        Toast.makeText(ActivityPurchase.this,message,Toast.LENGTH_LONG).show();
    }
}
