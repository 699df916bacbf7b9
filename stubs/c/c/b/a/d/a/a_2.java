// Stand-in for a Play services API descriptor (shrunk name c.c.b.a.d.a.a_2): a name and a scope source giving no scopes.
package c.c.b.a.d.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public final String name;
    public final Scopes a = new Scopes();

    public a_2(String name) {
        this.name = name;
    }

    public static class Scopes {
        public List<Object> a(Object options) {
            return new ArrayList<>();
        }
    }
}
