// Stand-in for the Google maps style (shrunk name c.c.b.a.i.b.d_2): the JSON text of a raw resource.
package c.c.b.a.i.b;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class d_2 {

    public final String json;

    public d_2(String json) {
        this.json = json;
    }

    public static d_2 a(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return new d_2(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
