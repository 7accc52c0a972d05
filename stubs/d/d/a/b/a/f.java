// Stand-in for the Google ad request and its builder (a), under the short names ReadingActivity
// calls. It carries nothing.
package d.d.a.b.a;

public class f {
    public f(a builder) {
    }

    public static class a {
    }
}
