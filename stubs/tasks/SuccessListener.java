package tasks;

/** Stand-in for the tasks library's OnSuccessListener, the named face of the obfuscated o6.h_2. */
public interface SuccessListener extends o6.h_2<Object> {
    void onSuccess(Object result);

    @Override
    default void a(Object result) {
        onSuccess(result);
    }
}
