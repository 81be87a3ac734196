// Stand-in for the Play billing library's acknowledge-purchase params.
package d.a.a.a;

public final class a {
    // Purchase token to acknowledge.
    public final String a;

    public a(String purchaseToken) {
        a = purchaseToken;
    }
}
