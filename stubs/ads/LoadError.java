package ads;

/** Stand-in for the ad library's load error; the stand-in loads never fail. */
public class LoadError {
    public LoadError getResponse() {
        return this;
    }

    public String getSummary() {
        return "";
    }
}
