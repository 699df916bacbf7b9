// Stand-in for the Play services task (shrunk name c.c.b.a.l.j): already complete, with a result or a failure.
package c.c.b.a.l;

public class j<T> {

    public final T result;
    public final Exception failure;

    public j(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public j<T> a(a_2<T> listener) {
        // The listener runs at once here, unlike Play services, which posts it to the main thread.
        listener.a(this);
        return this;
    }

    public <X extends Throwable> T a(Class<X> type) throws X {
        if (failure == null) {
            return result;
        }
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        throw new RuntimeException(failure);
    }
}
