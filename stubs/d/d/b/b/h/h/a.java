// Stand-in for the Play billing library's enum of billing response codes.
package d.d.b.b.h.h;

public enum a {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8);

    // Response code -> constant.
    public static final u A = new u();

    static {
        for (a code : values()) {
            A.put(code.B, code);
        }
    }

    public final int B;

    a(int code) {
        B = code;
    }
}
