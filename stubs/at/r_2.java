package at;

import com.google.gson.GsonBuilder;

/** Stand-in for Gson's GsonBuilder (obfuscated name); hands on to the real Gson. */
public class r_2 {
    public l_2 a() {
        return new l_2(new GsonBuilder().create());
    }
}
