// Stand-in for the ads SDK's ad size (shrunk name c.c.b.a.a.e_2): a width and height in dp.
package c.c.b.a.a;

public class e_2 {

    public static final e_2 g = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
