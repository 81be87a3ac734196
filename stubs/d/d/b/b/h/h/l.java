// Stand-in for the Play billing service interface the billing library calls.
package d.d.b.b.h.h;

import android.os.Bundle;
import android.os.RemoteException;

public interface l {
    // Buy intent without extra params: RESPONSE_CODE and BUY_INTENT (a PendingIntent).
    Bundle h0(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    // Buy intent with extra params: RESPONSE_CODE and BUY_INTENT (a PendingIntent).
    Bundle y(int apiVersion, String packageName, String sku, String type, String developerPayload,
            Bundle extraParams) throws RemoteException;

    // Acknowledge a purchase: RESPONSE_CODE (8 for an unknown token).
    Bundle p0(int apiVersion, String packageName, String purchaseToken, Bundle extraParams)
            throws RemoteException;

    // SKU details for the ITEM_ID_LIST in skuBundle: RESPONSE_CODE and DETAILS_LIST (JSON strings).
    Bundle s0(int apiVersion, String packageName, String type, Bundle skuBundle, Bundle extraParams)
            throws RemoteException;

    // Owned purchases of a type: RESPONSE_CODE, INAPP_PURCHASE_DATA_LIST, INAPP_DATA_SIGNATURE_LIST.
    Bundle w0(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams)
            throws RemoteException;
}
