/*
 * Starts a purchase for one product when its button is clicked. The product is wrapped in a
 * parameter builder and checked: the list must be non-empty and contain no null, and a list of
 * several products must share one type and one c() string. The activity's billing client then
 * applies a chain of capability checks, builds a Bundle of buy options and runs a Callable with a
 * 5000 ms limit. A response code of 0 starts ProxyBillingActivity with the returned BUY_INTENT.
 * Every other outcome is passed to the client's c method and the click returns; a missing client
 * throws instead.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.g_c.fakesnapmap.PlacePickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is bound to one product and to the activity whose billingClient, intent and
 * startActivity the click uses.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final SkuDetails skuDetails;
    public final PlacePickerActivity activity;

    public BuyClickListener(SkuDetails skuDetails, PlacePickerActivity placePickerActivity) {
        this.skuDetails = skuDetails;
        this.activity = placePickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The builder's fields a to g are set in the steps below and read back later in this
        // method to decide the capability checks and the Bundle contents.
        d.a.a.a.f_2 builder = new d.a.a.a.f_2();
        ArrayList skuList = new ArrayList();
        skuList.add(skuDetails);
        // The list holds exactly the one product added above, so size is 1 here; an empty list
        // would be rejected with IllegalArgumentException.
        boolean hasDetails = !skuList.isEmpty();
        if (!hasDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        boolean noDetails = !hasDetails;
        if (!noDetails) {
            // A null entry is rejected further down with "SKU cannot be null.".
            if (!skuList.contains(null)) {
                // The type and package comparisons run only for more than one product. An entry is
                // exempt when either the first type or its own type is "play_pass_subs", so [subs,
                // play_pass_subs] passes even though the types differ.
                if (skuList.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) skuList.get(0);
                    String firstType = firstDetails.b();
                    int size = skuList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        SkuDetails otherDetails = (SkuDetails) skuList.get(i2);
                        if (!firstType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs")) {
                            if (!firstType.equals(otherDetails.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                    }
                    String firstPackage = firstDetails.c();
                    int size2 = skuList.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        SkuDetails otherDetails = (SkuDetails) skuList.get(i3);
                        if (!firstType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs")) {
                            if (!firstPackage.equals(otherDetails.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                }
                // builder.a is true whenever the first product's c() string is non-empty. That
                // same string is later sent as skuPackageName. Because builder.a feeds
                // hasExtraParams, such a product also has to pass the j check.
                builder.a = hasDetails && !((SkuDetails) skuList.get(0)).c().isEmpty();
                builder.b = null;
                builder.c = null;
                // TextUtils.isEmpty(null) returns true, so both flags are false here and the "not
                // both" exception is not raised.
                boolean hasOldSku = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSku && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // A b of 0 leaves prorationMode out of the Bundle and does not count toward
                // hasExtraParams; a null a means no oldSkuPurchaseToken is sent.
                d.a.a.a.f_2.b_2 updateParams = new d.a.a.a.f_2.b_2();
                updateParams.a = null;
                updateParams.b = 0;
                builder.d = updateParams;
                builder.f = new ArrayList<>(skuList);
                builder.g = false;
                // builder.e becomes productParamsList below; whether it is empty decides the p
                // check, the Bundle branch and apiVersion 17.
                builder.e = d.d.b.b.h.h.b_2.o;
                // A null client throws through
                // Intrinsics.throwUninitializedPropertyAccessException naming "billingClient". The
                // cast below expects the d_2 implementation and throws ClassCastException for any
                // other.
                d.a.a.a.c_2 billingClient = activity.billingClient;
                if (billingClient != null) {
                    d.a.a.a.d_2 billingClientImpl = (d.a.a.a.d_2) billingClient;
                    // When a() returns false, t.l goes to c and no purchase is attempted. The same
                    // value is reported for unexpected exceptions later on.
                    if (!billingClientImpl.a()) {
                        billingClientImpl.c(d.a.a.a.t.l);
                        return;
                    }
                    ArrayList purchaseSkus = new ArrayList();
                    purchaseSkus.addAll(builder.f);
                    d.d.b.b.h.h.s productParamsList = builder.e;
                    Iterator it = purchaseSkus.iterator();
                    // Only the first product and the first product-params entry are used as the
                    // main item; the remaining products travel in additionalSkus.
                    SkuDetails purchaseDetails = it.hasNext() ? (SkuDetails) it.next() : null;
                    d.d.b.b.h.h.q paramsIterator = (d.d.b.b.h.h.q) productParamsList.iterator();
                    d.a.a.a.f_2.a productParams = paramsIterator.hasNext() ? (d.a.a.a.f_2.a) paramsIterator.next() : null;
                    if (purchaseDetails != null) {
                        String sku = purchaseDetails.a();
                        String skuType = purchaseDetails.b();
                        // Checks run in this order, and each failure logs its reason, passes its
                        // own t value to c and returns. A "subs" product needs h, extra parameters
                        // need j, more than one product needs o, and a non-empty productParamsList
                        // needs p.
                        if (!skuType.equals("subs") || billingClientImpl.h) {
                            // True if any of account id, profile id, proration mode, builder.a or
                            // builder.g is set. With the values above, only builder.a can make it
                            // true.
                            boolean hasExtraParams = (builder.b == null && builder.c == null && builder.d.b == 0 && !builder.a && !builder.g) ? false : true;
                            if (!hasExtraParams || billingClientImpl.j) {
                                if (purchaseSkus.size() <= 1 || billingClientImpl.o) {
                                    if (productParamsList.isEmpty() || billingClientImpl.p) {
                                        Callable callable;
                                        // When j is set, a j Callable gets apiVersion, sku, type,
                                        // builder and the full Bundle. Otherwise a k Callable gets
                                        // only sku and type, and all the Bundle work below is
                                        // skipped.
                                        if (billingClientImpl.j) {
                                            // The starting value is 9 when k is set and 6
                                            // otherwise. It can be raised to 17 or 15 just before
                                            // the Callable is built.
                                            int apiVersion = billingClientImpl.k ? 9 : 6;
                                            boolean pendingPurchasesSupported = billingClientImpl.k;
                                            boolean pendingPurchasesEnabled = billingClientImpl.q;
                                            boolean alternativeBillingEnabled = billingClientImpl.r;
                                            String libraryVersion = billingClientImpl.b;
                                            // Each option is put only when its value is non-empty
                                            // or its flag is set. An unused option is therefore
                                            // missing from the Bundle rather than present with a
                                            // default.
                                            Bundle buyParams = new Bundle();
                                            buyParams.putString("playBillingLibraryVersion", libraryVersion);
                                            if (builder.d.b != 0) {
                                                buyParams.putInt("prorationMode", builder.d.b);
                                            }
                                            if (!TextUtils.isEmpty(builder.b)) {
                                                buyParams.putString("accountId", builder.b);
                                            }
                                            if (!TextUtils.isEmpty(builder.c)) {
                                                buyParams.putString("obfuscatedProfileId", builder.c);
                                            }
                                            if (builder.g) {
                                                buyParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                buyParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(builder.d.a)) {
                                                buyParams.putString("oldSkuPurchaseToken", builder.d.a);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                buyParams.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                buyParams.putString("originalExternalTransactionId", null);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                buyParams.putString("paymentsPurchaseParams", null);
                                            }
                                            if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                                buyParams.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBillingEnabled) {
                                                buyParams.putBoolean("enableAlternativeBilling", true);
                                            }
                                            // purchaseSkus is a copy of builder.f, which holds the
                                            // clicked product, so this branch runs and the else
                                            // branch works from productParamsList instead.
                                            if (!purchaseSkus.isEmpty()) {
                                                ArrayList skuDetailsTokens = new ArrayList();
                                                ArrayList offerIdTokens = new ArrayList();
                                                ArrayList offerIds = new ArrayList();
                                                ArrayList offerTypes = new ArrayList();
                                                ArrayList serializedDocids = new ArrayList();
                                                boolean hasOfferIdTokens = false;
                                                boolean hasOfferIds = false;
                                                boolean hasOfferTypes = false;
                                                boolean hasSerializedDocids = false;
                                                // The four token, id, type and docid lists grow in
                                                // step, so position i in each refers to product i. A
                                                // list is put only if at least one of its entries is
                                                // non-empty, and then it is put whole. For example,
                                                // two products where only the second has offer_id
                                                // "x" send SKU_OFFER_ID_LIST ["", "x"].
                                                for (int index = 0; index < purchaseSkus.size(); index++) {
                                                    SkuDetails details = (SkuDetails) purchaseSkus.get(index);
                                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                                    }
                                                    String offerIdToken = details.b.optString("offerIdToken");
                                                    // If "offerIdToken" is missing or empty, the
                                                    // "offer_id_token" key is tried next.
                                                    if (offerIdToken.isEmpty()) {
                                                        offerIdToken = details.b.optString("offer_id_token");
                                                    }
                                                    String offerId = details.b.optString("offer_id");
                                                    // A missing key reads as 0, which hasOfferTypes also
                                                    // treats as no offer type.
                                                    int offerType = details.b.optInt("offer_type");
                                                    String serializedDocid = details.b.optString("serializedDocid");
                                                    offerIdTokens.add(offerIdToken);
                                                    hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                                    offerIds.add(offerId);
                                                    hasOfferIds |= !TextUtils.isEmpty(offerId);
                                                    offerTypes.add(Integer.valueOf(offerType));
                                                    hasOfferTypes |= offerType != 0;
                                                    hasSerializedDocids |= !TextUtils.isEmpty(serializedDocid);
                                                    serializedDocids.add(serializedDocid);
                                                }
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    buyParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (hasOfferIdTokens) {
                                                    buyParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                }
                                                if (hasOfferIds) {
                                                    buyParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                }
                                                if (hasOfferTypes) {
                                                    buyParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                }
                                                if (hasSerializedDocids) {
                                                    buyParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                }
                                                // The first product goes to the Callable as sku. The
                                                // others start at index 1, with their types at
                                                // matching positions, so three products give two
                                                // entries in each list.
                                                if (purchaseSkus.size() > 1) {
                                                    ArrayList additionalSkus = new ArrayList(purchaseSkus.size() - 1);
                                                    ArrayList additionalSkuTypes = new ArrayList(purchaseSkus.size() - 1);
                                                    for (int index = 1; index < purchaseSkus.size(); index++) {
                                                        additionalSkus.add(((SkuDetails) purchaseSkus.get(index)).a());
                                                        additionalSkuTypes.add(((SkuDetails) purchaseSkus.get(index)).b());
                                                    }
                                                    buyParams.putStringArrayList("additionalSkus", additionalSkus);
                                                    buyParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                // Here SKU_OFFER_ID_TOKEN_LIST is put
                                                // unconditionally, so every path through this branch
                                                // meets the m check that follows.
                                                ArrayList additionalSkus = new ArrayList(productParamsList.size() - 1);
                                                ArrayList additionalSkuTypes = new ArrayList(productParamsList.size() - 1);
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                if (productParamsList.size() > 0) {
                                                    Objects.requireNonNull((d.a.a.a.f_2.a) productParamsList.get(0));
                                                    throw null;
                                                }
                                                buyParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    buyParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    buyParams.putStringArrayList("additionalSkus", additionalSkus);
                                                    buyParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            // Offer-token lists need m; without it, t.p goes to c
                                            // and nothing is launched.
                                            if (buyParams.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                                                if (!billingClientImpl.m) {
                                                    billingClientImpl.c(d.a.a.a.t.p);
                                                    return;
                                                }
                                            }
                                            boolean hasPackageName;
                                            // hasPackageName records whether skuPackageName was
                                            // put, and it can select apiVersion 15 further down.
                                            if (!TextUtils.isEmpty(purchaseDetails.c())) {
                                                buyParams.putString("skuPackageName", purchaseDetails.c());
                                                hasPackageName = true;
                                            } else if (productParams != null) {
                                                throw null;
                                            } else {
                                                hasPackageName = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                buyParams.putString("accountName", null);
                                            }
                                            // If the activity was started with a non-empty
                                            // PROXY_PACKAGE extra, that name and its installed
                                            // version name are sent. An unknown package sends
                                            // "package not found" as the version. A null intent is
                                            // only logged, and the purchase continues.
                                            Intent intent = activity.getIntent();
                                            if (intent != null) {
                                                if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                    buyParams.putString("proxyPackage", stringExtra);
                                                    try {
                                                        buyParams.putString("proxyPackageVersion", billingClientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException unused) {
                                                        buyParams.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                            } else {
                                                d.d.b.b.h.h.i.f("BillingClient", "Activity's intent is null.");
                                            }
                                            // 17 takes precedence over 15. For example, with k, n
                                            // and a package name set and no product params, the
                                            // version becomes 15; without n it stays 9.
                                            if (billingClientImpl.p && !productParamsList.isEmpty()) {
                                                apiVersion = 17;
                                            } else if (billingClientImpl.n && hasPackageName) {
                                                apiVersion = 15;
                                            }
                                            callable = new d.a.a.a.j(billingClientImpl, apiVersion, sku, skuType, builder, buyParams);
                                        } else {
                                            callable = new d.a.a.a.k(billingClientImpl, sku, skuType);
                                        }
                                        // f receives the Callable, the 5000 ms limit and the
                                        // client's c field. future.get then waits up to 5000 ms on
                                        // the thread that delivered the click, which for a View
                                        // listener is the main thread.
                                        Future future = billingClientImpl.f(callable, 5000L, null, billingClientImpl.c);
                                        try {
                                            Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = d.d.b.b.h.h.i.a(bundle, "BillingClient");
                                            String debugMessage = d.d.b.b.h.h.i.d(bundle, "BillingClient");
                                            // Only code 0 goes on to the purchase screen. Any
                                            // other code is logged, copied into a g_2 together
                                            // with the message, and passed to c.
                                            if (responseCode != 0) {
                                                d.d.b.b.h.h.i.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                d.a.a.a.g_2 errorResult = new d.a.a.a.g_2();
                                                errorResult.a_4 = responseCode;
                                                errorResult.b = debugMessage;
                                                billingClientImpl.c(errorResult);
                                                return;
                                            }
                                            // The PendingIntent under BUY_INTENT is forwarded as
                                            // an extra; if the Bundle has none, the extra is null.
                                            Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                            proxyIntent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                            activity.startActivity(proxyIntent);
                                        } catch (TimeoutException | CancellationException e) {
                                            d.d.b.b.h.h.i.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            billingClientImpl.c(d.a.a.a.t.m);
                                            return;
                                        } catch (Exception e) {
                                            d.d.b.b.h.h.i.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            billingClientImpl.c(d.a.a.a.t.l);
                                            return;
                                        }
                                        return;
                                    } else {
                                        d.d.b.b.h.h.i.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        billingClientImpl.c(d.a.a.a.t.q);
                                        return;
                                    }
                                } else {
                                    d.d.b.b.h.h.i.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                    billingClientImpl.c(d.a.a.a.t.o);
                                    return;
                                }
                            } else {
                                d.d.b.b.h.h.i.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                billingClientImpl.c(d.a.a.a.t.h);
                                return;
                            }
                        } else {
                            d.d.b.b.h.h.i.f("BillingClient", "Current client doesn't support subscriptions.");
                            billingClientImpl.c(d.a.a.a.t.n);
                            return;
                        }
                    } else {
                        Objects.requireNonNull(productParams);
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            } else {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        } else {
            throw null;
        }
    }
}
