// Stand-in for the ads SDK's ad listener (shrunk name c.c.b.a.a.b_2).
package c.c.b.a.a;

public abstract class b_2 {

    public void e() {
    }
}
