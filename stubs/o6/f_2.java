package o6;

/** Stand-in for the tasks library's OnCompleteListener (obfuscated name). */
public interface f_2<T> {
    void a(l_2<T> task);
}
