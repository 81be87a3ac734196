package d.a.a.a;

import java.util.ArrayList;

/**
 * Plain holder; every field starts at its default of null, false or 0.
 */
public class f_2
{
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public d.d.b.b.h.h.s e;
    public ArrayList f;
    public boolean g;

    public static final class a {
    }

    public static class b_2 {
        public String a;
        public int b = 0;
    }
}
