/*
 * Drives the purchase screen under Robolectric, with the store billing service either absent,
 * unbindable or replaced by a recording proxy. nextActivity pops the next activity intent the app
 * started, so each assertion sees the screens in launch order. The tests cover launching with and
 * without the "isads" preference set to "no", error toasts when billing or the network is missing,
 * a completed purchase result, and the skip dialog's two buttons.
 */
package com.app.delta.volumeboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.android.vending.billing.IInAppBillingService;
import com.app.delta.volumeboost.Home.BoosterHomeDialog;
import com.app.delta.volumeboost.Util.ImUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityPurchaseTest {
    /**
     * Intent action the screen binds with to reach the store's billing service; the tests register
     * or block binding for it.
     */
    private static final String BILLING = "com.android.vending.billing.InAppBillingService.BIND";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call removes one intent from Robolectric's queue, so calling it twice in a row gives
     * the next started activity, or null once none remain.
     */
    private String nextActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The store's billing service, as a test's stand-in: records calls, answers OK and sells. */
    private List<String> bindBillingStandIn() {
        // Collects the name of each method the screen calls on the proxy, in call order.
        final List<String> calls = new ArrayList<>();
        Binder binder = new Binder();
        IInterface service = (IInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IInAppBillingService.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // One bundle serves every Bundle-returning call: response code 0 and empty
                    // purchase lists, so nothing is owned yet, plus a buy intent the screen can
                    // launch.
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", 0);
                    answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                    answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
                    answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, new Intent(), 0));
                    // asBinder must return the real Binder; methods returning int get 0, the OK
                    // code; all others get the bundle.
                    return method.getName().equals("asBinder") ? binder
                            : method.getReturnType() == int.class ? 0 : answer;
                });
        // attachInterface lets the stub's queryLocalInterface return the proxy in-process, so the
        // screen's asInterface call gets it without any parcel marshalling.
        binder.attachInterface(service, IInAppBillingService.class.getName());
        // After this, bindService with that intent connects to the given binder under a made-up
        // component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BILLING).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), binder);
        return calls;
    }

    @Test
    public void launchOpensPurchaseAndAUserWithoutAdsGoesHome() {
        // Only setup runs here; the intent the splash started is checked next and then built
        // separately.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(ActivityPurchase.class.getName(), nextActivity());
        // With no billing service registered, binding fails; the screen shows the store upgrade
        // toast and starts no activity.
        Robolectric.buildActivity(ActivityPurchase.class).setup();
        assertEquals("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16",
                ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity());

        // Once "isads" is "no", the purchase screen sends the user home at once and finishes.
        ImUtils.savePreferences("isads", "no", app);
        Activity purchase = Robolectric.buildActivity(ActivityPurchase.class).setup().get();
        assertEquals(BoosterHomeDialog.class.getName(), nextActivity());
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void buyTellsWhenBillingIsNotReadyOrThereIsNoConnection() {
        // Binding is refused, so billing never gets ready before the click.
        shadowOf(app).declareActionUnbindable(BILLING);
        Activity purchase = Robolectric.buildActivity(ActivityPurchase.class).setup().get();
        purchase.findViewById(R.id.withoutads).performClick();
        // The default shadow network is connected, so the click reports billing not ready.
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());

        // After every network is removed, the same click reports the missing connection instead.
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setActiveNetworkInfo(null);
        purchase.findViewById(R.id.withoutads).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCompletedPurchaseStoresNoAdsAndOpensHome() {
        List<String> billing = bindBillingStandIn();
        ActivityPurchase purchase = Robolectric.buildActivity(ActivityPurchase.class).setup().get();
        // Runs the queued service connection callback on the main looper, so billing is ready
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        purchase.findViewById(R.id.withoutads).performClick();
        assertTrue(billing.contains("getBuyIntent"));
        // Asking for a buy intent alone does not remove ads; that waits for the result below.
        assertNotEquals("no", ImUtils.getPreferences("isads", app));

        // Sends a purchase result with request code 32459 for the product the screen sells; the
        // signature is empty, and the test still expects "isads" to become "no".
        purchase.onActivityResult(32459, Activity.RESULT_OK, new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.app.delta.volume_booster\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", ""));
        assertEquals("no", ImUtils.getPreferences("isads", app));
        assertEquals(BoosterHomeDialog.class.getName(), nextActivity());
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void skipDialogSkipsToHomeWithAdsOrBuys() {
        List<String> billing = bindBillingStandIn();
        Activity purchase = Robolectric.buildActivity(ActivityPurchase.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        purchase.findViewById(R.id.Skipcontinue).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work that the button click queued before checking the proxy's recorded calls.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.contains("getBuyIntent"));

        purchase.findViewById(R.id.Skipcontinue).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", ImUtils.getPreferences("isads", app));
        assertEquals(BoosterHomeDialog.class.getName(), nextActivity());
    }
}
