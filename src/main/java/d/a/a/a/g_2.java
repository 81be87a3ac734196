package d.a.a.a;

/**
 * Result of a billing call: response code and debug message.
 */
public final class g_2 {

    public int a_4;
    public String b;

    @Override
    public String toString() {
        d.d.b.b.h.h.u responseCodes = d.d.b.b.h.h.a.A;
        Integer code = a_4;
        // Codes missing from the map print as RESPONSE_CODE_UNSPECIFIED instead of failing.
        return "Response Code: " +
                (!responseCodes.containsKey(code) ? d.d.b.b.h.h.a.RESPONSE_CODE_UNSPECIFIED : (d.d.b.b.h.h.a) responseCodes.get(code))
                        .toString() + ", Debug Message: " + b;
    }
}
