package ads;

/** Stand-in for the consent library's state: whether ads are restricted. */
public class ConsentState {
    public final boolean restricted;

    public ConsentState(boolean restricted) {
        this.restricted = restricted;
    }
}
