// Stand-in for the ad library's initialization status. The stand-in has no ad networks to
// report on, so the status carries nothing.
package d.d.b.b.a.d0;

public final class b_2 {
}
