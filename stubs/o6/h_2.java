package o6;

/** Stand-in for the tasks library's OnSuccessListener (obfuscated name). */
public interface h_2<T> {
    void a(T result);
}
