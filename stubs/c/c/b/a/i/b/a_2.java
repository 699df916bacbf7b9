// Stand-in for the Google maps marker icon (shrunk name c.c.b.a.i.b.a_2): the drawable resource it shows.
package c.c.b.a.i.b;

public final class a_2 {

    public final int resourceId;

    public a_2(int resourceId) {
        this.resourceId = resourceId;
    }
}
