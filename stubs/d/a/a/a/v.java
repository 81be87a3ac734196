// Stand-in for the Play billing library's per-SKU query param holder.
package d.a.a.a;

public final class v {
    public final String a;

    public v(String sku) {
        a = sku;
    }
}
