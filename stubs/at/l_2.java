package at;

import com.google.gson.Gson;

/** Stand-in for Gson (obfuscated name); hands on to the real Gson. */
public class l_2 {
    private final Gson gson;

    l_2(Gson gson) {
        this.gson = gson;
    }

    /** fromJson. */
    public Object a(String json, Class type) {
        return gson.fromJson(json, type);
    }
}
