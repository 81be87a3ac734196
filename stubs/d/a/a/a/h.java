// Stand-in for the Play billing library's purchases-updated listener.
package d.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    // purchases may be null.
    void a(g_2 billingResult, List<Purchase> purchases);
}
