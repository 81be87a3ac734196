// Stand-in for the Play billing library's fixed billing results.
package d.a.a.a;

public final class t {
    public static final g_2 f = a(5, "SKU type can't be empty.");
    public static final g_2 g = a(5, "Product type is not valid.");
    public static final g_2 h = a(-2, "Client does not support extra params.");
    public static final g_2 j = a(6, "Could not start the billing task.");
    public static final g_2 k = a(0, "");
    public static final g_2 l = a(-1, "Service disconnected.");
    public static final g_2 m = a(-3, "Timeout communicating with service.");
    public static final g_2 n = a(-2, "Client does not support subscriptions.");
    public static final g_2 o = a(-2, "Client does not support multi-item purchases.");
    public static final g_2 p = a(-2, "Client does not support offer tokens.");
    public static final g_2 q = a(-2, "Client does not support ProductDetails.");

    private static g_2 a(int responseCode, String debugMessage) {
        g_2 result = new g_2();
        result.a_4 = responseCode;
        result.b = debugMessage;
        return result;
    }
}
